// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector library; camera and gallery are the
// device's): one picked image as a local file path, with its compressed copy when one was made.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
