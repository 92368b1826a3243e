package com.ixvinor.player.cache;

import java.util.ArrayList;

/**
 * 频道项
 *
 */
public class ChannelItem {
    public String name; // 名称
    public String url; // 地址
    public int index; // 索引
    /**
     * streams and note start as an empty list and an empty string, so a new item holds neither as
     * null.
     */
    public ArrayList<Channel> streams = new ArrayList<>(); // 数据流
    public String note = ""; // 注释
    public boolean favorite = false; // 偏好
    public boolean checked = false; // 已检查
    /**
     * 获取标题
     *
     * @param index 索引
     * @return 标题
     */
    public String getTitleAt(int index) {
        return (index + 1) + "  " + name;
    }
}
