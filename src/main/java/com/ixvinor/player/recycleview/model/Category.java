/*
 * Holds a category's display title and its key; the title feeds CategoryAdapter rows and the
 * subtitles built by FavoriteMovie.
 */
package com.ixvinor.player.recycleview.model;

public class Category {
    private String title;
    private String key;
    private boolean checked;
    public Category(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }
}
