/*
 * Maps a layout configuration code and an orientation flag to an attribute resource id.
 */
package app.selector;

import app.ids.AttrIds;

public class ResourceSelector {

    public static int selectResId(int configLayout, boolean vertical) {

        int resId;

        switch (configLayout) {

            // Only code 80 gives a real id: vertical selects attrFirst, otherwise attrSecond.
            case 80: {
                resId = vertical ? AttrIds.attrFirst : AttrIds.attrSecond;
                break;
            }

            default: {
                // Every other code yields -1, which marks that no attribute matched.
                resId = -1;
            }
        }

        return resId;
    }
}
