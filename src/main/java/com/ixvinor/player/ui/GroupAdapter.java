/*
 * Binds Group rows for a RecyclerView, showing each title and its item count and highlighting
 * currentIndex. Focus changes move currentIndex. Key and focus events go to one GroupEventListener
 * together with the holder. startIndex is focused once on first bind, and clearSelection drops the
 * highlight from every row.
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
import com.ixvinor.player.cache.Group;

import java.util.ArrayList;

/**
 * 组适配器
 *
 */
public class GroupAdapter extends RecyclerView.Adapter {
    /**
     * 绑定项
     * @param holder 手柄
     * @param i 索引
     */
    public void bindItem(GroupHolder holder, int i) {
        holder.titleView.setText(groups.get(i).title);
        // textSize is static, so changing it affects every GroupAdapter and applies at the next
        // bind.
        holder.titleView.setTextSize(textSize);
        // Appending "" makes a String; setText(int) would instead look up a resource id.
        holder.subtitleView.setText(groups.get(i).items.size() + "");
        holder.itemView.setBackgroundColor(i == currentIndex ? 0xFF3060A0 : 0);
        holder.itemView.setOnFocusChangeListener(new GroupFocusListener(i, holder));
        holder.itemView.setOnKeyListener(new GroupKeyListener(i, holder));
        if (i == startIndex) {
            startIndex = -1;
            // post defers requestFocus until after the current bind; startIndex is cleared first,
            // so this happens only once.
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }
    public void setListener(GroupEventListener listener) {
        this.listener = listener;
    }
    /**
     * 清除选择
     *
     */
    public void clearSelection() {
        currentIndex = -1;
        // With currentIndex -1 no row matches on rebind, so all rows are drawn without highlight.
        notifyDataSetChanged();
    }
    /**
     * 创建视图持有者
     * @param parent 父级
     * @param i 位置
     * @return 组持有者
     */
    public GroupHolder createGroupHolder(ViewGroup parent, int i) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    private GroupEventListener listener; // 组件事件监听器

    /**
     * Shared by all instances, in the units TextView.setTextSize(float) uses.
     */
    public static float textSize = 25; // 字体大小
    private Context context; // 上下文
    private ArrayList<Group> groups; // 组列表
    /**
     * Position focused on first bind; -1 afterwards.
     */
    private int startIndex = 0; // 起始索引
    private int currentIndex = 0; // 当前索引

    public GroupAdapter(Context context, ArrayList<Group> items, int pos) {
        this.context = context;
        this.groups = items;
        this.startIndex = pos;
        this.currentIndex = startIndex;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GroupHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGroupHolder(viewGroup, i);
    }

    /**
     * 群焦点监听器
     *
     */
    private class GroupFocusListener implements View.OnFocusChangeListener {
        int pos;
        GroupHolder holder; // 手柄
        public GroupFocusListener(int pos, GroupHolder holder){this.pos = pos; this.holder = holder;}
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus on another row moves currentIndex and redraws only the old row; this
            // row is painted by the next line. On focus loss currentIndex stays, so the row keeps
            // its highlight.
            if (hasFocus && pos != currentIndex) {
                int old = currentIndex;
                currentIndex = pos;
                notifyItemChanged(old);
            }
            // Background follows currentIndex rather than focus. After a move from 2 to 4, row 4
            // is highlighted and row 2 rebinds as transparent.
            view.setBackgroundColor(pos == currentIndex ? 0xFF3060A0 : 0);
            if (listener != null) {
                listener.onFocusChange(holder, view, hasFocus, pos);
            }
        }
    }

    /**
     * 组密钥监听器
     *
     */
    private class GroupKeyListener implements View.OnKeyListener{
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Without a listener this returns false, and default key handling runs.
            return listener != null && listener.onKey(holder, view, keyCode, keyEvent);
        }
        GroupHolder holder;
        int position;

        public GroupKeyListener(int pos, GroupHolder h) {
            holder = h;
            position = pos;
        }
    }

    /**
     * 组持有者
     *
     */
    public class GroupHolder extends RecyclerView.ViewHolder{
        public TextView subtitleView; // 副标题视图
        public TextView titleView; // 标题视图
        public GroupHolder(View view){
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.group_title);
            this.subtitleView = (TextView) view.findViewById(R.id.list_subtitle);
        }
    }
}
