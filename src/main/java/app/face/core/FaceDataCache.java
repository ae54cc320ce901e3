/*
 * Process-wide singleton holding the raw data of one capture run (token, front, back and face
 * images, environment bytes, frame list, extras) in public fields that callers read and write
 * directly; clear() drops it all between runs.
 */
package app.face.core;

import java.util.List;
import java.util.Map;

public class FaceDataCache {



    public static FaceDataCache instance;

    public static FaceDataCache getInstance() {
        if (instance == null) {

            synchronized (FaceDataCache.class) {
                if (instance == null) {
                    instance = new FaceDataCache();
                }
            }
        }
        return instance;
    }

    public void clear() {
        certifyToken = null;
        frontImage = null;
        backImage = null;
        faceImage = null;
        // Frames are emptied and then unset, but extras is only emptied, so the same map stays in
        // place.
        if (frames != null) {
            frames.clear();
        }
        frames = null;
        envData = null;
        if (extras != null) {
            extras.clear();
        }
    }

    public String certifyToken;

    public byte[] frontImage;
    public byte[] backImage;
    public byte[] faceImage;
    public byte[] envData;
    public List<byte[]> frames;
    public Map<String, Object> extras;
}
