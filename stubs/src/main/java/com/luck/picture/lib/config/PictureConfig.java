/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): config.PictureConfig, the constants the
 * app passes to the selection chain and checks in onActivityResult.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the app gives to forResult and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection modes for PictureSelectionModel.selectionMode(int). */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Media kind returned by PictureMimeType.ofImage(). */
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}
