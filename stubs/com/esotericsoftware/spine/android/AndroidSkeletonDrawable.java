// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine.android;

import android.content.Context;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

import java.io.File;

public class AndroidSkeletonDrawable {
    private final AndroidTextureAtlas atlas;
    private final SkeletonData skeletonData;
    private final Skeleton skeleton;
    private final AnimationStateData animationStateData;
    private final AnimationState animationState;

    public AndroidSkeletonDrawable(AndroidTextureAtlas atlas, SkeletonData skeletonData) {
        this.atlas = atlas;
        this.skeletonData = skeletonData;
        this.skeleton = new Skeleton(skeletonData);
        this.animationStateData = new AnimationStateData(skeletonData);
        this.animationState = new AnimationState(animationStateData);
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public AnimationStateData getAnimationStateData() {
        return animationStateData;
    }

    public AnimationState getAnimationState() {
        return animationState;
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
