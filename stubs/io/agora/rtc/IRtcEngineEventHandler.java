// Stand-in for the Agora RTC SDK's event handler (the SDK is not had here): the nested stats types
// and the fields the app reads, no engine behind them.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class RtcStats {
    }

    public static class RemoteVideoStats {
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
    }

    public static class RemoteAudioStats {
    }

    public static class LocalVideoStats {
    }

    public static class LastmileProbeResult {
    }
}
