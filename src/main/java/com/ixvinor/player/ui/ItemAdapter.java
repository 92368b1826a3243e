/*
 * Binds menu Item rows for a RecyclerView, showing each title with a check mark when selected.
 * Each bind installs click, focus and key listeners for that position. Click and focus go to one
 * RowEventListener. Key and click events record the row in currentIndex, and focus paints the row
 * background.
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
import com.ixvinor.player.cache.Item;
import com.setting.MySettings;

import java.util.ArrayList;

/**
 * 项适配器
 *
 */
public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * 绑定行
     * @param h 手柄
     * @param pos 位置
     */
    public void bindItem(RowHolder h, int pos) {
        h.titleView.setText(items.get(pos).title);
        // textSize is static and shared by every ItemAdapter.
        h.titleView.setTextSize(textSize);
        // The check mark reflects Item.selected as built by GroupList, not currentIndex.
        h.subtitleView.setText(items.get(pos).selected ? "✓" : "");
        // A new listener is set on each bind, so the position it captures matches the current
        // binding of this view.
        h.itemView.setOnClickListener(new RowClickListener(pos, h));
        setupFocus(h, pos);
        setupKeys(h, pos);
    }
    /**
     * 设置项监听器
     *
     * @param listener 侦听器
     */
    public void setListener(RowEventListener listener) {
        this.listener = listener;
    }

    private Context context; // 上下文
    private ArrayList<Item> items; // 项目列表
    private int startIndex = 0; // 起始索引
    private int currentIndex = 0; // 当前索引

    private RowEventListener listener; // 行事件监听器

    /**
     * Shared by all instances, in the units TextView.setTextSize(float) uses.
     */
    public static float textSize = 25; // 字体大小

    private MySettings settings;
    public ItemAdapter(Context context, ArrayList<Item> items, int pos) {
        this.context = context;
        this.items = items;
        this.startIndex = pos;
        this.currentIndex = startIndex;
        this.settings = new MySettings(context);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) { return i; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RowHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRowHolder(viewGroup, i);
    }


    public RowHolder createRowHolder(ViewGroup parent, int i) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    private class RowKeyListener implements View.OnKeyListener{
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Records the row for any key event and returns false, so the key still goes to
            // default handling such as focus movement.
            currentIndex = position;
            return false;
        }
        RowHolder holder;
        int position;

        public RowKeyListener(int pos, RowHolder h) {
            holder = h;
            position = pos;
        }
    }

    private class RowClickListener implements View.OnClickListener {
        
        @Override
        public void onClick(View view) {
            // currentIndex is updated before the listener runs, so the listener sees the new
            // value.
            currentIndex = position;
            if (listener != null) {
                listener.onClick(holder, view, position);
            }
        }
        
        RowHolder holder;
        
        int position;

        public RowClickListener(int pos, RowHolder h) {
            holder = h;
            position = pos;
        }
    }

    private class RowFocusListener implements View.OnFocusChangeListener {
        int pos;
        /**
         * 点击焦点时触发
         * @param view 页面元素
         * @param hasFocus 是否拥有焦点
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The highlight follows focus alone; unlike GroupAdapter, currentIndex plays no part.
            view.setBackgroundColor(hasFocus ? 0xFF3060A0 : 0);
            if (listener != null) {
                listener.onFocusChange(holder, view, hasFocus, pos);
            }
        }
        RowHolder holder; // 手柄
        public RowFocusListener(int pos, RowHolder holder){this.pos = pos; this.holder = holder;}
    }


    /**
     * 排持有者
     *
     */
    public class RowHolder extends RecyclerView.ViewHolder {
        public TextView titleView; // 标题视图
        public TextView subtitleView; // 副标题视图
        public RowHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.subtitleView = (TextView) view.findViewById(R.id.list_subtitle);
        }
    }

    /**
     * 设置焦点
     * @param holder 手柄
     * @param position 位置
     */
    private void setupFocus(RowHolder holder, int position) {
        // A new focus listener is attached on each bind, capturing this position and holder.
        holder.itemView.setOnFocusChangeListener(new RowFocusListener(position, holder));
    }
    /**
     * 设置键值
     * @param holder 手柄
     * @param position 位置
     */
    private void setupKeys(RowHolder holder, int position) {
        // A new key listener is attached on each bind, so key events record the position bound
        // most recently.
        holder.itemView.setOnKeyListener(new RowKeyListener(position, holder));
    }
    
}
