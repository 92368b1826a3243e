/*
 * Comparator ordering channels by String.compareTo on their names, which compares UTF-16 code
 * units, so "B" sorts before "a".
 */
package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.Channel;

import java.util.Comparator;

class SortPopup$3$3 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$3(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * 按字符比较频道名
     */
    public int compareNames(Channel first, Channel second) {
        // A null name on the first channel throws NullPointerException here.
        return first.name.compareTo(second.name);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareNames(((Channel)first), ((Channel)second));
    }
}
