package com.luck.picture.lib;

import android.app.Activity;

/**
 * Stand-in for the picture selector library's entry point (the library is not on Maven Central):
 * starts a selection for an activity.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    /** A gallery selection of the given media kind (PictureMimeType.ofImage(), ...). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }
}
