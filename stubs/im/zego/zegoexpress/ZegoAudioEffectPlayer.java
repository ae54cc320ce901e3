// Stand-in for the ZEGO Express SDK's audio effect player (the SDK is not on Maven Central): keeps
// which effects were started and plays no sound.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import java.util.HashMap;
import java.util.Map;

public class ZegoAudioEffectPlayer {
    private final Map<Integer, String> playing = new HashMap<>();

    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        playing.put(audioEffectID, path);
    }

    public void stop(int audioEffectID) {
        playing.remove(audioEffectID);
    }

    public void stopAll() {
        playing.clear();
    }
}
