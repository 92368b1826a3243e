/*
 * Shows each Channel of a list as a row with its name, its channel number and a logo loaded
 * through Glide, and forwards row focus and click events to a CategoryCallback. Binding reads the
 * shared categories list by position and installs fresh focus and click listeners on the row,
 * which capture that position; a click hands the callback the whole current list. Events reach the
 * callback only after setListener; until then focus changes just repaint the row background.
 */
package com.ixvinor.player.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvinor.player.R;
import com.ixvinor.player.widget.classification.listener.CategoryCallback;
import com.ixvinor.player.widget.classification.model.Channel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaced wholesale by setCategories; the click listener reads this field at click
     * time, so it passes whichever list is current then.
     */
    public List<Channel> categories;
    private CategoryCallback listener;
    /**
     * One shared options object, left unmodified, applied to every logo load.
     */
    RequestOptions options = new RequestOptions();
    private Context context;

    public CategoryAdapter(Context context, List<Channel> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder ignores viewType.
        return 0;
    }
    @Override
    public int getItemCount() {
        return categories.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder comes from createCategoryViewHolder.
        bindCategory((CategoryViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        TextView programView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.favorite_image);
            nameView = itemView.findViewById(R.id.channel_name);
            programView = itemView.findViewById(R.id.channel_program);
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled row never keeps the position of the item
     * it showed before.
     */
    public void bindCategory(CategoryViewHolder holder, int position) {
        Channel channel = categories.get(position);
        holder.nameView.setText(channel.name);
        holder.programView.setText(String.valueOf(channel.channelNo));
        Glide.with(context).load(channel.logo).apply(options).into(holder.logoView);
        holder.itemView.setOnFocusChangeListener(new CategoryFocusListener(position, holder));
        holder.itemView.setOnClickListener(new CategoryClickListener(position, holder));
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row layout's size attributes resolve, and attachToRoot is
        // false because RecyclerView adds the row itself.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort_channel, viewGroup, false));
    }

    private class CategoryFocusListener implements View.OnFocusChangeListener {
        int position;
        CategoryViewHolder holder;

        public CategoryFocusListener(int position, CategoryViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focused rows get the highlight colour; 0 clears the background to fully transparent.
            view.setBackgroundColor(hasFocus ? 0xFF3060A0 : 0);
            if (listener != null) {
                listener.onCategoryFocusChanged(holder, view, hasFocus, position);
            }
        }
    }

    public void setListener(CategoryCallback listener) {
        this.listener = listener;
    }

    public void setCategories(List<Channel> data) {
        this.categories = data;
        // Rebinds every row, which also gives all rows listeners with fresh positions.
        notifyDataSetChanged();
    }

    private class CategoryClickListener implements View.OnClickListener {
        int position;
        CategoryViewHolder holder;

        public CategoryClickListener(int position, CategoryViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onCategoryClick(holder, view, position, categories);
            }
        }
    }
}
