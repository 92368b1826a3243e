/*
 * Binds a list of Category objects to RecyclerView rows inflated from item_category, showing each
 * title in a single TextView. Each bind attaches new click and focus listeners that hold the row's
 * bound position and holder, and they forward events to the one CategoryListener set through
 * setListener. The adapter keeps the list reference it was given and reads it on every count and
 * bind, so changes to that list appear only after the caller notifies the adapter.
 */
package com.ixvinor.player.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.CategoryListener;
import com.ixvinor.player.recycleview.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    /**
     * May stay null; both inner listeners check it on every event, so events that arrive before
     * setListener are dropped.
     */
    private CategoryListener listener;
    private List<Category> categories;
    private Context context;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while giving the
        // parent keeps the layout params from item_category.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder categoryHolder, int i) {
        categoryHolder.name.setText(categories.get(i).getTitle());
        // The position is fixed at bind time, and a click passes that index to the listener
        // together with the whole list.
        categoryHolder.itemView.setOnClickListener(new CategoryClickListener(i, categoryHolder));
        categoryHolder.itemView.setOnFocusChangeListener(new CategoryFocusListener(i, categoryHolder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    /** Holder */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        TextView name;
        public CategoryHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.category);
        }
    }

    private class CategoryClickListener implements View.OnClickListener {
        int position;
        CategoryHolder holder;

        public CategoryClickListener(int position, CategoryHolder holder) {
            this.position = position;
            this.holder = holder;
        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(holder, v, position, categories);
            }
        }
    }

    private class CategoryFocusListener implements View.OnFocusChangeListener {
        int position;
        CategoryHolder holder;

        public CategoryFocusListener(int position, CategoryHolder holder) {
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
