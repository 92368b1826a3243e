/*
 * Holds one favorite entry: name, engine, image, description, API, id and optional categories. The
 * seven-argument constructor fills every field except the favorite flag, and the three-argument
 * one sets only the name, image and flag. getSubtitle builds the detail line shown under each
 * card.
 */
package com.ixvinor.player.recycleview.model;

import java.util.List;

public class FavoriteMovie {
    private String name;
    private String engine;
    private String img;
    private List<Category> categories;
    private String des;
    private String api;
    private String id;
    private boolean favorite;
    public FavoriteMovie(String name, String engine, String img, String des, List<Category> categories, String api, String id) {
        this.name = name;
        this.engine = engine;
        this.img = img;
        this.categories = categories;
        this.des = des;
        this.api = api;
        this.id = id;
    }

    public FavoriteMovie(String name, String img , boolean favorite) {
        this.name = name;
        this.img  = img;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public String getEngine() {
        return engine;
    }

    public String getImg() {
        return img;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getApi() { return api; }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    /**
     * 副标题：分类名（以 / 分隔），没有分类时为简介
     */
    public String getSubtitle() {
        // A null or empty category list falls back to the description, which may itself be null.
        if (categories == null || categories.isEmpty()) {
            return des;
        }
        StringBuilder subtitle = new StringBuilder();
        for (Category category : categories) {
            // A slash is added only before titles after the first, so titles A, B and C give
            // A/B/C.
            subtitle.append(subtitle.length() > 0 ? "/" : "").append(category.getTitle());
        }
        return subtitle.toString();
    }
}
