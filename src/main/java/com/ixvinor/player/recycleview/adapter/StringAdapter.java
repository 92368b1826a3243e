/*
 * Lists plain strings as rows from item_source, one string per TextView, and forwards row clicks
 * with the bound position to one StringListener. It inflates with the parent's own context, so it
 * needs no Context field, and it has a single view type.
 */
package com.ixvinor.player.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.StringListener;

import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringHolder> {
    /**
     * Read on every count and bind; the caller owns this list and must notify the adapter after
     * changing it.
     */
    List<String> items;
    private StringListener listener;

    public StringAdapter(List<String> items) {
        this.items = items;
    }


    @Override
    public StringHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StringHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StringHolder stringHolder, final int i) {
        stringHolder.title.setText(items.get(i));
        // Only clicks are wired, so focus and key events keep the row view's default handling.
        stringHolder.itemView.setOnClickListener(new StringClickListener(i, stringHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setListener(StringListener listener) {
        this.listener = listener;
    }


    /** Holder */
    public static class StringHolder extends RecyclerView.ViewHolder {
        TextView title;
        public StringHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.source_title);


        }
    }

    private class StringClickListener implements View.OnClickListener {
        int position;
        StringHolder holder;

        public StringClickListener(int position, StringHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A click that comes before setListener, or after the listener is set to null, is
            // ignored.
            if (listener != null) {
                listener.onItemClick(holder, v, position);
            }
        }
    }
}
