/*
 * Tests startup: the splash screen reading its settings, the update download, the crash dialog and
 * start on boot. serve() starts a ProviderServer that serves the temporary folder and writes
 * config.json there, with "SERVER" replaced by the server's base URL. It also stores that URL
 * under "server" in MySettings, where SplashActivity reads it. Work on background threads is
 * awaited with TestSupport.waitFor, which advances the main looper while it waits. Some tests set
 * static fields of SplashActivity before building it, and these are not reset afterwards.
 */
package com.ixvinor.player;

import static com.ixvinor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.TextView;

import com.ixvinor.player.util.CrashDialog;
import com.ixvinor.player.util.CrashHandler;
import com.setting.MySettings;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import provider.ProviderServer;

/** Splash, update, crash dialog, boot start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ProviderServer provider;

    private String serve(String config) throws Exception {
        // The port actually used is read back from port(), so both the config text and the
        // settings point at the running server.
        provider = new ProviderServer(folder.getRoot(), 0);
        String server = "http://127.0.0.1:" + provider.port();
        Files.write(new File(folder.getRoot(), "config.json").toPath(), config.replace("SERVER", server).getBytes("UTF-8"));
        new MySettings(app).setString("server", server);
        return server;
    }

    @After
    public void stop() {
        // Only tests that called serve() have a server to stop.
        if (provider != null) {
            provider.stop();
        }
    }

    private static String message(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.splash_msg)).getText().toString();
    }

    @Test
    public void settingsAreCopiedIntoTheStaticFieldsThenThePlayerOpens() throws Exception {
        // "noSuchField" is a key the splash does not use; the test expects it to be skipped
        // without stopping startup.
        serve("{\"epgUrl\":\"SERVER/epg/{频道名}\",\"splashRetryCount\":2,\"splashAutoPlay\":true,"
                + "\"urlList\":[\"a\",\"b\"],\"noSuchField\":1}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only the suffix is checked, because "SERVER" was replaced by a base URL whose port
        // changes from run to run.
        assertTrue(SplashActivity.epgUrl.endsWith("/epg/{频道名}"));
        assertEquals(2, SplashActivity.splashRetryCount);
        assertTrue(SplashActivity.splashAutoPlay);
        assertEquals("b", SplashActivity.urlList.get(1));
        // The splash finishes itself once it has started the player.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownShowsTheReasonRetriesThenGoesOn() throws Exception {
        // The test expects a connection to this address to fail, which starts the failure path.
        new MySettings(app).setString("server", "http://127.0.0.1:1");
        SplashActivity.splashRetryCount = 1;
        // Setting this to zero keeps any start delay out of the elapsed time checked below.
        SplashActivity.splashDelayStart = 0;
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> message(splash).startsWith("连接服务器失败"));
        // While the failure message is on screen, the player has not been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // 失败两次（重试一次），每次等 3 秒
        assertTrue(SystemClock.uptimeMillis() - start >= 6000);
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badSettingsAreAFailureToo() throws Exception {
        serve("不是 JSON");
        // With no retries, the first failure is final; the message names the exception,
        // JSONException.
        SplashActivity.splashRetryCount = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> message(splash).contains("JSONException"));
    }

    @Test
    public void aNewerVersionDownloadsWithProgressAndStartsTheInstall() throws Exception {
        Files.write(new File(folder.getRoot(), "new.apk").toPath(), new byte[100000]);
        // versionCode 9 is expected to count as newer than the running app, which starts the
        // download.
        serve("{\"versionCode\":9,\"updateUrl\":\"SERVER/new.apk\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> splash.isFinishing());
        // 最近启动的在前：先是播放器，再是安装
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("application/vnd.android.package-archive", shadowOf(splash).getNextStartedActivity().getType());
        // The progress dialog reaches 100 once all 100000 bytes have been read.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        // The download goes to appFolder/download on external storage, under the name from the
        // URL, at the full length.
        assertEquals(100000, new File(Environment.getExternalStorageDirectory(), SplashActivity.appFolder + "/download/new.apk").length());
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndGoesOn() throws Exception {
        serve("{\"versionCode\":9,\"updateUrl\":\"SERVER/missing.apk\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The missing file ends the download with a "下载失败" toast, and startup still goes on to the
        // player.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUncaughtExceptionShowsTheCrashDialogAndClosingItEndsTheApp() throws Exception {
        // The JVM-wide default handler is saved and restored in finally, so the handler installed
        // here cannot catch errors in later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler handler = CrashHandler.getInstance();
            // getInstance returns the same object on every call.
            assertTrue(handler == CrashHandler.getInstance());
            handler.init(app);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() == handler);
            // Calling uncaughtException directly stands for a crash without killing the test
            // thread; the handler responds by starting CrashDialog.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("坏了"));
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(CrashDialog.class.getName(), intent.getComponent().getClassName());
            CrashDialog dialog = Robolectric.buildActivity(CrashDialog.class, intent).setup().get();
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog message includes the exception class and its message.
            assertTrue(shadowOf(shown).getMessage().toString().contains("IllegalStateException: 坏了"));
            shown.dismiss();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Dismissing the dialog finishes its activity once the looper has run.
            assertTrue(dialog.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void bootCompletedStartsTheSplash() {
        // Any action other than boot completed is ignored and starts nothing.
        new AutoStartReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The broadcast is limited to this package and delivered only after the looper idles,
        // which is when the receiver starts the splash.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
