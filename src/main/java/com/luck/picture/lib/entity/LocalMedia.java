/*
 * Holds one picked media item: the source path, its MIME type and duration, the paths of its
 * compressed and cut copies with a flag for each, and its pixel width and height. Being
 * Serializable, it can be put into an Intent or a Bundle. Fields are read and written only through
 * plain getters and setters.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picture or video picked from the device: its path, MIME type and duration, plus the
 * compressed and cut copies made of it after picking.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    /**
     * Stays 0 when the no-argument constructor is used and it is never set.
     */
    private long duration;
    /**
     * The flags are stored apart from compressPath and cutPath; nothing here ties a flag to its
     * path being set.
     */
    private boolean compressed;
    private boolean cut;
    /**
     * Width and height stay 0 until set, and PictureMimeType.isLongImg treats a width of 0 as not
     * long.
     */
    private int width;
    private int height;

    public LocalMedia() {
    }

    /**
     * Sets only the path, duration and type; the copy paths stay null and both flags false.
     */
    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
