/*
 * Binds the item_six_room_list_tt row layout, whose ConstraintLayout root holds an avatar, four
 * icons, two inner constraint layouts and four text views. inflate creates the row without
 * attaching it and passes it to bind. bind fetches eleven children by id in a fixed order and
 * fails on the first one that is absent. The root is stored twice, as rootView and as
 * contentLayout, so callers can use either name for the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemSixRoomListTtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * Same object as rootView: bind passes the root for both constructor arguments, so changes
     * made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final TextView firstText;
    /**
     * Filled from the view with id R.id.labelText, not from an id named after this field, so
     * renaming that id in the layout breaks this lookup.
     */
    @NonNull
    public final StateTextView firstStateText;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final StateTextView secondStateText;
    @NonNull
    public final ImageView thirdIcon;

    /**
     * Arguments are positional and partly interleaved with the fields. The second ConstraintLayout
     * becomes contentLayout, and the four ImageViews map in order to the first through fourth
     * icons. They are followed by firstLayout, secondLayout, firstStateText, firstText, secondText
     * and secondStateText; callers must keep this order.
     */
    public ItemSixRoomListTtBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull StateTextView stateTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull StateTextView stateTextView2) {
        this.rootView = constraintLayout;
        this.avatarImage = shapeableImageView;
        this.contentLayout = constraintLayout2;
        this.firstIcon = imageView;
        this.fourthIcon = imageView4;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.firstLayout = constraintLayout3;
        this.secondLayout = constraintLayout4;
        this.firstStateText = stateTextView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.secondStateText = stateTextView2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSixRoomListTtBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException ahead of the missing-view check.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // i always tracks the id just looked up. When a lookup returns null, the nesting falls
        // through to the throw with that id; for example, a missing thirdIcon yields a message
        // naming R.id.thirdIcon.
        int i = R.id.avatarImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.firstIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.secondIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.thirdIcon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.fourthIcon;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView4 != null) {
                            i = R.id.firstLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.secondLayout;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout2 != null) {
                                    i = R.id.labelText;
                                    StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                                    if (stateTextView != null) {
                                        i = R.id.firstText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.secondText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = R.id.secondStateText;
                                                StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                if (stateTextView2 != null) {
                                                    return new ItemSixRoomListTtBinding(rootLayout, rootLayout, shapeableImageView, imageView, imageView2, imageView3, imageView4, constraintLayout, constraintLayout2, stateTextView, textView2, textView3, stateTextView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // This line is only reached when some required child is null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSixRoomListTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent.
        // bind still receives the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_six_room_list_tt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
