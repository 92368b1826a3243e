/*
 * Full-screen player driven mainly by D-pad keys. play(pos) reloads the current channel list,
 * wraps the index and saves it, then hands the URL to NativeBridge; when timeshift is on, the URL
 * carries a playseek range. The bridge's text callback, onText, sets that text as the path of the
 * IJK video view. Keys act on playback only while none of the four in-layout panels is open;
 * centre, left, right, menu and guide open the channel list, the SortPopup, the timeshift bar, the
 * group menu and the programme panel, and their callbacks end in play. Static fields such as
 * instance, selectedPosition, isTimeshift, timeRange and the views are shared with other classes,
 * and an AsyncHttpServer started in onCreate routes the management page's requests to handler
 * classes.
 */
package com.ixvinor.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvinor.player.cache.ChannelItem;
import com.ixvinor.player.cache.ChannelList;
import com.ixvinor.player.cache.FavorList;
import com.ixvinor.player.cache.GroupList;
import com.ixvinor.player.cache.Item;
import com.ixvinor.player.callback.CallbackHolder;
import com.ixvinor.player.callback.MessageListener;
import com.ixvinor.player.callback.bridge.NativeBridge;
import com.ixvinor.player.compat.AutoStartHelper;
import com.ixvinor.player.compat.BatteryHelper;
import com.ixvinor.player.compat.NotificationHelper;
import com.ixvinor.player.compat.OverlayHelper;
import com.ixvinor.player.compat.PermissionHelper;
import com.ixvinor.player.ui.ChannelAdapter;
import com.ixvinor.player.ui.ChannelPanel;
import com.ixvinor.player.ui.GroupAdapter;
import com.ixvinor.player.ui.GroupEventListener;
import com.ixvinor.player.ui.ItemAdapter;
import com.ixvinor.player.ui.ItemEventListener;
import com.ixvinor.player.ui.RowEventListener;
import com.ixvinor.player.ui.ViewEventListener;
import com.ixvinor.player.util.FloatManager;
import com.ixvinor.player.widget.HelpActivity;
import com.ixvinor.player.widget.classification.SortPopup;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.setting.MySettings;
import com.view.EzChannelListView;
import com.view.IJKVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.web.ChannelSelectHandler;
import com.web.CheckUrlsThread;
import com.web.FileUtils;
import com.web.GetChannelsHandler;
import com.web.ImportChannelsHandler;
import com.web.LoadEpgHandler;
import com.web.SaveChannelHandler;
import com.web.SaveConfigHandler;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 播放界面：播放所选列表的频道。上下键换台，确定键频道列表，左键分类弹窗，右键时移，
 * 菜单键菜单，节目键节目单；网页管理服务在 WEB_PORT 端口
 */
public class PlayerActivity extends Activity implements CallbackHolder.TextListener, MessageListener,
		ViewEventListener, GroupEventListener, RowEventListener, ItemEventListener {
	/**
	 * Port passed to server.listen in startServer; the management page is reached on this port.
	 */
	public static final int WEB_PORT = 8088;
	public static Context appContext;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity;
	 * notifyListeners reaches the activity through it.
	 */
	public static PlayerActivity instance;
	public static Date startTime = new Date();
	public static String timeRange = "";
	/**
	 * When true, play appends playseek=timeRange to the URL; live() clears both, and onMessage and
	 * playProgramme set them for catch-up.
	 */
	public static boolean isTimeshift = false;
	/**
	 * Index into the current list; play stores it already wrapped into 0..size-1 and saves it
	 * under the "channel" setting.
	 */
	public static int selectedPosition = 0;
	/**
	 * Shows the current channel title, or the empty-list message from play.
	 */
	public static TextView overlayView;
	public static IJKVideoView ijkVideoView;

	private MySettings settings;
	private ChannelList channelList;
	private FavorList favorList;
	private EzChannelListView channelListView;
	private ChannelAdapter channelAdapter;
	private View menuLayout;
	private RecyclerView menuGroups;
	private RecyclerView menuItems;
	private GroupList groupList;
	/**
	 * Group whose items fill menuItems; group 0 holds the channel lists, so onClick treats its
	 * rows as list switches.
	 */
	private int groupIndex;
	private View epgLayout;
	private RecyclerView epgList;
	private ChannelPanel channelPanel;
	private View timeshiftLayout;
	private IndicatorSeekBar timeshiftBar;
	/**
	 * Created by showTimeshift before the bar is made visible; onKeyDown calls it only while that
	 * layout is visible.
	 */
	private SeekBarTimeListener seekListener;
	/**
	 * Programme-list address template; showEpg replaces {频道名} in it with the URL-encoded channel
	 * name.
	 */
	private String epgUrl;
	private final AsyncHttpServer server = new AsyncHttpServer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		instance = this;
		setContentView(R.layout.activity_player);
		settings = new MySettings(this);
		overlayView = (TextView) findViewById(R.id.overlay);
		ijkVideoView = (IJKVideoView) findViewById(R.id.video_view);
		ijkVideoView.setVideoHeight(getResources().getDisplayMetrics().heightPixels);
		ijkVideoView.setOnTouchListener(new PlayerTouchListener(this));
		channelListView = (EzChannelListView) findViewById(R.id.channel_list_view);
		menuLayout = findViewById(R.id.menu_layout);
		menuGroups = (RecyclerView) findViewById(R.id.menu_groups);
		menuGroups.setLayoutManager(new LinearLayoutManager(this));
		menuItems = (RecyclerView) findViewById(R.id.menu_items);
		menuItems.setLayoutManager(new LinearLayoutManager(this));
		epgLayout = findViewById(R.id.epg_layout);
		epgList = (RecyclerView) findViewById(R.id.epg_list);
		epgList.setLayoutManager(new LinearLayoutManager(this));
		channelPanel = new ChannelPanel(this, (TextView) findViewById(R.id.epg_title), this);
		epgList.setAdapter(channelPanel);
		timeshiftLayout = findViewById(R.id.timeshift_layout);
		timeshiftBar = (IndicatorSeekBar) findViewById(R.id.timeshift_bar);
		timeshiftBar.getIndicator().setTopContentView(findViewById(R.id.custom_seekbar_progress));

		// The bridge's listeners are registered before play(selectedPosition) at the end of
		// onCreate, so the first channel's path can already reach onText.
		NativeBridge bridge = new NativeBridge();
		bridge.setTextListener(this);
		bridge.setCompleteListener(new PlayerCallbackHandler(this));
		favorList = new FavorList(this);
		channelList = new ChannelList(this);
		// Last channel saved by play; getInt yields 0 when nothing is saved, so a first start
		// plays the first channel.
		selectedPosition = settings.getInt("channel");
		loadEpgUrl();
		startServer();
		play(selectedPosition);
	}

	@Override
	protected void onDestroy() {
		// Stops the HTTP server so WEB_PORT is no longer held once the activity is gone.
		server.stop();
		NativeBridge.release();
		// A newer activity may already have replaced instance, so it is cleared only when it is
		// still this one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	public static View getFocusView() {
		return ijkVideoView;
	}

	/**
	 * 网页保存了节目单地址时调用
	 */
	public static void notifyListeners(Object[] args) {
		// Copying instance into a local keeps the runnable on the same activity even if instance
		// changes before it runs; args are not read.
		final PlayerActivity player = instance;
		if (player != null) {
			// Reloads on the UI thread, where showEpg reads epgUrl.
			player.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					player.loadEpgUrl();
				}
			});
		}
	}

	private void startServer() {
		// Routes are registered before listen is called. The root path returns the index.html
		// asset text, and the other paths go to the web handler classes.
		server.get("/", new HttpServerRequestCallback() {
			@Override
			public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
				response.send(FileUtils.readAssetText("index.html"));
			}
		});
		server.get("/channels", new GetChannelsHandler());
		server.get("/select", new ChannelSelectHandler());
		server.post("/save", new SaveChannelHandler());
		server.post("/import", new ImportChannelsHandler());
		server.post("/check", new CheckUrlsThread());
		server.get("/epg", new LoadEpgHandler());
		server.post("/config", new SaveConfigHandler());
		server.listen(WEB_PORT);
	}

	private void loadEpgUrl() {
		// Reads the saved epg.txt; an empty result falls back to the address kept by
		// SplashActivity.
		epgUrl = LoadEpgHandler.readTextFile(LoadEpgHandler.epgDir + "epg.txt");
		if (epgUrl.length() == 0) {
			epgUrl = SplashActivity.epgUrl;
		}
	}

	/**
	 * 播放所选列表的第 pos 个频道（首尾循环），时移时加上 playseek
	 */
	void play(int pos) {
		// The list is reloaded on every play so that edits saved from the web page take effect.
		// Favourite marks are reapplied after each reload.
		channelList.reload();
		channelList.setFavorites(favorList);
		// With no channels, shows a hint and returns before the modulo below, which would
		// otherwise divide by zero; selectedPosition is left unchanged.
		if (channelList.isEmpty()) {
			overlayView.setText("没有频道列表，请在网页中添加");
			return;
		}
		int count = channelList.size();
		// Wraps both ways: with 5 channels, pos -1 gives (-1 % 5 + 5) % 5 = 4 and pos 5 gives 0,
		// so up on the first channel goes to the last.
		selectedPosition = (pos % count + count) % count;
		settings.setInt("channel", selectedPosition);
		ChannelItem item = channelList.get(selectedPosition);
		overlayView.setVisibility(View.VISIBLE);
		overlayView.setText(item.getTitleAt(selectedPosition) + (isTimeshift ? "  回看" : ""));
		String url = item.url;
		if (isTimeshift) {
			// A URL without a query gets ?playseek=, and one that already has a query gets
			// &playseek=; timeRange follows either way.
			url += (url.contains("?") ? "&" : "?") + "playseek=" + timeRange;
		}
		NativeBridge.play(url);
	}

	/**
	 * 播放第 list 个列表中名为 name 的频道
	 */
	public void playChannel(int list, String name) {
		// Switches the global list mode before looking the name up in that list's name-to-index
		// map; an unknown name plays index 0.
		ChannelList.setMode(list);
		Integer pos = channelList.getIndexMap(list).get(name);
		// live() runs first, so a channel chosen by name starts live.
		live();
		play(pos == null ? 0 : pos);
	}

	private void live() {
		isTimeshift = false;
		timeRange = "";
	}

	@Override
	public void onText(String text) {
		// Whatever text the bridge delivers is used directly as the video path.
		ijkVideoView.setVideoPath(text);
	}

	private boolean panelOpen() {
		return channelListView.getVisibility() == View.VISIBLE || menuLayout.getVisibility() == View.VISIBLE
				|| epgLayout.getVisibility() == View.VISIBLE || timeshiftLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the timeshift bar is shown, centre or enter commits the chosen position through
		// the seek listener instead of opening the channel list.
		if (timeshiftLayout.getVisibility() == View.VISIBLE
				&& (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
			seekListener.onStopTrackingTouch(timeshiftBar);
			return true;
		}
		// With any panel open, keys fall through to the default handling so that the focused panel
		// views get them.
		if (panelOpen()) {
			return super.onKeyDown(keyCode, event);
		}
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				// Changing channel with up or down leaves catch-up mode; up moves to the lower
				// index.
				live();
				play(selectedPosition - 1);
				return true;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				live();
				play(selectedPosition + 1);
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				showChannelList();
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				SortPopup popup = new SortPopup(this, this);
				popup.setTitle("频道分类");
				popup.showAt(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				showTimeshift();
				return true;
			case KeyEvent.KEYCODE_MENU:
				showMenu();
				return true;
			case KeyEvent.KEYCODE_GUIDE:
				showEpg();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back exits only when no panel is open; otherwise it hides all four panels and returns
		// focus to the video view.
		if (!panelOpen()) {
			super.onBackPressed();
			return;
		}
		channelListView.setVisibility(View.GONE);
		menuLayout.setVisibility(View.GONE);
		epgLayout.setVisibility(View.GONE);
		timeshiftLayout.setVisibility(View.GONE);
		ijkVideoView.requestFocus();
	}

	private void showChannelList() {
		// A new adapter is built on every open so it reflects the list reloaded by the last play.
		channelAdapter = new ChannelAdapter(this, channelList, selectedPosition);
		channelAdapter.setListener(this);
		channelListView.setAdapter(channelAdapter);
		channelListView.setVisibility(View.VISIBLE);
		channelListView.setSelectedPosition(selectedPosition);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus, int position) {
	}

	@Override
	public void onClick(View v, int position) {
		live();
		play(position);
		// Uses selectedPosition because play stores the wrapped index after reloading the list.
		channelAdapter.setSelectedIndex(selectedPosition);
		channelListView.setVisibility(View.GONE);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event, ChannelAdapter.ItemHolder holder) {
		return false;
	}

	/**
	 * 长按：加入或取消收藏
	 */
	@Override
	public void onLongClick(View v, int position) {
		// Favourites are keyed by the pair of current list mode and row position.
		int mode = channelList.getMode();
		if (favorList.contains(mode, position)) {
			// Walks backwards so removeAt does not shift entries still to be checked; every
			// duplicate of the pair is removed.
			for (int i = favorList.size() - 1; i >= 0; i--) {
				if (favorList.get(i).type == mode && favorList.get(i).pos == position) {
					favorList.removeAt(i);
				}
			}
		} else {
			favorList.addItem(mode, position);
		}
		// Saves first, then refreshes the list's favourite marks, then redraws only the pressed
		// row.
		favorList.save(this);
		channelList.setFavorites(favorList);
		channelAdapter.notifyItemChanged(position);
	}

	private void showTimeshift() {
		// A fresh listener for each opening, given this activity as its message target and the
		// indicator text view.
		seekListener = new SeekBarTimeListener(timeshiftBar);
		seekListener.setListener(this);
		seekListener.indicatorText = (TextView) findViewById(R.id.custom_seekbar_progress);
		timeshiftBar.setOnSeekChangeListener(seekListener);
		timeshiftLayout.setVisibility(View.VISIBLE);
		// Focus moves to the bar so the arrow keys act on it.
		timeshiftBar.requestFocus();
	}

	/**
	 * 时移条松开：timeRange 已由 SeekBarTimeListener 设好，空消息表示回到直播
	 */
	@Override
	public void onMessage(String msg) {
		// A non-empty message switches to catch-up with the timeRange already set. An empty one
		// plays live, because play ignores timeRange while isTimeshift is false.
		isTimeshift = msg.length() > 0;
		timeshiftLayout.setVisibility(View.GONE);
		play(selectedPosition);
	}

	private void showMenu() {
		// The menu groups are rebuilt on every open, and group 0 is shown first.
		groupList = new GroupList(this);
		GroupAdapter adapter = new GroupAdapter(this, groupList, 0);
		adapter.setListener(this);
		menuGroups.setAdapter(adapter);
		showItems(0);
		menuLayout.setVisibility(View.VISIBLE);
	}

	private void showItems(int group) {
		groupIndex = group;
		ItemAdapter adapter = new ItemAdapter(this, groupList.get(group).items, 0);
		adapter.setListener(this);
		menuItems.setAdapter(adapter);
	}

	@Override
	public boolean onKey(GroupAdapter.GroupHolder holder, View view, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onFocusChange(GroupAdapter.GroupHolder holder, View v, boolean hasFocus, int position) {
		// Items are rebuilt only when focus reaches a different group, not on every focus event.
		if (hasFocus && position != groupIndex) {
			showItems(position);
		}
	}

	@Override
	public void onClick(ItemAdapter.RowHolder holder, View v, int position) {
		Item item = groupList.get(groupIndex).items.get(position);
		// In group 0 the row position is the list index: it becomes the mode, and that list's
		// first channel plays live.
		if (groupIndex == 0) {
			ChannelList.setMode(position);
			live();
			play(0);
			menuLayout.setVisibility(View.GONE);
			return;
		}
		// Other groups are matched by the item title against the GroupList constants; a title that
		// matches none of them does nothing.
		switch (item.title) {
			case GroupList.AUTO_START:
				AutoStartHelper.openSettings(this);
				break;
			case GroupList.BATTERY:
				BatteryHelper.openSettings(this);
				break;
			case GroupList.NOTIFICATION:
				NotificationHelper.openSettings(this);
				break;
			case GroupList.OVERLAY:
				OverlayHelper.openSettings(this);
				break;
			case GroupList.APP_DETAILS:
				PermissionHelper.openAppDetails(this);
				break;
			case GroupList.FLOAT_PERMISSION:
				// This branch shows a toast only when isFloatReady returns true.
				if (FloatManager.getInstance().isFloatReady(this)) {
					Toast.makeText(this, "悬浮窗权限已开启", Toast.LENGTH_SHORT).show();
				}
				break;
			case GroupList.HELP:
				startActivity(new Intent(this, HelpActivity.class));
				break;
			case GroupList.CLEAR_FAVORITES:
				// Clears the stored favourites, the in-memory list and the marks on channelList,
				// in that order.
				FavorList.clearAll(this);
				favorList.clear();
				channelList.setFavorites(favorList);
				Toast.makeText(this, "收藏已清空", Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public void onFocusChange(ItemAdapter.RowHolder holder, View v, boolean hasFocus, int position) {
	}

	private void showEpg() {
		// An empty list gives an empty name instead of an index error.
		String name = channelList.isEmpty() ? "" : channelList.get(selectedPosition).name;
		String url = null;
		// A missing template or a failed encoding leaves url null, which ChannelPanel.load shows
		// as having no programme list.
		if (epgUrl != null && epgUrl.length() > 0) {
			try {
				url = epgUrl.replace("{频道名}", URLEncoder.encode(name, "UTF-8"));
			} catch (Exception e) {
				url = null;
			}
		}
		epgLayout.setVisibility(View.VISIBLE);
		// Mode and position are passed so that the panel can drop a reply that arrives after
		// another load.
		channelPanel.load(channelList.getMode(), selectedPosition, name, url);
		epgList.requestFocus();
	}

	/**
	 * 节目单：已结束的节目回看，正在播出的直播
	 */
	private void playProgramme(int position) {
		JSONObject programme = channelPanel.getProgramme(position);
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Builds yyyyMMddHHmmss strings from today's date and the programme's times, assuming
		// HH:mm; for example, start 19:30 becomes today's date followed by 193000.
		String start = day + programme.optString("start").replace(":", "") + "00";
		String end = day + programme.optString("end").replace(":", "") + "00";
		// Fixed-width digit strings compare like times. A programme that ended before now plays as
		// catch-up, and one still running or still to come plays live.
		if (end.compareTo(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())) < 0) {
			timeRange = start + "-" + end;
			isTimeshift = true;
		} else {
			live();
		}
		epgLayout.setVisibility(View.GONE);
		play(selectedPosition);
	}

	@Override
	public Boolean onItemSelect(ChannelPanel.PanelHolder holder, View v, int position) {
		playProgramme(position);
		return true;
	}

	@Override
	public void onItemFocusChange(ChannelPanel.PanelHolder holder, View v, boolean hasFocus, int position) {
	}

	@Override
	public void onItemClick(View v, int position) {
		playProgramme(position);
	}

	@Override
	public boolean onItemKey(ChannelPanel.PanelHolder holder, View v, int keyCode, KeyEvent event) {
		return false;
	}
}
