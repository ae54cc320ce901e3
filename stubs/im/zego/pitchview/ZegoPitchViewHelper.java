// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.pitchview;

import im.zego.pitchview.model.ZGKTVPitch;
import java.util.ArrayList;
import java.util.List;

public class ZegoPitchViewHelper {
    /** The pitch points of a standard pitch line, in time order. */
    public static List<ZGKTVPitch.PitchInfo> parsePitch(ZGKTVPitch pitch) {
        List<ZGKTVPitch.PitchInfo> list = new ArrayList<>();
        if (pitch != null && pitch.pitches != null) list.addAll(pitch.pitches);
        list.sort((a, b) -> Long.compare(a.begin_time, b.begin_time));
        return list;
    }
}
