// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine;

/** The posed instance of a skeleton: holds the current skin; posing does nothing here. */
public class Skeleton {
    /** How physics constraints are applied when world transforms are computed. */
    public enum Physics {
        none, reset, update, pose
    }

    private final SkeletonData data;
    private Skin skin;

    public Skeleton(SkeletonData data) {
        this.data = data;
    }

    public SkeletonData getData() {
        return data;
    }

    public Skin getSkin() {
        return skin;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setSlotsToSetupPose() {
    }

    public void update(float delta) {
    }

    public void updateWorldTransform(Physics physics) {
    }
}
