package com.ixvinor.player.recycleview.model;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ixvinor.player.util.ResourceCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Favorites are read once from the cached file when the list is constructed.
 */
public class FavoriteMovieList extends ArrayList<FavoriteMovie> {
    private static String FILE_NAME = "favor_movie.db";
    public FavoriteMovieList(Context context) {
        try {
            // The cached content must be a JSON array of objects with the keys name, engine, img,
            // des, api and id.
            String jsonString = ResourceCache.readCache(context, FILE_NAME);
            JSONArray jsonArray = new JSONArray(jsonString);
            if(jsonArray != null) {
                // Any exception stops parsing, and entries added before it stay. For example, if
                // the fourth element is not an object, the first three are kept.
                for(int i = 0;i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    // optString yields an empty string, not null, when a key is absent.
                    String name = jo.optString("name");
                    String engine = jo.optString("engine");
                    String img = jo.optString("img");
                    String des = jo.optString("des");
                    String api = jo.optString("api");
                    String id = jo.optString("id");
                    // Categories are not read from the file, so these entries carry null
                    // categories.
                    add(new FavoriteMovie(name, engine, img, des, null, api, id));
                }
            }
        } catch (Exception e) { ThrowableExtension.printStackTrace(e); }
    }

    private String readJson() { return null; }

    public void removeAt(int index) { }

    public void load(Context context) {
      }

    public boolean addFavorite(String id, String title) {
        return false;
    }

    public void removeFavorite(String id, String method) {
        
    }
}
