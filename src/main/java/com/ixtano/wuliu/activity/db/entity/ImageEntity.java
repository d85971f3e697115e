package com.ixtano.wuliu.activity.db.entity;

/**
 * One image of the device's gallery. An empty path stands for the camera cell.
 */
public class ImageEntity {
    private int id;
    private String name;
    private String path;

    public ImageEntity(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
