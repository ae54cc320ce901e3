// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.model;

/** One volume slider: its name, current value and maximum. */
public class VolumeAdjustInfo {
    private String itemName;
    private int progress;
    private int maxProgress = 100;

    public VolumeAdjustInfo() {
    }

    public VolumeAdjustInfo(String itemName, int progress, int maxProgress) {
        this.itemName = itemName;
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    public String getItemName() { return itemName; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getMaxProgress() { return maxProgress; }
}
