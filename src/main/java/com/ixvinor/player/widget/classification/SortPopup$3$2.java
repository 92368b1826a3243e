package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.ChannelGroup;

import java.util.Comparator;

/**
 * Raw Comparator. compare casts both arguments, so non-ChannelGroup elements throw
 * ClassCastException.
 */
class SortPopup$3$2 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$2(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * Returns 0 for every pair, so a stable sort such as Collections.sort keeps the original
     * category order.
     */
    public int compareCategories(ChannelGroup chg1, ChannelGroup chg2) {
        return 0;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareCategories(((ChannelGroup)first), ((ChannelGroup)second));
    }
}
