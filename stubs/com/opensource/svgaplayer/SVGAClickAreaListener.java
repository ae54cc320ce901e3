// Stand-in for SVGAPlayer (served only by JitPack, not Maven Central): the members the app calls.
package com.opensource.svgaplayer;

/** Told the key of the animation's image that was tapped. */
public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
