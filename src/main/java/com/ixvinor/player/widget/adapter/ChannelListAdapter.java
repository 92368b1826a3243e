/*
 * Shows each ChannelGroup as a row with the first letter of its name, the full name and its
 * channel count, and reports row focus changes to a ChannelFocusCallback set through
 * setFocusCallback. Each bind installs a focus listener that captures the row position, and
 * binding row 0 also requests focus for it, so the list starts with its first group focused.
 */
package com.ixvinor.player.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.widget.classification.listener.ChannelFocusCallback;
import com.ixvinor.player.widget.classification.model.ChannelGroup;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter {

    public List<ChannelGroup> channelGroups;
    private ChannelFocusCallback focusCallback;

    private Context context;

    public ChannelListAdapter(Context context, List<ChannelGroup> channelGroups) {
        this.channelGroups = channelGroups;
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    public int getItemCount() {
        return channelGroups.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindChannel((ChannelViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelViewHolder(parent, viewType);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView logoView;
        TextView programView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.logo_text);
            nameView = itemView.findViewById(R.id.list_name);
            programView = itemView.findViewById(R.id.list_program);
        }
    }

    public void bindChannel(ChannelViewHolder holder, int position) {
        ChannelGroup group = channelGroups.get(position);
        // First character of the name, e.g. "Sports" gives "S"; an empty name makes substring
        // throw.
        holder.logoView.setText(group.getName().substring(0, 1));
        holder.nameView.setText(group.getName());
        // Count shown as text, e.g. a group of 12 channels shows "12".
        holder.programView.setText(group.getChannels().size() + "");
        holder.itemView.setOnFocusChangeListener(new ChannelFocusListener(position, holder));
        // Runs on every bind of row 0, not only the first; the request is posted so it happens
        // after the row has been attached.
        if (position == 0) {
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }

    public ChannelViewHolder createChannelViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort_list, viewGroup, false));
    }

    private class ChannelFocusListener implements View.OnFocusChangeListener {
        int position;
        ChannelViewHolder holder;

        public ChannelFocusListener(int position, ChannelViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            // Same highlight rule as the category rows: focused gets the colour, unfocused goes
            // transparent.
            view.setBackgroundColor(b ? 0xFF3060A0 : 0);
            if (focusCallback != null) {
                focusCallback.onChannelFocusChanged(holder, view, b, position);
            }
        }
    }

    /**
     * Until this is set, focus changes only repaint the row.
     */
    public void setFocusCallback(ChannelFocusCallback callback) {
        this.focusCallback = callback;
    }
}
