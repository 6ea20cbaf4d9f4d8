/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): entity.LocalMedia, one picked file as
 * PictureSelector.obtainMultipleResult hands it back.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    /** Absolute path of the picked file on this device. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Path of the file to upload. The stand-in compresses nothing: obtainMultipleResult sets it to
     * the picked file itself.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
