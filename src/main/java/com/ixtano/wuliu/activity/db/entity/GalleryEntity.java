package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * An uploaded file: id is what forms store, url is what the screens display.
 */
public class GalleryEntity implements Serializable {
    public String id;
    public String url;

    /**
     * Returns the last path segment of url minus its final four characters (the extension), e.g.
     * "a/b/123.jpg" gives "123". Null or empty input gives "", and a segment of four or fewer
     * characters is returned whole.
     */
    public String getImageUrlId(String url) {
        String id = "";
        String[] dataArr;
        if (url != null && url.length() > 0) {
            dataArr = url.split("/");
            if (dataArr.length > 0) {
                id = dataArr[dataArr.length - 1];
            }
        }
        if (id.length() > 4) {
            id = id.substring(0, id.length() - 4);
        }
        return id;
    }
}
