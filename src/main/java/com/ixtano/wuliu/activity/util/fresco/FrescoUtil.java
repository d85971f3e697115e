package com.ixtano.wuliu.activity.util.fresco;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtil {

    /**
     * Loads the image at url (http(s):// or file://) into the view; a null url clears it.
     */
    public static void loadUrl(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }
}
