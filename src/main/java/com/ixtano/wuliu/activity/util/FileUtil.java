package com.ixtano.wuliu.activity.util;

import com.ixtano.wuliu.activity.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * The app's own folder on external storage (no storage permission needed), or its internal
     * files folder when that storage is missing; always ends with "/".
     */
    public static String getDataPath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static void createParentFolder(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Writes the text as UTF-8, replacing the file and creating its folders. A failure is only
     * logged.
     */
    public static void writeFile(String path, String content) {
        File file = new File(path);
        createParentFolder(file);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
