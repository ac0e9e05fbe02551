/*
 * Holds one live-TV category as read from JSON, with each field bound by @JsonField to a key such
 * as category_name or ch_count and marked @Exposed. Every field is public and also has a plain
 * getter and setter, so callers may use either. Nothing is checked or converted on the way in or
 * out.
 */
package com.garnorio.lionplus.data.model;

import json.Exposed;
import json.JsonField;

public class LiveCategory {

    @Exposed
    @JsonField("category_name")
    public String categoryName;

    @Exposed
    @JsonField("category_type")
    public Integer categoryType;

    @Exposed
    @JsonField("category_icon")
    public String categoryIcon;

    /**
     * Stored as a String, unlike the Integer fields, so comparing two values compares text; for
     * example, "10" orders before "9".
     */
    @Exposed
    @JsonField("view_order")
    public String viewOrder;

    @Exposed
    @JsonField("ch_count")
    public Integer chCount;

    /**
     * The accessors for this field are getLocked and setLocked, and the value may be true, false
     * or null.
     */
    @Exposed
    @JsonField("isLocked")
    public Boolean isLocked;

    @Exposed
    @JsonField("parent")
    public Integer parent;

    @Exposed
    @JsonField("id")
    public String id;

    /**
     * Takes id first, although the field is declared last. Arguments are stored as given with no
     * null checks, so swapping two String arguments such as id and categoryName goes unnoticed.
     */
    public LiveCategory(String id, String categoryName, Integer categoryType, String categoryIcon, String viewOrder, Integer chCount, Boolean isLocked, Integer parent) {
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.categoryIcon = categoryIcon;
        this.viewOrder = viewOrder;
        this.chCount = chCount;
        this.isLocked = isLocked;
        this.parent = parent;
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public Integer getChCount() {
        return chCount;
    }

    public String getId() {
        return id;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public Integer getParent() {
        return parent;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public void setChCount(Integer chCount) {
        this.chCount = chCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setViewOrder(String viewOrder) {
        this.viewOrder = viewOrder;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }
}
