/*
 * Binds ChannelItem rows into a RecyclerView, showing a 1-based numbered title, a star for
 * favorites and a highlight on currentIndex. Each bind installs new click, long-click, focus and
 * key listeners. These capture the bound position and forward to the single ViewEventListener, so
 * events report the position from the latest bind. startIndex receives focus once, the first time
 * it is bound, and is then set to -1.
 */
package com.ixvinor.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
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
    public ItemHolder createItemHolder(ViewGroup parent, int type) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    /**
     * 设置偏移
     * @param pos 位置
     */
    public void setSelectedIndex(int pos) {
        // Notifying both rows rebinds them, so the highlight leaves the old row and lands on the
        // new one; passing the same position just rebinds it twice.
        int old = currentIndex;
        currentIndex = pos;
        notifyItemChanged(old);
        notifyItemChanged(pos);
    }

    /**
     * 设置监听器
     * @param listener 事件监听器
     */
    public void setListener(ViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定项目
     * @param h 手柄
     * @param i 索引
     */
    public void bindItem(ItemHolder h, int i) {
        com.ixvinor.player.cache.ChannelItem item = items.get(i);
        // getTitleAt adds one to the adapter position, so position 0 shows "1  name".
        h.titleView.setText(item.getTitleAt(i));
        h.subtitleView.setText(item.favorite ? "★" : "");
        // 0xFF3060A0 is an opaque ARGB color; 0 is fully transparent.
        h.itemView.setBackgroundColor(i == currentIndex ? 0xFF3060A0 : 0);
        h.itemView.setOnClickListener(new ClickListener(i));
        h.itemView.setOnLongClickListener(new LongClickListener(i));
        h.itemView.setOnFocusChangeListener(new FocusListener(i, h));
        h.itemView.setOnKeyListener(new KeyListener(i, h));
        // The -1 reset makes this a one-time focus. Later rebinds of the same position, for
        // example after scrolling, do not steal focus.
        if (i == startIndex) {
            // 打开时焦点在当前频道
            startIndex = -1;
            // post defers requestFocus until after the current bind, when the row is attached.
            h.itemView.post(h.itemView::requestFocus);
        }
    }

    private Context context; // 上下文
    private ArrayList<com.ixvinor.player.cache.ChannelItem> items; // Channel列表
    /**
     * Position that receives focus on the first bind; -1 once that has happened.
     */
    private int startIndex = 0; // 起始索引
    /**
     * Row drawn highlighted on bind; changed only through setSelectedIndex.
     */
    private int currentIndex = 0; // 当前索引

    private ViewEventListener listener; // 视图事件监听器

    private float downX=0, downY=0, moveY=0;
    
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public long getItemId(int i) {
        // Stable ids equal positions, so an item moving between positions changes its id.
        return i;
    }

    private class KeyListener implements View.OnKeyListener {
        
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Without a listener this returns false, and the key falls through to default handling
            // such as focus movement.
            return listener != null && listener.onKey(view, keyCode, event, holder);
        }
        ItemHolder holder;
        int position;

        public KeyListener(int pos, ItemHolder h) {
            holder = h;
            position = pos;
        }
    }

    private class LongClickListener implements View.OnLongClickListener {
        
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onLongClick(v, pos);
            }
            // Returning true consumes the long press, so no click follows it, even when there is
            // no listener.
            return true;
        }
        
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
        public void onFocusChange(View view, boolean hasFocus) {
            // This paints focus only; a row that loses focus turns transparent even if it is
            // currentIndex, until it is rebound.
            view.setBackgroundColor(hasFocus ? 0xFF3060A0 : 0);
            if (listener != null) {
                listener.onFocusChange(view, hasFocus, pos);
            }
        }
    }

    private class ClickListener implements View.OnClickListener{
        int pos;
        public ClickListener(int pos){this.pos = pos;}
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v, pos);
            }
        }
    }

    public ChannelAdapter(Context context, ArrayList<com.ixvinor.player.cache.ChannelItem> items, int pos) {
        this.context = context;
        this.items = items;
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
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            this.timeView = (TextView) view.findViewById(R.id.time);
        }
    }
}
