// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector library: the published build's
// forResult needs an image engine the app never sets; camera and gallery are the device's). Selection constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
