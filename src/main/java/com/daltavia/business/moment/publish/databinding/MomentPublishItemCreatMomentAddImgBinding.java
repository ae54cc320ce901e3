/*
 * Base data binding for an image-item layout that passes the root view and a field count to
 * ViewDataBinding, then keeps the two spacer views it receives as firstBlock and lastBlock.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MomentPublishItemCreatMomentAddImgBinding extends ViewDataBinding {
    @NonNull
    public final View firstBlock;
    @NonNull
    public final View lastBlock;

    /**
     * The subclass fills these parameters from bindings slots 3, 6, 4, 2, 5, 1 and 7 in order, so
     * view2 is slot 1 and view3 is slot 7.
     */
    public MomentPublishItemCreatMomentAddImgBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, ImageView imageView3, View view2, View view3) {
        super(obj, view, i);
        this.firstBlock = view2;
        this.lastBlock = view3;
    }
}
