/*
 * Comparator for the time sort: orders channels by ascending channelNo, which
 * StorageUtil.loadChannelData assigns from each channel's line order.
 */
package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.Channel;

import java.util.Comparator;

class SortPopup$3$4 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$4(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * 按时间：频道加入列表的先后（频道号）
     */
    public int compareCount(Channel ch1, Channel ch2) {
        // Integer.compare cannot overflow, unlike subtracting the two ints.
        return Integer.compare(ch1.channelNo, ch2.channelNo);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareCount(((Channel)first), ((Channel)second));
    }
}
