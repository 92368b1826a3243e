/*
 * Pairs a type, which ChannelList uses as the list mode, with a position, and writes itself as a
 * small JSON object for FavorList.save.
 */
package com.ixvinor.player.cache;

public class FavorItem{
    public int type; // 类型
    public int pos; // 偏移
    public FavorItem(int type,int pos) {
        this.type = type;
        this.pos = pos;
    }

    /**
     * 转换成json串
     */
    public String toJsonString() {
        return "{\"type\":" + type + ",\"pos\":" + pos + "}";
    }
}
