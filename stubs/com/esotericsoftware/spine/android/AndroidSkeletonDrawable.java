// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine.android;

import android.content.Context;

import com.esotericsoftware.spine.SkeletonData;

import java.io.File;

public class AndroidSkeletonDrawable {
    private final AndroidTextureAtlas atlas;
    private final SkeletonData skeletonData;

    public AndroidSkeletonDrawable(AndroidTextureAtlas atlas, SkeletonData skeletonData) {
        this.atlas = atlas;
        this.skeletonData = skeletonData;
    }

    public AndroidTextureAtlas getAtlas() {
        return atlas;
    }

    public SkeletonData getSkeletonData() {
        return skeletonData;
    }

    /** Throws when either file is missing, as the runtime does when it cannot read them. */
    public static AndroidSkeletonDrawable fromFile(File atlasFile, File skeletonFile) {
        if (atlasFile == null || !atlasFile.exists() || skeletonFile == null || !skeletonFile.exists()) {
            throw new RuntimeException("spine files not found: " + atlasFile + ", " + skeletonFile);
        }
        return new AndroidSkeletonDrawable(new AndroidTextureAtlas(atlasFile.getPath()), new SkeletonData(skeletonFile.getPath()));
    }

    public static AndroidSkeletonDrawable fromAsset(String atlasFileName, String skeletonFileName, Context context) {
        return new AndroidSkeletonDrawable(new AndroidTextureAtlas(atlasFileName), new SkeletonData(skeletonFileName));
    }
}
