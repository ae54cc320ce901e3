/*
 * Pairs an integer type code with a selected flag; both fields are public, so they can be changed
 * without the getters.
 */
package im.zego.ktv.chorus.model;

public class AdjustTypeBean {
    public boolean mIsSelected;
    public int mType;

    public AdjustTypeBean( boolean mIsSelected, int mType) {
        this.mIsSelected = mIsSelected;
        this.mType = mType;
    }

    public boolean getSelected() {
        return mIsSelected;
    }



    public int getType() {
        return mType;
    }


}
