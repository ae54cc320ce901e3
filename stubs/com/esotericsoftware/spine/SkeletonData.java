// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.List;

public class SkeletonData {
    private final String name;
    private final List<Animation> animations = new ArrayList<>();
    private final List<Skin> skins = new ArrayList<>();

    public SkeletonData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The skeleton's animations; none, since this stand-in reads no skeleton file. */
    public List<Animation> getAnimations() {
        return animations;
    }

    public List<Skin> getSkins() {
        return skins;
    }

    public Animation findAnimation(String animationName) {
        for (Animation a : animations) {
            if (a.getName().equals(animationName)) return a;
        }
        return null;
    }

    public Skin findSkin(String skinName) {
        for (Skin s : skins) {
            if (s.getName().equals(skinName)) return s;
        }
        return null;
    }
}
