/*
 * Holds one series category with the same JSON keys, field names and accessors as the movie
 * category model. It is a separate type, so a change to one does not carry over to the other.
 * isLocked and streamCount are private, and the other five fields are public.
 */
package com.garnorio.lionplus.data.model;

import json.Exposed;
import json.JsonField;

public class SeriesCategory {

    @Exposed
    @JsonField("category_name")
    public String catName;

    @Exposed
    @JsonField("id")
    public String catId;

    @Exposed
    @JsonField("category_icon")
    public String catIcon;

    @Exposed
    @JsonField("cat_order")
    public String catOrder;

    @Exposed
    @JsonField("parent_id")
    public String parentId;

    /**
     * Private, unlike the fields above; read it through getLocked, which may return null.
     */
    @Exposed
    @JsonField("isLocked")
    private Boolean isLocked;

    @Exposed
    @JsonField("stream_count")
    private Integer streamCount;


    /**
     * Parameters run id, name, icon, lock flag, count, order, parent, and each is stored without
     * checks, so null is accepted for any of them.
     */
    public SeriesCategory(String catId, String catName, String catIcon, Boolean isLocked, Integer streamCount, String catOrder, String parentId) {
        this.catId = catId;
        this.catName = catName;
        this.catIcon = catIcon;
        this.isLocked = isLocked;
        this.streamCount = streamCount;
        this.catOrder = catOrder;
        this.parentId = parentId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatOrder() {
        return catOrder;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getStreamCount() {
        return streamCount;
    }

    public void setCatIcon(String catIcon) {
        this.catIcon = catIcon;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatOrder(String catOrder) {
        this.catOrder = catOrder;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStreamCount(Integer streamCount) {
        this.streamCount = streamCount;
    }

    public String getCatIcon() {
        return catIcon;
    }
}
