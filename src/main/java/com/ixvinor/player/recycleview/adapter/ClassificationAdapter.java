/*
 * Shows Classification names as rows from item_classification and tracks one highlighted row by
 * index. A click first moves the highlight through selectPosition, which asks RecyclerView to
 * rebind the old and new rows so that onBindViewHolder repaints them. Only after that is the click
 * passed to the ClassificationListener along with the list. Focus changes are only forwarded and
 * never touch the selection.
 */
package com.ixvinor.player.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.ClassificationListener;
import com.ixvinor.player.recycleview.model.Classification;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationHolder> {
    private List<Classification> items;
    private Context context;
    private ClassificationListener listener;
    /**
     * Index of the highlighted row; -1 means no row is highlighted, which is the state until the
     * first click.
     */
    int selectedPosition = -1;
    public ClassificationAdapter(Context context, List<Classification> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ClassificationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClassificationHolder(LayoutInflater.from(context).inflate(R.layout.item_classification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ClassificationHolder classificationHolder, int i) {
        classificationHolder.title.setText(items.get(i).getName());
        // Both the selected state and the background are set on every bind, so a recycled holder
        // never keeps the highlight of the row it showed before.
        classificationHolder.itemView.setSelected(i == selectedPosition);
        // Rows that are not selected get 0, which clears the background to transparent.
        classificationHolder.itemView.setBackgroundColor(i == selectedPosition ? 0xFF3060A0 : 0);
        classificationHolder.itemView.setOnClickListener(new ClassificationClickListener(i, classificationHolder));
        classificationHolder.itemView.setOnFocusChangeListener(new ClassificationFocusListener(i, classificationHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ClassificationListener listener) {
        this.listener = listener;
    }


    /**
     * Example: with row 2 selected, clicking row 5 stores 5 and notifies rows 2 and 5; clicking
     * row 5 again stores 5 and notifies row 5 twice.
     */
    private void selectPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // This skips the old row when nothing was selected yet, since -1 is not an adapter
        // position.
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    /** Holder */
    public static class ClassificationHolder extends RecyclerView.ViewHolder {
        TextView title;
        public ClassificationHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.classification);

        }
    }

    private class ClassificationClickListener implements View.OnClickListener {
        int position;
        ClassificationHolder holder;

        public ClassificationClickListener(int position, ClassificationHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The selection moves before the listener runs, so the rebind of both rows is already
            // requested when onItemClick is called.
            selectPosition(position);
            if (listener != null) {
                listener.onItemClick(holder, v, position, items);
            }
        }
    }

    private class ClassificationFocusListener implements View.OnFocusChangeListener {
        int position;
        ClassificationHolder holder;

        public ClassificationFocusListener(int position, ClassificationHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (listener != null) {
                listener.onItemFocus(holder, v, hasFocus, position);
            }
        }
    }
}
