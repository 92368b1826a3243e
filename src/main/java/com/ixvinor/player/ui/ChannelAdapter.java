package com.ixvinor.player.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinor.player.R;

import java.util.ArrayList;

/**
 * 频道适配器
 *
 */
public class ChannelAdapter extends RecyclerView.Adapter {
    /**
     * 创建视图持有者
     *
     * @param parent 父
     * @param type   类型
     * @return 视图持有者
     */
    public native ItemHolder createItemHolder(ViewGroup parent, int type);
    
    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 设置偏移
     * @param pos 位置
     */
    public native void setSelectedIndex(int pos);

    /**
     * 设置监听器
     * @param listener 事件监听器
     */
    public native void setListener(ViewEventListener listener);

    /**
     * 绑定项目
     * @param h 手柄
     * @param i 索引
     */
    public native void bindItem(ItemHolder h, int i);

    private Context context; // 上下文
    private ArrayList<com.ixvinor.player.cache.ChannelItem> items; // Channel列表
    private int startIndex = 0; // 起始索引
    private int currentIndex = 0; // 当前索引

    private ViewEventListener listener; // 视图事件监听器

    private float downX=0, downY=0, moveY=0;
    
    @Override
    public int getItemCount() {
        // items must not be null. The caller's list itself is stored, so its changes show here
        // after a notify.
        return items.size();
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id follows the slot, not the item, across inserts or moves.
        return i;
    }

    /**
     * Each listener fixes its position at creation. A holder rebound to another position needs new
     * listeners.
     */
    private class KeyListener implements View.OnKeyListener {
        
        @Override
        public native boolean onKey(View view, int keyCode, KeyEvent event);
        ItemHolder holder;
        int position;

        public KeyListener(int pos, ItemHolder h) {
            holder = h;
            position = pos;
        }
    }

    private class LongClickListener implements View.OnLongClickListener {
        
        @Override
        public native boolean onLongClick(View v);
        
        int pos;

        public LongClickListener(int pos) {
            this.pos = pos;
        }
    }

    private class FocusListener implements View.OnFocusChangeListener{
        int pos;
        ItemHolder holder; // 手柄
        public FocusListener(int pos, ItemHolder holder){this.pos = pos; this.holder = holder;}
        @Override
        public native void onFocusChange(View view, boolean hasFocus);
    }

    private class ClickListener implements View.OnClickListener{
        int pos;
        public ClickListener(int pos){this.pos = pos;}
        @Override
        public native void onClick(View v);
    }

    public ChannelAdapter(Context context, ArrayList<com.ixvinor.player.cache.ChannelItem> items, int pos) {
        this.context = context;
        this.items = items;
        // startIndex and currentIndex both begin at pos, with no range check against items.
        this.startIndex = pos;
        this.currentIndex = startIndex;
    }

    /**
     * 项持有者
     *
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView; // 标题视图
        public TextView subtitleView; // 副标题视图
        public TextView timeView; // 时间视图

        public ItemHolder(View view) {
            super(view);
            // findViewById gives null for any id missing from the layout, leaving that field null.
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            this.timeView = (TextView) view.findViewById(R.id.time);
        }
    }
}
