// Stand-in for the Spine runtime for Android (spine-android, not on Maven Central): only the members
// the app calls. It parses no atlas or skeleton: a drawable holds the files it was made from and
// draws nothing.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.List;

/** A named set of attachments; a composed skin holds the skins added to it. */
public class Skin {
    private final String name;
    private final List<Skin> parts = new ArrayList<>();

    public Skin(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSkin(Skin skin) {
        if (skin != null) parts.add(skin);
    }

    public List<Skin> getSkins() {
        return parts;
    }
}
