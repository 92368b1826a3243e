package com.ixvinor.player.ui;

import android.content.Context;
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
    public native void bindItem(GroupHolder holder, int i);
    public native void setListener(GroupEventListener l);
    /**
     * 清除选择
     *
     */
    public native void clearSelection();
    /**
     * 创建视图持有者
     * @param parent 父级
     * @param i 位置
     * @return 组持有者
     */
    public native GroupHolder createGroupHolder(ViewGroup parent, int i);

    private GroupEventListener listener; // 组件事件监听器

    /**
     * textSize is static, so a change applies to every GroupAdapter at once.
     */
    public static float textSize = 25; // 字体大小
    private Context context; // 上下文
    private ArrayList<Group> groups; // 组列表
    private int startIndex = 0; // 起始索引
    private int currentIndex = 0; // 当前索引

    public GroupAdapter(Context context, ArrayList<Group> items, int pos) {
        this.context = context;
        this.groups = items;
        this.startIndex = pos;
        // Both indices start at pos; nothing checks it against the group count.
        this.currentIndex = startIndex;
    }

    @Override
    public int getItemCount() {
        // groups must not be null; the caller's list is stored without a copy.
        return groups.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change when groups are inserted or moved.
        return i;
    }

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder x, int i);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    /**
     * 群焦点监听器
     *
     */
    private class GroupFocusListener implements View.OnFocusChangeListener {
        /**
         * The position is captured when the listener is made and does not follow rebinding.
         */
        int pos;
        GroupHolder holder; // 手柄
        public GroupFocusListener(int pos, GroupHolder holder){this.pos = pos; this.holder = holder;}
        @Override
        public native void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * 组密钥监听器
     *
     */
    private class GroupKeyListener implements View.OnKeyListener{
        @Override
        public native boolean onKey(View view, int keyCode, KeyEvent keyEvent);
        GroupHolder holder;
        int position;

        /**
         * Position and holder are fixed at creation; rebinding a holder needs a new listener.
         */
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
            // The layout must contain group_title and list_subtitle, or these fields are null.
            this.titleView = (TextView) view.findViewById(R.id.group_title);
            this.subtitleView = (TextView) view.findViewById(R.id.list_subtitle);
        }
    }
}
