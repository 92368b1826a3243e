package com.ixvinor.player.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.CategoryListener;
import com.ixvinor.player.recycleview.model.Category;

import java.util.List;

/**
 * Adapter for Category rows. Clicks and focus changes go to a CategoryListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private CategoryListener listener;
    private List<Category> categories;
    private Context context;

    /**
     * The categories list is held by reference and not copied, so the caller's changes show up
     * here.
     */
    public CategoryAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(CategoryHolder categoryHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setListener(CategoryListener listener) {
      }

    /** Holder */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        TextView name;
        /**
         * R.id.category must be in the item layout, or name is null.
         */
        public CategoryHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.category);
        }
    }

    /**
     * Stores the position and holder from creation. A later move of the item does not update them.
     */
    private class CategoryClickListener implements View.OnClickListener {
        int position;
        CategoryHolder holder;

        public CategoryClickListener(int position, CategoryHolder holder) {
            this.position = position;
            this.holder = holder;
        }


        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Like the click listener, this is tied to the position and holder it was made with.
     */
    private class CategoryFocusListener implements View.OnFocusChangeListener {
        int position;
        CategoryHolder holder;

        public CategoryFocusListener(int position, CategoryHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }
}
