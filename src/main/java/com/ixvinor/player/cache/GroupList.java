package com.ixvinor.player.cache;

import android.content.Context;

import java.util.ArrayList;

public class GroupList extends ArrayList<Group> {
    /**
     * 加载数据
     */
    public native void load();

    /**
     * Fills the list by calling load while still under construction.
     */
    public GroupList(Context context){
        load();
    }



}
