package com.ixvinor.player.recycleview.model;

import java.util.List;

/**
 * One favorite movie entry. It is built either in full or in a short form with only name, image
 * and favorite flag.
 */
public class FavoriteMovie {
    private String name;
    private String engine;
    private String img;
    private List<Category> categories;
    private String des;
    private String api;
    private String id;
    private boolean favorite;
    /**
     * Full form. The favorite flag is not set here, so it stays false.
     */
    public FavoriteMovie(String name, String engine, String img, String des, List<Category> categories, String api, String id) {
        this.name = name;
        this.engine = engine;
        this.img = img;
        this.categories = categories;
        this.des = des;
        this.api = api;
        this.id = id;
    }

    /**
     * Short form. Only name, img and favorite are set; engine, des, api, id and categories stay
     * null.
     */
    public FavoriteMovie(String name, String img , boolean favorite) {
        this.name = name;
        this.img  = img;
        this.favorite = favorite;
    }

    public String getId() {
        return null;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFavorite() {
        return false;
    }

    public String getEngine() {
        return null;
    }

    public String getImg() {
        return null;
    }

    public List<Category> getCategories() {
        return null;
    }

    public String getApi() { return null; }

    public String getDes() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }
}
