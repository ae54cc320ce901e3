package com.luck.picture.lib.config;

/**
 * Media kinds as {@link PictureMimeType#isPictureType(String)} reports them.
 */
public final class PictureConfig {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}
