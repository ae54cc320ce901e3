package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Sorts a picked file's MIME type into image, video or audio.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** 1 for an image, 2 for a video, 3 for audio; anything unknown counts as an image. */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return PictureConfig.TYPE_IMAGE;
        }
        if (pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        return pictureType != null && (pictureType.equals("image/gif") || pictureType.equals("image/GIF"));
    }

    /** A picture more than three times as tall as it is wide. */
    public static boolean isLongImg(LocalMedia media) {
        if (media == null) {
            return false;
        }
        int width = media.getWidth();
        int height = media.getHeight();
        return width > 0 && height > width * 3;
    }
}
