/*
 * An ArrayList of Classification built from ChannelList. load refreshes ChannelList's categories
 * and then appends one entry per category name, using the name as both the name and the key.
 */
package com.ixvinor.player.recycleview.model;

import android.content.Context;

import com.ixvinor.player.cache.ChannelList;

import java.util.ArrayList;

public class ClassificationList extends ArrayList<Classification>{
    public ClassificationList(Context context) {
        load();
    }

    /**
     * 每个频道列表一个分类
     */
    public void load() {
        ChannelList.loadCategories();
        for (String name : ChannelList.categoryNames) {
            Classification classification = new Classification();
            classification.setName(name);
            classification.setKey(name);
            // size() before add gives the zero-based index, so the first name gets 0 and the next
            // gets 1; on a later call the indices continue from the current size.
            classification.setIndex(size());
            add(classification);
        }
    }
}
