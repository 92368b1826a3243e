/*
 * Keeps the favorites as an ArrayList of FavoriteMovie that mirrors the favor_movie.db cache
 * through ResourceCache. The constructor reads that cache as a JSON array of objects. Each change
 * made through removeAt, addFavorite or removeFavorite then calls load, which serializes the whole
 * list with readJson and writes it back. Entries are stored without categories, so their subtitle
 * is the description.
 */
package com.ixvinor.player.recycleview.model;

import android.content.Context;

import com.ixvinor.player.util.ResourceCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteMovieList extends ArrayList<FavoriteMovie> {
    private static String FILE_NAME = "favor_movie.db";
    private Context context;

    public FavoriteMovieList(Context context) {
        this.context = context;
        // Any failure, such as cache text that is missing or not valid JSON, is printed and leaves
        // the list with the entries parsed so far, possibly none.
        try {
            String jsonString = ResourceCache.readCache(context, FILE_NAME);
            JSONArray jsonArray = new JSONArray(jsonString);
            if(jsonArray != null) {
                for(int i = 0;i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    // optString returns an empty string for missing keys, so entries that lack
                    // some fields still load.
                    String name = jo.optString("name");
                    String engine = jo.optString("engine");
                    String img = jo.optString("img");
                    String des = jo.optString("des");
                    String api = jo.optString("api");
                    String id = jo.optString("id");
                    add(new FavoriteMovie(name, engine, img, des, null, api, id));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * 以构造函数读取的格式输出
     */
    private String readJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (FavoriteMovie movie : this) {
                JSONObject jo = new JSONObject();
                jo.put("name", movie.getName());
                jo.put("engine", movie.getEngine());
                jo.put("img", movie.getImg());
                jo.put("des", movie.getDes());
                jo.put("api", movie.getApi());
                jo.put("id", movie.getId());
                jsonArray.put(jo);
            }
        } catch (Exception e) { e.printStackTrace(); }
        return jsonArray.toString();
    }

    /**
     * Removes by index rather than by object, then rewrites the whole cache.
     */
    public void removeAt(int index) {
        remove(index);
        load(context);
    }

    /**
     * 把列表写入 favor_movie.db
     */
    public void load(Context context) {
        ResourceCache.updateCache(context, FILE_NAME, readJson());
    }

    /**
     * 收藏；已有同一 id 时返回 false
     */
    public boolean addFavorite(String id, String title) {
        // A linear scan by id that stops at the first match; id must not be null.
        for (FavoriteMovie movie : this) {
            if (id.equals(movie.getId())) {
                return false;
            }
        }
        // Only the title and id are known here, so the other text fields are stored as empty
        // strings.
        add(new FavoriteMovie(title, "", "", "", null, "", id));
        load(context);
        return true;
    }

    /**
     * 取消收藏：来源接口（api）为 method、id 相同的项
     */
    public void removeFavorite(String id, String method) {
        // Walking backward keeps the indices of unvisited items valid during removal, so every
        // entry matching both id and api is removed. The cache is rewritten even when nothing
        // matched.
        for (int i = size() - 1; i >= 0; i--) {
            if (id.equals(get(i).getId()) && method.equals(get(i).getApi())) {
                remove(i);
            }
        }
        load(context);
    }
}
