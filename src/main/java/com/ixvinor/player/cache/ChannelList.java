/*
 * Loads channel lists stored as text files in one directory and exposes the selected list as
 * ordered ChannelItem entries. loadCategories rebuilds the static categoryNames from the directory
 * listing, sorted by file name. reload, getIndexMap, loadJson and saveValue each call it first, so
 * the index saved under the "mode" setting is resolved against the files present at that moment.
 * readList parses a file as name,address lines, and readText turns any read failure into an empty
 * string. The constructor also reads a cached data file and decodes it through native decrypt into
 * config; on failure it shows a toast and resets the status.
 */
package com.ixvinor.player.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.SplashActivity;
import com.ixvinor.player.util.ResourceCache;
import com.ixvinor.player.util.TextCodec;
import com.setting.MySettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道列表
 */
public class ChannelList extends ArrayList<ChannelItem> {
    /**
     * 重载
     *
     */
    public void reload() {
        // The list is cleared first, so a mode with no matching file leaves it empty rather than
        // stale.
        clear();
        loadCategories();
        int mode = getMode();
        // A stored mode past the end returns with an empty list, for example mode 3 when only two
        // files exist.
        if (mode >= categoryNames.size()) {
            return;
        }
        for (String[] line : readList(categoryNames.get(mode))) {
            ChannelItem item = new ChannelItem();
            item.name = line[0];
            item.url = line[1];
            // index is the list size before adding, so it equals the item's position among valid
            // lines. Favorites are keyed on this value.
            item.index = size();
            add(item);
        }
    }

    /**
     * 选择第 mode 个列表
     */
    public static void setMode(int mode) {
        // Only persists the choice; reload must be called before the list contents follow it.
        new MySettings(PlayerActivity.appContext).setInt("mode", mode);
    }

    public static final String DATA_FILE = "data" + SplashActivity.dataExt;

    /**
     * Null until loadCategories first runs; after that each call replaces the whole list rather
     * than editing it.
     */
    public static ArrayList<String> categoryNames;

    public static final String CHANNEL_DIR = Environment.getExternalStorageDirectory().getPath() + "/"
            + SplashActivity.appFolder + "/channels/"; // 目录

    /**
     * 设置收藏
     *
     * @param favorList 收藏列表
     */
    public void setFavorites(FavorList favorList) {
        int mode = getMode();
        for (ChannelItem item : this) {
            // Favorites match on the current mode as type and the item index as pos, so they
            // follow list positions, not channel names.
            item.favorite = favorList.contains(mode, item.index);
        }
    }

    /**
     * 第 selection 个列表中 频道名 -> 位置
     */
    public HashMap<String, Integer> getIndexMap(int selection) {
        HashMap<String, Integer> map = new HashMap<>();
        loadCategories();
        if (selection < categoryNames.size()) {
            ArrayList<String[]> lines = readList(categoryNames.get(selection));
            // Walking backwards lets earlier lines overwrite later ones, so the first occurrence
            // of a duplicate name wins: lines A,B,A map A to 0.
            for (int i = lines.size() - 1; i >= 0; i--) {
                map.put(lines.get(i)[0], i);
            }
        }
        return map;
    }

    public int getMode() {
        return settings.getInt("mode");
    }

    /**
     * 保存列表文件（一行一个 频道名,地址），并刷新列表名
     */
    public static void saveValue(String key, String value) {
        try {
            new File(CHANNEL_DIR).mkdirs();
            // The trimmed key becomes the file name, and an existing file of that name is
            // overwritten; write failures are only printed.
            FileOutputStream out = new FileOutputStream(CHANNEL_DIR + key.trim());
            out.write(value.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadCategories();
    }

    /**
     * 列表目录中的文件名，按 ChannelList$1 排序
     */
    public static void loadCategories() {
        File[] files = new File(CHANNEL_DIR).listFiles();
        ArrayList<String> names = new ArrayList<>();
        if (files != null) {
            // ChannelList$1 orders files lexically by name, so "10" sorts before "2". Its compare
            // reads only the two files.
            Arrays.sort(files, new ChannelList$1(null));
            for (File file : files) {
                // Directories are skipped, so list indices count regular files only.
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        categoryNames = names;
    }

    /**
     * 读取列表文件：每行 频道名,地址；格式不对的行跳过
     */
    public static ArrayList<String[]> readList(String name) {
        ArrayList<String[]> lines = new ArrayList<>();
        String text = readText(CHANNEL_DIR + name);
        for (String line : text.split("\n")) {
            int comma = line.indexOf(',');
            if (comma > 0 && comma < line.trim().length() - 1) {
                lines.add(new String[]{line.substring(0, comma).trim(), line.substring(comma + 1).trim()});
            }
        }
        return lines;
    }

    public static native byte[] decrypt(byte[] decoded);

    /**
     * 网页使用：所有列表（id、名称、内容）与当前选择
     */
    public static JSONObject loadJson() {
        loadCategories();
        JSONObject json = new JSONObject();
        try {
            JSONArray lists = new JSONArray();
            for (int i = 0; i < categoryNames.size(); i++) {
                JSONObject list = new JSONObject();
                list.put("id", i);
                list.put("name", categoryNames.get(i));
                // Raw file text is sent, including any lines that readList would skip.
                list.put("data", readText(CHANNEL_DIR + categoryNames.get(i)));
                lists.put(list);
            }
            json.put("lists", lists);
            json.put("mode", new MySettings(PlayerActivity.appContext).getInt("mode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public native void save();

    static String readText(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops once read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including a missing file, gives "". Splitting that yields one line with
            // no comma, so readList returns no entries.
            return "";
        }
    }

    public ChannelList(Context context) {
        settings = new MySettings(context);
        config = "{}";
        // The key is computed outside the try, so a substring failure propagates out of the
        // constructor instead of reaching the toast path.
        String key = TextCodec.encodeText(SplashActivity.keyPrefix
                + new MySettings(PlayerActivity.appContext).getString("rand")).substring(7, 23);
        try {
            config = ResourceCache.readCache(context, DATA_FILE);
            // These two steps drop 128 leading characters, 64 at a time.
            config = config.substring(64);
            config = config.substring(64);
            // 交换字符 f/b 与 t/g
            config = config.replace("f", "#");
            config = config.replace("b", "f");
            config = config.replace("#", "b");
            config = config.replace("t", "%");
            config = config.replace("g", "t");
            config = config.replace("%", "g");
            config = TextCodec.encodeWithKey(config, key);
            // If any step throws, config keeps the last value assigned to it.
            config = new String(decrypt(Base64.decode(config, Base64.DEFAULT)), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            // The status is set to 0, and a long toast asks the user to restart the app.
            new MySettings(PlayerActivity.appContext).setStatus(0);
            Toast.makeText(PlayerActivity.appContext, "获取节目信息失败！请重新启动软件！", Toast.LENGTH_LONG).show();
        }
    }

    private MySettings settings; // 设置
    private String config; // 节目数据
}
