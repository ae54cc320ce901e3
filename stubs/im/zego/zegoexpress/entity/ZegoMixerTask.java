// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoMixerTask {
    public String taskID;
    public java.util.ArrayList<ZegoMixerInput> inputList = new java.util.ArrayList<>();
    public java.util.ArrayList<ZegoMixerOutput> outputList = new java.util.ArrayList<>();
    public ZegoMixerVideoConfig videoConfig = new ZegoMixerVideoConfig();
    public ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();

    public ZegoMixerTask() {
    }

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }

    public void setVideoConfig(ZegoMixerVideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public void setAudioConfig(ZegoMixerAudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    public void setInputList(java.util.ArrayList<ZegoMixerInput> inputList) {
        this.inputList = inputList;
    }

    public void setOutputList(java.util.ArrayList<ZegoMixerOutput> outputList) {
        this.outputList = outputList;
    }
}
