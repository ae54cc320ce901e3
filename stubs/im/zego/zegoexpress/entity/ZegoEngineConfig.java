// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoEngineConfig {
    public java.util.HashMap<String, String> advancedConfig = new java.util.HashMap<>();
    public ZegoLogConfig logConfig;
}
