/*
 * A mutable entry with a name, key, selected flag and index, filled in through setters.
 * ClassificationList sets the index to the entry's position in the list when it loads.
 */
package com.ixvinor.player.recycleview.model;

public class Classification {
    private String name;
    private String key;
    private boolean selected;
    /**
     * Zero-based position the entry had in ClassificationList when it was added.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
