package com.ixvinor.player.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.ClassificationListener;
import com.ixvinor.player.recycleview.model.Classification;

import java.util.List;

/**
 * Adapter for a list of Classification items. The adapter itself tracks one selected position.
 */
public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationHolder> {
    private List<Classification> items;
    private Context context;
    private ClassificationListener listener;
    /**
     * -1 is never a valid adapter position, so it marks that no item is selected yet.
     */
    int selectedPosition = -1;
    /**
     * The list is kept by reference, not copied. Changes the caller makes to it change the
     * adapter's data.
     */
    public ClassificationAdapter(Context context, List<Classification> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ClassificationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(ClassificationHolder classificationHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setListener(ClassificationListener listener) {
      }


    private void selectPosition(int position) {
      }

    /** Holder */
    public static class ClassificationHolder extends RecyclerView.ViewHolder {
        TextView title;
        /**
         * R.id.classification must exist in the item layout, or title is null.
         */
        public ClassificationHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.classification);

        }
    }

    /**
     * Keeps the position and holder it was built with. They are not updated if the item later
     * moves.
     */
    private class ClassificationClickListener implements View.OnClickListener {
        int position;
        ClassificationHolder holder;

        public ClassificationClickListener(int position, ClassificationHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Like the click listener, this is tied to the position and holder it was made with, for focus
     * changes.
     */
    private class ClassificationFocusListener implements View.OnFocusChangeListener {
        int position;
        ClassificationHolder holder;

        public ClassificationFocusListener(int position, ClassificationHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }
}
