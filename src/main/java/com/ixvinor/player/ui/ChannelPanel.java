/*
 * RecyclerView adapter for one channel's programme list. load resets the rows, shows a loading
 * title and starts an async fetch whose callback carries the list and channel indexes. showResult
 * posts each result to the main thread and applies it only if those indexes still match the latest
 * load. Each bound row forwards click, focus and key events to the ItemEventListener, and the
 * first row requests focus.
 */
package com.ixvinor.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.util.TaskRunner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 节目单面板：当前频道的节目，行事件交给 ItemEventListener
 */
public class ChannelPanel extends RecyclerView.Adapter<ChannelPanel.PanelHolder> {
    private final Context context;
    private final TextView titleView; // 标题视图
    private final ItemEventListener listener; // 项事件监听器
    /**
     * Main-thread handler, so showResult can be called from the fetch callback's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both start at -1, so no result matches before the first load.
     */
    int groupIndex = -1; // 列表索引
    int itemIndex = -1; // 频道索引
    private String channelName = "";
    private JSONArray programmes = new JSONArray(); // 节目

    public ChannelPanel(Context context, TextView titleView, ItemEventListener listener) {
        this.context = context;
        this.titleView = titleView;
        this.listener = listener;
    }

    /**
     * 读取频道的节目单
     *
     * @param group 列表索引
     * @param item  频道索引
     * @param name  频道名
     * @param url   节目单地址，没有时显示无节目单
     */
    public void load(int group, int item, String name, String url) {
        groupIndex = group;
        itemIndex = item;
        channelName = name;
        // Empties the rows at once so the previous channel's programmes are not shown while
        // loading.
        programmes = new JSONArray();
        notifyDataSetChanged();
        titleView.setText(name + " 节目单加载中...");
        if (url == null || url.length() == 0) {
            // A missing address goes through the same posted path as a fetch result, so the title
            // is set on the main thread either way.
            showResult(group, item, null);
        } else {
            TaskRunner.fetchAsync(url, new ChannelPanel$2(this, group, item));
        }
    }

    /**
     * 在主线程显示结果；data 为 null 表示没有节目单。已换台时丢弃
     */
    void showResult(final int group, final int item, final JSONArray data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Drops stale replies: after load(1, 3) and then load(1, 4), a late result for (1,
                // 3) is ignored.
                if (group != groupIndex || item != itemIndex) {
                    return;
                }
                programmes = data == null ? new JSONArray() : data;
                titleView.setText(data == null ? channelName + " 没有节目单" : channelName);
                notifyDataSetChanged();
            }
        });
    }

    public JSONObject getProgramme(int position) {
        // optJSONObject gives null for a position outside the array.
        return programmes.optJSONObject(position);
    }

    @Override
    public PanelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PanelHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(final PanelHolder holder, final int position) {
        JSONObject programme = getProgramme(position);
        holder.timeView.setText(programme.optString("start") + "-" + programme.optString("end"));
        holder.titleView.setText(programme.optString("title"));
        if (position == 0) {
            // Posted so that the request runs after the row is attached; the first row takes focus
            // whenever it is bound.
            holder.itemView.post(holder.itemView::requestFocus);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Highlights the focused row and clears the background when focus leaves.
                v.setBackgroundColor(hasFocus ? 0xFF3060A0 : 0);
                listener.onItemFocusChange(holder, v, hasFocus, position);
            }
        });
        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Selection fires on key up only, and the key-down event goes to onItemKey. A null
                // from onItemSelect counts as not handled.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    return Boolean.TRUE.equals(listener.onItemSelect(holder, v, position));
                }
                return listener.onItemKey(holder, v, keyCode, event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return programmes.length();
    }

    /**
     * 节目行持有者
     */
    public static class PanelHolder extends RecyclerView.ViewHolder {
        public TextView timeView; // 时间视图
        public TextView titleView; // 标题视图

        public PanelHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.time);
            this.titleView = (TextView) view.findViewById(R.id.title);
        }
    }
}
