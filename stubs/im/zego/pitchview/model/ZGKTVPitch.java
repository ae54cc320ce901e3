// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.pitchview.model;

import java.util.ArrayList;
import java.util.List;

/** A song's standard pitch line, as the music service returns it (JSON). */
public class ZGKTVPitch {
    public static class PitchInfo {
        public long begin_time;
        public long duration;
        public int value;
    }

    public List<PitchInfo> pitches = new ArrayList<>();
}
