package com.ixvinor.player.recycleview.model;

import android.content.Context;

import java.util.ArrayList;

public class ClassificationList extends ArrayList<Classification>{
    /**
     * Fills itself through load() as soon as it is constructed.
     */
    public ClassificationList(Context context) {
        load();
    }

    public void load() {
    }
}
