package com.ixvinor.player.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.g.e;
import com.ixvinor.player.R;
import com.ixvinor.player.widget.classification.listener.CategoryCallback;
import com.ixvinor.player.widget.classification.model.Channel;

import java.util.List;

/**
 * Adapter for the category list, backed by a list of Channel items that it shares by reference
 * with the caller.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    public List<Channel> categories;
    private CategoryCallback listener;
    e helper = new e();
    private Context context;

    public CategoryAdapter(Context context, List<Channel> categories) {
        // Kept by reference, so edits the caller makes to this list are seen here.
        this.categories = categories;
        this.context = context;
    }

    @Override
    public native int getItemViewType(int position);
    @Override
    public native int getItemCount();
    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, final int position);
    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Holder for a category row. Unlike the channel row, its logo is an ImageView, not text. The
     * views are looked up once per inflated row.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        TextView programView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.favorite_image);
            nameView = itemView.findViewById(2131362090);
            programView = itemView.findViewById(2131362095);
        }
    }

    public native void bindCategory(CategoryViewHolder holder, int position);

    public native CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup, int viewType);

    /**
     * Focus listener for one row. The position and holder are fixed when the listener is made, so
     * they go stale if rows move without being rebound.
     */
    private class CategoryFocusListener implements View.OnFocusChangeListener {
        int position;
        CategoryViewHolder holder;

        public CategoryFocusListener(int position, CategoryViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public native void onFocusChange(View view, boolean hasFocus);
    }

    public native void setListener(CategoryCallback listener);

    public native void setCategories(List<Channel> data);

    /**
     * Click listener for one row. Like the focus listener, it keeps the position and holder from
     * when it was created.
     */
    private class CategoryClickListener implements View.OnClickListener {
        int position;
        CategoryViewHolder holder;

        public CategoryClickListener(int position, CategoryViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public native void onClick(View view);
    }
}
