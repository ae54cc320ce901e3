/*
 * Wraps the live-room recommendation dialog view, whose root is a FrameLayout, so callers reach
 * its twenty-four children through typed fields. inflate creates the tree and passes it to bind.
 * bind resolves each child id in a fixed order, from backgroundImage through buttonText3, and
 * either passes them all to the constructor or throws, naming the first id it could not find. Each
 * lookup searches the whole tree under the root, not just its direct children, and the constructor
 * only stores what it gets.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Holds the views of the R.layout.echo_dialog_recom_live_room_center_new layout. Its root is a
 * FrameLayout, so getRoot returns that type, not a ConstraintLayout.
 */
public final class EchoDialogRecomLiveRoomCenterNewBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type; a layout whose root is of
     * another type throws ClassCastException at the end of bind.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView decorImage1;

    @NonNull
    public final ImageView decorImage2;

    @NonNull
    public final ImageView decorImage3;

    @NonNull
    public final ImageView decorImage4;

    @NonNull
    public final ImageView decorImage5;

    /**
     * Only views with the listed ids are reachable through the binding; any other children of
     * these containers still need their own lookups.
     */
    @NonNull
    public final LinearLayout itemLayout1;

    @NonNull
    public final LinearLayout itemLayout2;

    @NonNull
    public final LinearLayout itemLayout3;

    @NonNull
    public final UiKitSVGAImageView effectView1;

    @NonNull
    public final UiKitSVGAImageView effectView2;

    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    @NonNull
    public final TextView labelText4;

    @NonNull
    public final TextView labelText5;

    /**
     * The three buttons are typed StateTextView, unlike the five labels, which are plain TextView.
     * bind casts each lookup to the declared type, so the layout must use matching view classes.
     */
    @NonNull
    public final StateTextView buttonText1;

    @NonNull
    public final StateTextView buttonText2;

    @NonNull
    public final StateTextView buttonText3;

    /**
     * Takes the twenty-five views in the same order bind finds them, root first. Because parameter
     * types repeat, such as five ImageViews in a row, swapping two arguments still compiles, so
     * this order must stay in step with bind's call.
     */
    public EchoDialogRecomLiveRoomCenterNewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull FrameLayout avatarFrame,
            @NonNull UiKitAvatarView avatarView, @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView badgeImage,
            @NonNull ImageView decorImage1, @NonNull ImageView decorImage2,
            @NonNull ImageView decorImage3, @NonNull ImageView decorImage4,
            @NonNull ImageView decorImage5, @NonNull LinearLayout itemLayout1,
            @NonNull LinearLayout itemLayout2, @NonNull LinearLayout itemLayout3,
            @NonNull UiKitSVGAImageView effectView1, @NonNull UiKitSVGAImageView effectView2,
            @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3,
            @NonNull TextView labelText4, @NonNull TextView labelText5,
            @NonNull StateTextView buttonText1, @NonNull StateTextView buttonText2,
            @NonNull StateTextView buttonText3) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.avatarFrame = avatarFrame;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.decorImage1 = decorImage1;
        this.decorImage2 = decorImage2;
        this.decorImage3 = decorImage3;
        this.decorImage4 = decorImage4;
        this.decorImage5 = decorImage5;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.effectView1 = effectView1;
        this.effectView2 = effectView2;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
        this.buttonText3 = buttonText3;
    }

    /**
     * The covariant FrameLayout return type lets callers use FrameLayout methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoDialogRecomLiveRoomCenterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the layout's own root; the parent, if any,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.echo_dialog_recom_live_room_center_new, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoDialogRecomLiveRoomCenterNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Any break jumps past the return to the throw with id holding the failed lookup's id. The
        // order below decides which view is reported when several are absent: if both decorImage2
        // and labelText4 were missing, only decorImage2 is named.
        missingId: {
            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.avatarFrame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            // avatarView is cast to UiKitAvatarView on assignment; a view with this id of another
            // class throws ClassCastException here, not the missing-view NullPointerException.
            id = R.id.avatarView;
            UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // decorImage1 to decorImage5 are five separate lookups, and none is optional, so
            // removing any of them from the layout makes bind throw.
            id = R.id.decorImage1;
            ImageView decorImage1 = ViewBindings.findChildViewById(rootView, id);
            if (decorImage1 == null) {
                break missingId;
            }

            id = R.id.decorImage2;
            ImageView decorImage2 = ViewBindings.findChildViewById(rootView, id);
            if (decorImage2 == null) {
                break missingId;
            }

            id = R.id.decorImage3;
            ImageView decorImage3 = ViewBindings.findChildViewById(rootView, id);
            if (decorImage3 == null) {
                break missingId;
            }

            id = R.id.decorImage4;
            ImageView decorImage4 = ViewBindings.findChildViewById(rootView, id);
            if (decorImage4 == null) {
                break missingId;
            }

            id = R.id.decorImage5;
            ImageView decorImage5 = ViewBindings.findChildViewById(rootView, id);
            if (decorImage5 == null) {
                break missingId;
            }

            id = R.id.itemLayout1;
            LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout1 == null) {
                break missingId;
            }

            id = R.id.itemLayout2;
            LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout2 == null) {
                break missingId;
            }

            id = R.id.itemLayout3;
            LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout3 == null) {
                break missingId;
            }

            // The two effect views are cast to UiKitSVGAImageView, and the same ClassCastException
            // rule as for avatarView applies.
            id = R.id.effectView1;
            UiKitSVGAImageView effectView1 = ViewBindings.findChildViewById(rootView, id);
            if (effectView1 == null) {
                break missingId;
            }

            id = R.id.effectView2;
            UiKitSVGAImageView effectView2 = ViewBindings.findChildViewById(rootView, id);
            if (effectView2 == null) {
                break missingId;
            }

            id = R.id.labelText1;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.labelText2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.labelText3;
            TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = R.id.labelText4;
            TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = R.id.labelText5;
            TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            // The buttons are cast to StateTextView, while the five labels above only need to be a
            // TextView or a subclass of it.
            id = R.id.buttonText1;
            StateTextView buttonText1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonText1 == null) {
                break missingId;
            }

            id = R.id.buttonText2;
            StateTextView buttonText2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonText2 == null) {
                break missingId;
            }

            id = R.id.buttonText3;
            StateTextView buttonText3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonText3 == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed. The root is cast to FrameLayout
            // last, so a root of another type fails after the full search rather than at the
            // start.
            return new EchoDialogRecomLiveRoomCenterNewBinding((FrameLayout) rootView,
                    backgroundImage, avatarFrame, avatarView, cardView, contentLayout, badgeImage,
                    decorImage1, decorImage2, decorImage3, decorImage4, decorImage5, itemLayout1,
                    itemLayout2, itemLayout3, effectView1, effectView2, labelText1, labelText2,
                    labelText3, labelText4, labelText5, buttonText1, buttonText2, buttonText3);
        }
        // getResourceName turns the stored id into its resource name for the message; an id with
        // no resource entry would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
