/*
 * Keeps favorite entries as (type, pos) pairs in memory, loaded from a cached JSON array stored as
 * favor.db. contains does a linear scan. addItem and removeAt change only memory; save rewrites
 * the whole cache, and clearAll removes it.
 */
package com.ixvinor.player.cache;

import android.content.Context;

import com.ixvinor.player.util.ResourceCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 偏爱列表
 */
public class FavorList extends ArrayList<FavorItem> {
    /**
     * 是否包含
     *
     * @param type 类型
     * @param pos  位置
     * @return true包含，false不包含
     */
    public boolean contains(int type, int pos) {
        for (FavorItem item : this) {
            if (item.type == type && item.pos == pos) {
                return true;
            }
        }
        return false;
    }
    /**
     * 加载文件
     *
     * @return 字符串
     */
    private native String loadFile();

    private static String favorFileName = "favor.db"; // 偏爱文件名

    /**
     * 清空 偏爱
     *
     * @param context 上下文
     */
    public static void clearAll(Context context) {
        ResourceCache.removeCache(favorFileName, context);
    }

    public FavorList(Context context) {
        try {
            String cacheData = ResourceCache.readCache(context, favorFileName);
            // Missing or malformed cache data throws here and is ignored, leaving the list empty.
            // An error partway through keeps the entries already added.
            JSONArray jsonArray = new JSONArray(cacheData);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    // optInt returns 0 for a missing key, so an incomplete object becomes type 0
                    // or pos 0.
                    int type = jsonObj.optInt("type");
                    int pos = jsonObj.optInt("pos");
                    add(new FavorItem(type, pos));
                }
            }
        } catch (Exception e) { // ignore
        }
    }

    /**
     * 删除指定位置的数据
     *
     * @param pos 位置
     */
    public void removeAt(int pos) {
        // pos is a list index, not a FavorItem pos; the int argument selects remove(int index).
        remove(pos);
    }
    /**
     * 保存
     *
     * @param context 上下文
     */
    public void save(Context context) {
        StringBuilder json = new StringBuilder("[");
        for (FavorItem item : this) {
            // A comma goes in only once something follows "[", so two items give [{..},{..}] and
            // an empty list gives [].
            json.append(json.length() > 1 ? "," : "").append(item.toJsonString());
        }
        ResourceCache.updateCache(context, favorFileName, json.append("]").toString());
    }
    /**
     * 添加项
     *
     * @param type 类型
     * @param pos 位置
     */
    public void addItem(int type, int pos) {
        // No duplicate check is made, and contains still returns true for the pair.
        add(new FavorItem(type, pos));
    }

}
