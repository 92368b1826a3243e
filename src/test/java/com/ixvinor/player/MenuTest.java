/*
 * Drives the player's menu through Robolectric. Setup writes two channel lists, saves one
 * favourite at (0, 0) and lets the shadow package manager resolve only the app-details settings
 * intent. It then launches PlayerActivity and presses MENU, so every test starts with the menu
 * open. The helpers lay out a RecyclerView through TestSupport.row, switch the item column by
 * firing a group row's focus listener, and pick an item by its title. After a pick they idle the
 * main looper so that posted dialogs and activity starts have run before anything is checked.
 */
package com.ixvinor.player;

import static com.ixvinor.player.TestSupport.key;
import static com.ixvinor.player.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ixvinor.player.cache.FavorList;
import com.ixvinor.player.widget.HelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Menu and help. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity player;

    @Before
    public void start() {
        // Two lists in the order given; TestSupport.lists ends with setMode(0), which is why item
        // 0 carries the "✓" when the first test starts.
        TestSupport.lists("卫视", "湖南卫视,http://tv/hn\n", "央视", "CCTV-1,http://tv/1\n");
        // The favourite is saved before the activity is built, so the player loads it at launch;
        // clearingFavouritesUnmarksThem needs something to remove.
        FavorList favorites = new FavorList(app);
        favorites.addItem(0, 0);
        favorites.save(app);
        // 设备的设置程序只提供应用详情页
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "AppDetails";
        // The intent must match the one the menu checks, including the "package:" URI of this app,
        // or the entry is treated as unsupported.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName())), settings);
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        player = controller.get();
        // Opening the menu here means no test sends MENU first; only choosingAnotherList presses
        // it again, after the menu has closed.
        key(player, KeyEvent.KEYCODE_MENU);
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private RecyclerView items() {
        return player.findViewById(R.id.menu_items);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items().getAdapter().getItemCount(); i++) {
            titles.add(text(items(), i, R.id.item_title));
        }
        return titles;
    }

    /**
     * Calls the row's focus listener with true instead of moving real focus; this is what loads
     * that group's entries into the item column.
     */
    private void group(int position) {
        View row = TestSupport.row(player.findViewById(R.id.menu_groups), position).itemView;
        row.getOnFocusChangeListener().onFocusChange(row, true);
    }

    /**
     * If the title is missing, indexOf gives -1 and row(-1) returns null, so the test fails with a
     * NullPointerException rather than clicking a wrong row.
     */
    private void choose(String title) {
        TestSupport.row(items(), titles().indexOf(title)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAnotherListPlaysItsFirstChannelAndMarksIt() {
        assertEquals(View.VISIBLE, player.findViewById(R.id.menu_layout).getVisibility());
        // Three groups: index 0 holds the channel lists, 1 the system pages and 2 the other
        // actions used below.
        assertEquals(3, player.<RecyclerView>findViewById(R.id.menu_groups).getAdapter().getItemCount());
        assertEquals("✓", text(items(), 0, R.id.list_subtitle));
        choose("央视");
        assertEquals("http://tv/1", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
        assertEquals(View.GONE, player.findViewById(R.id.menu_layout).getVisibility());
        key(player, KeyEvent.KEYCODE_MENU);
        // After switching, the mark moves from item 0 ("卫视") to item 1 ("央视"), so only the playing
        // list is marked.
        assertEquals("", text(items(), 0, R.id.list_subtitle));
        assertEquals("✓", text(items(), 1, R.id.list_subtitle));
        // Back closes the open menu rather than leaving the activity.
        player.onBackPressed();
        assertEquals(View.GONE, player.findViewById(R.id.menu_layout).getVisibility());
    }

    @Test
    public void movingTheFocusLeavesOnlyTheFocusedGroupMarked() {
        RecyclerView groups = player.findViewById(R.id.menu_groups);
        TestSupport.row(groups, 1).itemView.requestFocus();
        TestSupport.row(groups, 2).itemView.requestFocus();
        // Focus ends on an item row, so a group must stay marked after focus leaves the group
        // column.
        TestSupport.row(items(), 0).itemView.requestFocus();
        for (int i = 0; i < 3; i++) {
            View row = TestSupport.row(groups, i).itemView;
            // Unmarked rows must still have a ColorDrawable background, with colour 0; any other
            // drawable would make the cast throw.
            assertEquals(i == 2 ? 0xFF3060A0 : 0, ((ColorDrawable) row.getBackground()).getColor());
        }
    }

    @Test
    public void systemPagesAreListedWhereSupportedAndOpenTheirSettings() {
        group(1);
        assertTrue(titles().contains("应用详情"));
        // These pages have no resolver registered in setup, so the menu has to leave them out.
        assertFalse(titles().contains("电池优化") || titles().contains("通知设置") || titles().contains("悬浮窗设置"));
        choose("应用详情");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        group(2);
        // The overlay entry asks for confirmation first; nothing starts until the positive button
        // is clicked and the looper has run.
        choose("悬浮窗权限");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void helpShowsItsPageAndBackReturns() {
        group(2);
        choose("帮助");
        Intent intent = shadowOf(player).getNextStartedActivity();
        // Building HelpActivity with the intent the player started passes on whatever extras the
        // player put in it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/help.html", shadowOf((WebView) help.findViewById(R.id.help_web)).getLastLoadedUrl());
        help.findViewById(R.id.help_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void clearingFavouritesUnmarksThem() {
        group(2);
        choose("清空收藏");
        // A fresh FavorList reads the saved state, so this shows that the clearing was persisted
        // and not only applied in memory.
        assertTrue(new FavorList(app).isEmpty());
        player.onBackPressed();
        // Back closes the menu; ENTER then opens the channel list, where row 0 was the favourite
        // saved in setup.
        key(player, KeyEvent.KEYCODE_ENTER);
        assertEquals("", text(player.findViewById(R.id.channel_list_view), 0, R.id.subtitle));
        assertFalse(new FavorList(app).contains(0, 0));
    }
}
