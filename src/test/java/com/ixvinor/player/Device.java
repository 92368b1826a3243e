/*
 * Robolectric runner that copies any --lists files into the channel directory and starts
 * ProviderServer on loopback when its web root exists. It then points the "server" setting at it
 * and launches SplashActivity. Each remaining argument is a step: a number runs the main looper
 * that many seconds, BOOT sends the boot broadcast, TAP touches the screen, and any other token is
 * a key name. After each step report prints the top activity, visible texts, video path and new
 * toasts, and saves a PNG. launch and run keep the activity stack in step with started and
 * finishing activities.
 */
package com.ixvinor.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvinor.player.cache.ChannelList;
import com.setting.MySettings;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import provider.ProviderServer;

/**
 * The host of README's start command: starts the provider stand-in on loopback, launches
 * SplashActivity under Robolectric as a device would, then performs the steps given in
 * -Ddevice.args and prints what the screen shows after each. Not a test: surefire runs it only
 * when asked for with -Dtest=Device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Device {
    /**
     * Also used to build the "server" setting that SplashActivity reads.
     */
    static final int PROVIDER_PORT = 8081;
    /**
     * Controllers in launch order; the last one is the foreground activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Number of toasts already printed, so each report prints only the new ones.
     */
    private int toasts;
    private int shots;

    @Test
    public void run() throws Exception {
        File root = new File("stubs/provider/www");
        List<String> steps = new ArrayList<>();
        // With no arguments, the split yields one empty string, which the isEmpty check below
        // skips.
        String[] args = System.getProperty("device.args", "").trim().split("\\s+");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--lists")) {
                new File(ChannelList.CHANNEL_DIR).mkdirs();
                // --lists and --provider consume the next argument as a directory path.
                for (File list : new File(args[++i]).listFiles()) {
                    Files.copy(list.toPath(), new File(ChannelList.CHANNEL_DIR, list.getName()).toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                }
            } else if (args[i].equals("--provider")) {
                root = new File(args[++i]);
            } else if (!args[i].isEmpty()) {
                steps.add(args[i]);
            }
        }
        // 没有这个目录时不启动服务商：服务器停了
        ProviderServer provider = root.isDirectory() ? new ProviderServer(root, PROVIDER_PORT) : null;
        // Written before SplashActivity is launched and even when no provider started, so the app
        // always tries loopback.
        new MySettings(app).setString("server", "http://127.0.0.1:" + PROVIDER_PORT);
        // 电视盒子用遥控器操作，不在触摸模式
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // 如设备的设置程序，响应助手打开的设置页
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        // Registers the system settings component so the settings intents opened from the menu
        // resolve to an activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        String[] pages = {Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_APPLICATION_DETAILS_SETTINGS};
        for (int i = 0; i < pages.length; i++) {
            IntentFilter filter = new IntentFilter(pages[i]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (i >= 2) {
                // The filters for the last two actions also require the package data scheme, so
                // only intents carrying a package: URI match them.
                filter.addDataScheme("package");
            }
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        }
        launch(Robolectric.buildActivity(SplashActivity.class));
        // Gives the splash screen one second before the first report.
        run(1);
        report("start");
        for (String step : steps) {
            // A numeric step such as 2.5 runs the looper for 2.5 seconds.
            if (step.matches("\\d+(\\.\\d+)?")) {
                run(Double.parseDouble(step));
            } else if (step.equals("BOOT")) {
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
            } else if (step.startsWith("TAP")) {
                // TAP 点屏幕中央，TAP@X,Y 点屏幕上的这一点：交给该处最上面的窗口
                DisplayMetrics metrics = app.getResources().getDisplayMetrics();
                // TAP@100,200 touches (100, 200); a plain TAP uses the centre, which is (480, 270)
                // on the configured 960x540 mdpi screen.
                String[] at = step.startsWith("TAP@") ? step.substring(4).split(",") : null;
                float x = at == null ? metrics.widthPixels / 2f : Float.parseFloat(at[0]);
                float y = at == null ? metrics.heightPixels / 2f : Float.parseFloat(at[1]);
                List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
                // Walks from the topmost window down; a hidden window gets an empty Rect, which
                // contains no point.
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View window = windows.get(i);
                    Rect place = window.isShown() ? place(window) : new Rect();
                    if (place.contains((int) x, (int) y)) {
                        long now = SystemClock.uptimeMillis();
                        // Converts to coordinates local to that window before dispatching.
                        x -= place.left;
                        y -= place.top;
                        // A down event and an up event 50 ms later form a tap.
                        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                        break;
                    }
                }
            } else {
                // A LONG_ prefix, as in LONG_DPAD_CENTER, holds the key for 1 second instead of
                // 0.05 seconds.
                boolean longPress = step.startsWith("LONG_");
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.replace("LONG_", ""));
                // Keys go to the topmost window, so an open popup receives them before the
                // activity.
                View screen = top();
                boolean handled = screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                run(longPress ? 1 : 0.05);
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                // 未处理的方向键移动焦点，如系统的 ViewRootImpl
                int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN
                        ? View.FOCUS_DOWN : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                        : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                View focused = screen.findFocus();
                // Only arrow keys that no view handled move focus.
                View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
                if (next != null) {
                    next.requestFocus(direction);
                }
            }
            // Every step is followed by half a second of looper time before it is reported.
            run(0.5);
            report(step);
        }
        if (provider != null) {
            provider.stop();
        }
    }

    private void launch(ActivityController<? extends Activity> controller) {
        if (!stack.isEmpty()) {
            // The previous top is paused and stopped before the new controller is set up.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        controller.setup();
    }

    /** Runs the main looper for about the given seconds of real time, as a device would. */
    private void run(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // The do-while runs at least once, so run(0) still idles the looper once. Each round also
        // sleeps 20 ms of real time so that background threads can progress.
        do {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                System.out.println("crash: " + e);
                if (handler == null) {
                    throw e;
                }
                handler.uncaughtException(Thread.currentThread(), e);
            }
            Thread.sleep(20);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Activities started in the app's own package are built from the intent and
                // launched; other intents, such as settings pages, are only printed.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next));
                } else {
                    System.out.println("intent: " + next + " " + next.getExtras());
                }
            }
            // Scans from the top and never removes the last remaining controller.
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                ActivityController<? extends Activity> finished = stack.get(i);
                if (finished.get().isFinishing()) {
                    stack.remove(i);
                    finished.pause().stop().destroy();
                    // If the removed controller was the top one, the one beneath it is restarted
                    // and resumed.
                    if (i == stack.size()) {
                        stack.get(i - 1).restart().resume();
                    }
                }
            }
        } while (System.currentTimeMillis() < end);
    }

    private View top() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window view is treated as the topmost.
        return views.get(views.size() - 1);
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        System.out.println("activity: " + stack.get(stack.size() - 1).get().getClass().getSimpleName());
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // Each shown window is drawn at its placed position on a black bitmap the size of the
        // screen, and its texts are collected in window order.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        List<String> texts = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown()) {
                collect(view, texts);
                canvas.save();
                Rect place = place(view);
                canvas.translate(place.left, place.top);
                view.draw(canvas);
                canvas.restore();
            }
        }
        System.out.println("texts: " + texts);
        if (PlayerActivity.ijkVideoView != null) {
            System.out.println("video: " + shadowOf(PlayerActivity.ijkVideoView).getVideoPath()
                    + (PlayerActivity.ijkVideoView.isPlaying() ? " (playing)" : ""));
        }
        // 上一步以来显示的每个 toast，依次
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
        // File names are numbered in report order; the fourth report, for step DPAD_UP, writes
        // target/device/3-DPAD_UP.png.
        File png = new File("target/device/" + (shots++) + "-" + step + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png);
    }

    /** 按窗口的 gravity 放置，并限制在屏幕内，如系统的窗口管理 */
    private Rect place(View window) {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        Rect at = new Rect();
        Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                new Rect(0, 0, metrics.widthPixels, metrics.heightPixels), params.x, params.y, at);
        // Clamps the window onto the screen; a window 1000 pixels wide on a 960-pixel screen gets
        // left = max(0, min(left, -40)) = 0.
        at.offsetTo(Math.max(0, Math.min(at.left, metrics.widthPixels - window.getWidth())),
                Math.max(0, Math.min(at.top, metrics.heightPixels - window.getHeight())));
        return at;
    }

    /**
     * Depth-first walk that skips hidden subtrees and keeps only non-empty TextView texts.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
