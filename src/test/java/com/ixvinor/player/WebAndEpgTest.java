/*
 * Exercises the player's built-in web server and its programme-guide panel. Each test runs a
 * ProviderServer over a temporary folder that holds epg/CCTV-1.json and epg/CCTV-2.json.
 * SplashActivity.epgUrl points there, with {频道名} standing for the channel name. http() calls
 * PlayerActivity.WEB_PORT, the server that comes up with the activity, and sends a POST when a
 * body is given. Text fields in requests and some responses are Base64-encoded with b64().
 */
package com.ixvinor.player;

import static com.ixvinor.player.TestSupport.key;
import static com.ixvinor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvinor.player.cache.ChannelList;
import com.web.LoadEpgHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import provider.ProviderServer;

/** Web server handlers through the running server, EPG panel. */
@RunWith(RobolectricTestRunner.class)
public class WebAndEpgTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity player;
    private ProviderServer provider;
    private String server;

    @Before
    public void start() throws Exception {
        // Removes the file kept in LoadEpgHandler.epgDir, so the first /epg call in the config
        // test can return an empty string.
        new File(LoadEpgHandler.epgDir, "epg.txt").delete();
        TestSupport.lists("央视", "CCTV-1,http://tv/1\nCCTV-2,http://tv/2\n");
        new File(folder.getRoot(), "epg").mkdirs();
        // CCTV-1 gets a programme that has ended (00:00–00:00) and one that is on air
        // (00:00–24:00), so a click on each can be told apart.
        epg("CCTV-1", "{\"epg_data\":[{\"start\":\"00:00\",\"end\":\"00:00\",\"title\":\"早已结束\"},"
                + "{\"start\":\"00:00\",\"end\":\"24:00\",\"title\":\"正在播出\"}]}");
        epg("CCTV-2", "{\"epg_data\":[{\"start\":\"08:00\",\"end\":\"09:00\",\"title\":\"二台新闻\"}]}");
        provider = new ProviderServer(folder.getRoot(), 0);
        server = "http://127.0.0.1:" + provider.port();
        // Set before the activity is built, so the guide fetches from this server.
        SplashActivity.epgUrl = server + "/epg/{频道名}.json";
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        player = controller.get();
    }

    private void epg(String channel, String json) throws Exception {
        Files.write(new File(folder.getRoot(), "epg/" + channel + ".json").toPath(), json.getBytes("UTF-8"));
    }

    @After
    public void stop() {
        controller.destroy();
        provider.stop();
    }

    private static String b64(String text) {
        // NO_WRAP keeps line breaks out of the encoded text, so it can sit inside a JSON string.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    private static String http(String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + PlayerActivity.WEB_PORT + path).openConnection();
        if (body != null) {
            // Enabling output makes HttpURLConnection send a POST; without a body the call is a
            // GET.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // Reading the response also sends the request. A status of 400 or above would throw here
        // instead of returning the body.
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void thePageAndTheListHandlers() throws Exception {
        assertTrue(http("/", null).contains("频道管理"));
        JSONObject saved = new JSONObject(http("/save", "{\"name\":\"" + b64("新闻") + "\",\"id\":\"" + b64("1")
                + "\",\"data\":\"" + b64("A,http://a\n") + "\"}"));
        // The new list gets id 1 after "央视" at 0, and the response reports the selected mode as 1.
        assertEquals(1, saved.getInt("mode"));
        assertEquals("新闻", saved.getJSONArray("lists").getJSONObject(1).getString("name"));
        // Blocks are marked "$c_start" name "$c_end" data. "坏的" is followed by another "$c_start"
        // before any "$c_end", so only "体育" and "电影" count, and c_num is 2.
        String imported = http("/import", "{\"data\":\"" + b64("$c_start体育$c_endB,http://b$c_start坏的$c_start电影$c_endC,http://c") + "\"}");
        assertEquals(2, new JSONObject(imported).getInt("c_num"));
        // The four lists are "央视", "新闻", "体育" and "电影"; selecting id 3 makes mode 3.
        assertEquals(4, new JSONObject(http("/channels", null)).getJSONArray("lists").length());
        assertTrue(ChannelList.categoryNames.contains("电影"));
        assertEquals(3, new JSONObject(http("/select?id=3", null)).getInt("mode"));
    }

    @Test
    public void checkingSortsAnsweringAddressesFromDeadOnes() throws Exception {
        // The first address points at the running provider's port and the second at port 1, so
        // exactly one of them answers.
        JSONObject result = new JSONObject(http("/check", "{\"arr\":[{\"data\":\"" + b64("好,mtv://127.0.0.1:" + provider.port() + "/x")
                + "\"},{\"data\":\"" + b64("坏,http://127.0.0.1:1/x") + "\"}]}"));
        assertEquals(1, result.getInt("oknum"));
        assertEquals(1, result.getInt("timeoutnum"));
        // A timed-out entry is returned with its original Base64 data, unchanged.
        assertEquals(b64("坏,http://127.0.0.1:1/x"), result.getJSONArray("timeout").getJSONObject(0).getString("data"));
    }

    @Test
    public void aBadEpgAddressIsRefusedAndAGoodOneReachesThePlayer() throws Exception {
        // An address that is not HTTP is refused with this message, and /epg still returns
        // nothing.
        assertEquals("不是正确的接口地址,请重新输入。", http("/config", "{\"data\":\"" + b64("ftp://x/{频道名}") + "\"}"));
        assertEquals("", http("/epg", null));
        String url = server + "/epg/{频道名}.json?saved";
        // Clearing the field means the guide below can work only through the value stored by
        // /config.
        SplashActivity.epgUrl = "";
        assertEquals(url, http("/config", "{\"data\":\"" + b64(url) + "\"}"));
        assertEquals(url, http("/epg", null));
        // Idling runs anything the web handler posted to the main thread before GUIDE is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        key(player, KeyEvent.KEYCODE_GUIDE);
        // Two rows for CCTV-1 show that the guide used the saved address.
        waitFor(() -> epgRows().getAdapter().getItemCount() == 2);
    }

    private RecyclerView epgRows() {
        return player.findViewById(R.id.epg_list);
    }

    private String epgTitle() {
        return ((TextView) player.findViewById(R.id.epg_title)).getText().toString();
    }

    @Test
    public void theGuideShowsTheChannelsProgrammesAndReplaysAPastOne() throws Exception {
        key(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> epgRows().getAdapter().getItemCount() == 2);
        assertEquals("CCTV-1", epgTitle());
        player.onBackPressed();
        // DOWN switches to CCTV-2, whose guide has a single programme; UP then returns to CCTV-1.
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        key(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> epgRows().getAdapter().getItemCount() == 1);
        player.onBackPressed();
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        key(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> epgRows().getAdapter().getItemCount() == 2);
        // Clicking the ended programme replays it: the playseek range is built from today's date,
        // and 00:00 to 00:00 gives day000000-day000000.
        player.onItemClick(null, 0);
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        assertEquals("http://tv/1?playseek=" + day + "000000-" + day + "000000", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
        assertEquals(View.GONE, player.findViewById(R.id.epg_layout).getVisibility());
        key(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> epgRows().getAdapter().getItemCount() == 2);
        // Clicking the programme on air plays the live address with no playseek.
        player.onItemClick(null, 1);
        assertEquals("http://tv/1", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
    }

    @Test
    public void withNoGuideThePanelSaysSo() throws Exception {
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        // Without CCTV-2's file the server has no guide for it, and the panel title says so
        // instead of listing rows.
        new File(folder.getRoot(), "epg/CCTV-2.json").delete();
        key(player, KeyEvent.KEYCODE_GUIDE);
        waitFor(() -> epgTitle().equals("CCTV-2 没有节目单"));
    }
}
