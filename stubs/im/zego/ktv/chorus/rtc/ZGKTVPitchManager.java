// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

import im.zego.pitchview.model.ZGKTVPitch;
import java.util.concurrent.ConcurrentHashMap;

/** The standard pitch lines loaded so far, by song id. */
public class ZGKTVPitchManager {
    private static final ZGKTVPitchManager INSTANCE = new ZGKTVPitchManager();
    private final ConcurrentHashMap<String, ZGKTVPitch> pitches = new ConcurrentHashMap<>();

    public static ZGKTVPitchManager getInstance() {
        return INSTANCE;
    }

    public ZGKTVPitch getPitch(String key) {
        return key == null ? null : pitches.get(key);
    }

    public void putPitch(String key, ZGKTVPitch pitch) {
        if (key != null && pitch != null) pitches.put(key, pitch);
    }
}
