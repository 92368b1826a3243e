/*
 * Comparator for the alphabetical channel sort. It compares names with SortPopup.collator, the
 * Chinese-locale collator, and breaks ties with SortPopup$3$3's plain compareTo.
 */
package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.Channel;

import java.util.Comparator;

class SortPopup$3$1 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$1(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * 按字母：中文排序规则比较频道名，相同时按字符
     */
    public int compareChannels(Channel first, Channel second) {
        int result = SortPopup.collator.compare(first.name, second.name);
        // compareTo returns 0 only for identical names, so names the collator treats as equal
        // still get a fixed order.
        return result != 0 ? result : new SortPopup$3$3(outer).compareNames(first, second);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareChannels(((Channel)first), ((Channel)second));
    }
}
