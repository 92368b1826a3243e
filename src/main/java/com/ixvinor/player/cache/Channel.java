/*
 * Plain data holder for one channel entry: its name, number, enabled flag, logo and a list of
 * tags.
 */
package com.ixvinor.player.cache;

import java.util.ArrayList;

public class Channel {

    public String name; // 名称

    public int channelNo; // 频道号

    public boolean enabled; // 启用

    public String logo; // 图标

    public ArrayList<String> tags = new ArrayList<>(); // 标签

}
