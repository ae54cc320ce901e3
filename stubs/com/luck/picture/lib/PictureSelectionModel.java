/*
 * Options are set by chained calls after PictureSelector.openGallery. buildPictureFragment hands
 * this model to the fragment, which reads mimeType, imageSpanCount and isGif from it.
 */
package com.luck.picture.lib;

import android.os.Bundle;

/**
 * Stand-in for the picture selector's selection options (the library is not on Maven Central).
 * It keeps the options the stand-in gallery uses (media kind, maximum count, span count, gif) and
 * accepts the rest, which only tune the library's own crop, compress and preview screens.
 */
public final class PictureSelectionModel {
    final PictureSelector selector;
    final int mimeType;
    int maxSelectNum = 9;
    int imageSpanCount = 4;
    boolean isGif = true;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setOutputCameraPath(String path) { return this; }
    public PictureSelectionModel compress(boolean compress) { return this; }
    public PictureSelectionModel sizeMultiplier(float multiplier) { return this; }
    /**
     * The library caps multiple picking at this count and switches between single and multiple
     * picking through selectionMode. Here the count is only stored, selectionMode is ignored, and
     * the gallery returns one item per tap.
     */
    public PictureSelectionModel maxSelectNum(int max) { this.maxSelectNum = max; return this; }
    public PictureSelectionModel selectionMode(int mode) { return this; }
    public PictureSelectionModel previewImage(boolean preview) { return this; }
    public PictureSelectionModel previewVideo(boolean preview) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }
    public PictureSelectionModel isCamera(boolean camera) { return this; }
    public PictureSelectionModel setCameraBgColor(int color) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoom) { return this; }
    public PictureSelectionModel imageFormat(String format) { return this; }
    public PictureSelectionModel enableCrop(boolean crop) { return this; }
    public PictureSelectionModel isGif(boolean gif) { this.isGif = gif; return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel cropCompressQuality(int quality) { return this; }
    public PictureSelectionModel openClickSound(boolean sound) { return this; }
    public PictureSelectionModel previewEggs(boolean eggs) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { this.imageSpanCount = count; return this; }
    public PictureSelectionModel minimumCompressSize(int size) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel rotateEnabled(boolean enabled) { return this; }
    public PictureSelectionModel scaleEnabled(boolean enabled) { return this; }
    public PictureSelectionModel videoMaxSecond(int seconds) { return this; }
    public PictureSelectionModel recordVideoSecond(int seconds) { return this; }
    public PictureSelectionModel isDragFrame(boolean drag) { return this; }
    public PictureSelectionModel theme(int themeRes) { return this; }

    /**
     * The gallery as a fragment to embed; the callback gets the picked media in the intent's
     * "extra_result_media" list.
     */
    public PictureSelectorFragment buildPictureFragment(Bundle arguments, PictureSelectorFragment.OnResultCallback callback) {
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setArguments(arguments);
        fragment.setup(this, callback);
        return fragment;
    }
}
