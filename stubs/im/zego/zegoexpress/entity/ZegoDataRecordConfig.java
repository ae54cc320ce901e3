// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoDataRecordConfig {
    public String filePath;
    public im.zego.zegoexpress.constants.ZegoDataRecordType recordType = im.zego.zegoexpress.constants.ZegoDataRecordType.DEFAULT;
}
