// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.model;

/** One sound effect choice: its icon, name and whether it is selected. */
public class EffectsItemInfo {
    private int resId;
    private String itemName;
    private boolean isSelected;

    public EffectsItemInfo() {
    }

    public EffectsItemInfo(int resId, String itemName, boolean isSelected) {
        this.resId = resId;
        this.itemName = itemName;
        this.isSelected = isSelected;
    }

    public int getResId() { return resId; }
    public String getItemName() { return itemName; }
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean selected) { this.isSelected = selected; }
}
