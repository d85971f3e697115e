package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop of the shop list: name, address, distance from the driver and its pictures (the first
 * one is the icon).
 */
public class ShopDetailEntity implements Serializable {
    public String id;
    public String shopName;
    public String address;
    public DistanceEntity distance;
    public List<FileEntity> files;

    public static class FileEntity implements Serializable {
        public String id;
        public String filePath;
    }
}
