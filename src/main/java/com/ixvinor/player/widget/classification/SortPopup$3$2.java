/*
 * Comparator for channel groups that compares their names with SortPopup.collator, the
 * Chinese-locale collator; with no tie-breaker, names it treats as equal compare as 0.
 */
package com.ixvinor.player.widget.classification;

import com.ixvinor.player.widget.classification.model.ChannelGroup;

import java.util.Comparator;

class SortPopup$3$2 implements Comparator {
    final SortPopup$3 outer;
    SortPopup$3$2(SortPopup$3 listener) {
        outer = listener;
    }

    /**
     * 按字母：中文排序规则比较分类名
     */
    public int compareCategories(ChannelGroup chg1, ChannelGroup chg2) {
        return SortPopup.collator.compare(chg1.getName(), chg2.getName());
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareCategories(((ChannelGroup)first), ((ChannelGroup)second));
    }
}
