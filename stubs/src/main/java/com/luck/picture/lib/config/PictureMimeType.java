/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): config.PictureMimeType, the media kind
 * and the picture format suffixes the app passes to the selection chain.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    /** Images only: the picker asks the system for "image/*". */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
