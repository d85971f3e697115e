/*
 * Queries the device's image store through the content resolver, newest first. Each row becomes an
 * ImageEntity built from the id, display name and data path, in that column order.
 */
package com.ixtano.wuliu.activity.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixtano.wuliu.activity.db.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageUtil {

    /**
     * The device gallery's images, newest first, at most maxCount of them.
     */
    public static List<ImageEntity> getImagesCursor(Context context, int maxCount) {
        List<ImageEntity> list = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            // The size check runs after moveToNext, so with maxCount 0 or less the loop stops at
            // once and the list stays empty.
            while (cursor.moveToNext() && list.size() < maxCount) {
                list.add(new ImageEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
