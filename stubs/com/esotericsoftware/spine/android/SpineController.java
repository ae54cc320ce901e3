// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine.android;

/** Controls one SpineView: told once the view has its drawable. */
public class SpineController {
    /** Called once a drawable is loaded into the controlled view. */
    public interface OnInitialized {
        void onInitialized(SpineController controller);
    }

    private final OnInitialized onInitialized;
    private AndroidSkeletonDrawable drawable;

    public SpineController(OnInitialized onInitialized) {
        this.onInitialized = onInitialized;
    }

    public AndroidSkeletonDrawable getDrawable() {
        return drawable;
    }

    public boolean isInitialized() {
        return drawable != null;
    }

    void init(AndroidSkeletonDrawable drawable) {
        this.drawable = drawable;
        if (onInitialized != null) onInitialized.onInitialized(this);
    }
}
