// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector library; camera and gallery are the
// device's): what kind of media the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images only: the gallery asks the device's picker for image/*. */
    public static int ofImage() {
        return 1;
    }
}
