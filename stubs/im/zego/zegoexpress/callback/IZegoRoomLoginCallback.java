// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, org.json.JSONObject extendedData);
}
