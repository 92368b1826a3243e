/*
 * Channel picker shown as a PopupWindow over the player. The constructor inflates sort_popup, and
 * initSort wires the close button and the time/alphabet spinner. On first load, initSort turns
 * StorageUtil.loadChannelData into sorted ChannelGroup objects and binds the category list, with
 * clicks handled through SortPopup$4. showAt builds and shows the window centred on the player's
 * video view and schedules hiding the player's overlay; dismiss closes it.
 */
package com.ixvinor.player.widget.classification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.layoutmanager.MovieClassificationLinearLayoutManager;
import com.ixvinor.player.recycleview.layoutmanager.MovieLinearLayoutManager;
import com.ixvinor.player.util.StorageUtil;
import com.ixvinor.player.widget.adapter.CategoryAdapter;
import com.ixvinor.player.widget.adapter.ChannelListAdapter;
import com.ixvinor.player.widget.classification.listener.ChannelFocusCallback;
import com.ixvinor.player.widget.classification.model.Channel;
import com.ixvinor.player.widget.classification.model.ChannelGroup;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SortPopup extends Activity {

    private PopupWindow popup; // 显示在播放器界面上的PopupWindow
    private View contentView; // popup内容视图（通过LayoutInflater inflate后得到）
    static PlayerActivity playerActivity; // 播放器Activity引用
    Context context;

    RecyclerView classifyList, movieList;
    CategoryAdapter categoryListAdapter;
    View currentView;

    // 数据
    List<ChannelGroup> categories = new ArrayList<>(); // 所有分类列表
    Map<String, List<Channel>> categoryMap = new HashMap<>(); // key:分类名, value:频道列表
    public boolean firstLoad;
    int selectedIndex = -1; // 当前选中的索引
    int sortMode = -1; // 排序模式

    /**
     * Handler() binds to the constructing thread's Looper, so the popup must be built on a thread
     * that has one; hideTask runs there.
     */
    Handler handler = new Handler();
    Runnable hideTask;


    /**
     * Static and shared with the alphabetical comparators SortPopup$3$1 and SortPopup$3$2, which
     * compare names through it.
     */
    static Comparator collator = Collator.getInstance(Locale.CHINA);

    public SortPopup(PlayerActivity player, Context context) {
        // Each new popup overwrites this static field; SortPopup$4$1 plays on the player from the
        // latest one.
        this.playerActivity = player;
        this.context = context;
        // Inflated once with no parent; every PopupWindow that showAt creates reuses this same
        // view.
        contentView = player.getLayoutInflater().inflate(R.layout.sort_popup, null);

        // Set before initSort, which loads channel data only while it is true.
        firstLoad = true;
        initSort();
    }

   public static View anchorView;

    private void scheduleHide() {
        try {
            // Trace: a first call builds the Runnable and posts it. A second call within 500 ms
            // cancels that post and reposts, so the overlay hides 500 ms after the latest call.
            if (hideTask != null) {
                handler.removeCallbacks(hideTask);
            } else {
                hideTask = new Runnable() {
                    @Override
                    public void run() {
                        // 弹窗显示后隐藏播放器上的台标
                        PlayerActivity.overlayView.setVisibility(View.GONE);
                    }
                };
            }
            handler.postDelayed(hideTask, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initSort() {
        Button closebtn  = (Button) contentView.findViewById(R.id.sort_close);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        Spinner sortSpinner = (Spinner)contentView.findViewById(R.id.sort_sorter);
        // Position 0 is time order and 1 is alphabetical; this order fixes the positions the
        // selection listener sees.
        String[] listStr = new String[]{"时间排序", "字母排序"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(playerActivity, R.layout.sort_spinner_item, listStr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new SortPopup$3(this));

        if(firstLoad) {
            categories = new ArrayList<>();
            // Replaces categoryMap with the LinkedHashMap from storage, one entry per ChannelList
            // category, in that order.
            categoryMap = StorageUtil.loadChannelData(PlayerActivity.appContext);
            Iterator<Map.Entry<String, List<Channel>>> entries = categoryMap.entrySet().iterator();
            while (entries.hasNext())
            {
                // Per-entry try: an entry that fails is skipped, and the remaining ones still
                // become groups.
                try {
                    Map.Entry<String, List<Channel>> entry = entries.next();
                    String key = entry.getKey();
                    List<Channel> category = entry.getValue();
                    ChannelGroup channelGroup = new ChannelGroup(key, category);
                    categories.add(channelGroup);
                } catch (Exception e) {
                }
            }

            // ChannelGroup's natural ordering decides this order, which can differ from
            // ChannelList order; SortPopup$4$1 therefore maps groups back by name.
            Collections.sort(categories);
            initLists();
            firstLoad = false;
        }
    }

    private void initLists() {
        ChannelListAdapter categoryAdapter = new ChannelListAdapter(playerActivity, categories);

        classifyList = (RecyclerView) contentView.findViewById(R.id.category_list);

        movieList = (RecyclerView) contentView.findViewById(R.id.channel_list);


        MovieClassificationLinearLayoutManager classifyLayout = new MovieClassificationLinearLayoutManager(playerActivity);
        classifyLayout.setOrientation(LinearLayoutManager.VERTICAL);

        MovieLinearLayoutManager movieLayout = new MovieLinearLayoutManager(playerActivity, 4);

        classifyList.setLayoutManager(classifyLayout);
        movieList.setLayoutManager(movieLayout);

        // Set before setAdapter so the adapter has the callback when rows are first bound.
        categoryAdapter.setFocusCallback(new SortPopup$4(this));

        classifyList.setAdapter(categoryAdapter);

    }

    /**
     * Returns the live list, not a copy, so changes by a caller affect this popup.
     */
    public List<ChannelGroup> getCategories() {
        return categories;
    }

    // 设置标题
    public void setTitle(String title) {
        TextView titleView = (TextView) contentView.findViewById(R.id.sort_title);
        titleView.setText(title);
    }

    // 设置排序模式
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    // 显示Popup窗口
    public void showAt(final int width, final int height) {
        // A new window is made on each call; dismiss acts only on the one from the latest call.
        popup = new PopupWindow(contentView, width, height);
        popup.setAnimationStyle(R.style.PopupAnimationRight);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the popup, not the player beneath it, receives key events and focus
        // movement.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true); // 点击外部关闭
        popup.update();

        // 在播放器窗口中心显示popup
        popup.showAtLocation(PlayerActivity.ijkVideoView, Gravity.CENTER, 0, 0);

        scheduleHide();
    }

    // 关闭弹窗
    public void dismiss() {
        // Null until showAt runs, so an earlier dismiss does nothing.
        if (popup != null) {
            popup.dismiss();
        }
    }

    // 获取当前选中的索引
    public int getSelectedIndex() {
        return selectedIndex;
    }

    // 获取当前排序模式
    public int getSortMode() {
        return sortMode;
    }
}
