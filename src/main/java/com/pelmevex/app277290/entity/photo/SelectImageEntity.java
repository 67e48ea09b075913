package com.pelmevex.app277290.entity.photo;

import java.io.Serializable;

/** A local image in a preview: its path and whether it is chosen. */
public class SelectImageEntity implements Serializable {
    private String path;
    private boolean choose;

    public SelectImageEntity() {
    }

    public SelectImageEntity(String path, boolean choose) {
        this.path = path;
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
