package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.Channel;

import java.util.Comparator;

/**
 * Raw Comparator. compare casts both arguments, so non-Channel elements throw ClassCastException.
 */
class SortPopup$3$4 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$4(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * Returns 0 for every pair, so a stable sort such as Collections.sort keeps the original
     * order.
     */
    public int compareCount(Channel ch1, Channel ch2) {
        return 0;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareCount(((Channel)first), ((Channel)second));
    }
}
