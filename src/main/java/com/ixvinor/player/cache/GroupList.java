/*
 * Builds the menu in three fixed groups. Channel lists come from the channel directory, with the
 * saved mode marked selected. System-settings pages appear only if this device can open them, and
 * three other entries are always present. Each row is identified by its title string.
 */
package com.ixvinor.player.cache;

import android.content.Context;

import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.compat.AutoStartHelper;
import com.ixvinor.player.compat.BatteryHelper;
import com.ixvinor.player.compat.NotificationHelper;
import com.ixvinor.player.compat.OverlayHelper;
import com.ixvinor.player.compat.PermissionHelper;
import com.setting.MySettings;

import java.util.ArrayList;

public class GroupList extends ArrayList<Group> {
    // 菜单项标题，选择时按标题执行
    public static final String AUTO_START = "自启动管理";
    public static final String BATTERY = "电池优化";
    public static final String NOTIFICATION = "通知设置";
    public static final String OVERLAY = "悬浮窗设置";
    public static final String APP_DETAILS = "应用详情";
    public static final String FLOAT_PERMISSION = "悬浮窗权限";
    public static final String HELP = "帮助";
    public static final String CLEAR_FAVORITES = "清空收藏";

    /**
     * 加载数据：频道列表、本机支持的系统设置页、其他
     */
    public void load() {
        Context context = PlayerActivity.appContext;
        Group lists = new Group();
        lists.title = "频道列表";
        ChannelList.loadCategories();
        // A mode outside the range of names leaves no row selected.
        int mode = new MySettings(context).getInt("mode");
        for (int i = 0; i < ChannelList.categoryNames.size(); i++) {
            Item item = new Item();
            item.title = ChannelList.categoryNames.get(i);
            item.selected = i == mode;
            lists.items.add(item);
        }
        add(lists);
        Group system = new Group();
        system.title = "系统设置";
        // Each system entry is added only when its helper reports a resolvable settings page; the
        // order of these calls fixes the menu order.
        addItem(system, AUTO_START, AutoStartHelper.isSupported(context));
        addItem(system, BATTERY, BatteryHelper.isSupported(context));
        addItem(system, NOTIFICATION, NotificationHelper.isSupported(context));
        addItem(system, OVERLAY, OverlayHelper.isSupported(context));
        addItem(system, APP_DETAILS, PermissionHelper.isSupported(context));
        add(system);
        Group other = new Group();
        other.title = "其他";
        addItem(other, FLOAT_PERMISSION, true);
        addItem(other, HELP, true);
        addItem(other, CLEAR_FAVORITES, true);
        add(other);
    }

    private static void addItem(Group group, String title, boolean supported) {
        if (supported) {
            Item item = new Item();
            item.title = title;
            group.items.add(item);
        }
    }

    public GroupList(Context context){
        // Runs on construction. Calling load again appends three more groups because nothing is
        // cleared.
        load();
    }



}
