/*
 * Gives typed access to the views of the conversation bottom menu layout, so callers never look
 * them up themselves. inflate builds the view tree from the layout resource, can add it to a
 * parent, and then hands it to bind. bind finds each required child by id and stops at the first
 * one that is absent, throwing a NullPointerException that carries that view's resource name. A
 * successful bind passes all sixteen child views and the LinearLayout root to the constructor, and
 * its public final fields never change after that.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSwitchButton;


public final class DialogConversationMenuBottomBinding implements ViewBinding {
    /**
     * Root of the inflated menu. bind casts the view it is given to LinearLayout only after every
     * child is found, so a root of any other type fails with ClassCastException at that point.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView pinIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView blockIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView reportIcon;

    @NonNull
    public final ConstraintLayout pinLayout;

    @NonNull
    public final ConstraintLayout muteLayout;

    @NonNull
    public final ConstraintLayout deleteLayout;

    @NonNull
    public final ConstraintLayout blockLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final ConstraintLayout reportLayout;

    @NonNull
    public final UiKitSwitchButton muteSwitch;

    @NonNull
    public final UiKitSwitchButton notifySwitch;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each reference as given, with no checks. Only bind verifies that none is null, so
     * code that calls this directly must supply real views itself.
     */
    public DialogConversationMenuBottomBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull ImageView pinIcon,
            @NonNull ImageView muteIcon,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView blockIcon,
            @NonNull ImageView shareIcon,
            @NonNull ImageView reportIcon,
            @NonNull ConstraintLayout pinLayout,
            @NonNull ConstraintLayout muteLayout,
            @NonNull ConstraintLayout deleteLayout,
            @NonNull ConstraintLayout blockLayout,
            @NonNull ConstraintLayout shareLayout,
            @NonNull ConstraintLayout reportLayout,
            @NonNull UiKitSwitchButton muteSwitch,
            @NonNull UiKitSwitchButton notifySwitch,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.pinIcon = pinIcon;
        this.muteIcon = muteIcon;
        this.deleteIcon = deleteIcon;
        this.blockIcon = blockIcon;
        this.shareIcon = shareIcon;
        this.reportIcon = reportIcon;
        this.pinLayout = pinLayout;
        this.muteLayout = muteLayout;
        this.deleteLayout = deleteLayout;
        this.blockLayout = blockLayout;
        this.shareLayout = shareLayout;
        this.reportLayout = reportLayout;
        this.muteSwitch = muteSwitch;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException. When it is false, parent may be null and the root comes back detached.
     */
    @NonNull
    public static DialogConversationMenuBottomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent, if given, only supplies layout params to that root.
        View root = inflater.inflate(R.layout.dialog_conversation_menu_bottom, parent, false);
        if (attachToParent) {
            // Adding the view by hand afterwards keeps root pointing at the menu view, so bind
            // below gets the menu and not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains all sixteen ids. The lookups run in field order, and
     * the first id that is absent decides the error message.
     */
    @NonNull
    public static DialogConversationMenuBottomBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the missing view,
        // which is why it is declared outside the labeled block.
        int id;
        // A break out of this block skips the constructor and falls through to the error path, so
        // only a complete set of views reaches the return.
        missingId: {
        id = R.id.divider;
        // findChildViewById searches the root's descendants and returns null, rather than
        // throwing, when no view has this id.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if(divider == null) {
            break missingId;
        }

        id = R.id.pin_icon;
        ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
        if(pinIcon == null) {
            break missingId;
        }

        id = R.id.mute_icon;
        ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
        if(muteIcon == null) {
            break missingId;
        }

        id = R.id.delete_icon;
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if(deleteIcon == null) {
            break missingId;
        }

        id = R.id.block_icon;
        ImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
        if(blockIcon == null) {
            break missingId;
        }

        id = R.id.share_icon;
        ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
        if(shareIcon == null) {
            break missingId;
        }

        id = R.id.report_icon;
        ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
        if(reportIcon == null) {
            break missingId;
        }

        id = R.id.pin_layout;
        ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
        if(pinLayout == null) {
            break missingId;
        }

        id = R.id.mute_layout;
        ConstraintLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
        if(muteLayout == null) {
            break missingId;
        }

        id = R.id.delete_layout;
        ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
        if(deleteLayout == null) {
            break missingId;
        }

        id = R.id.block_layout;
        ConstraintLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
        if(blockLayout == null) {
            break missingId;
        }

        id = R.id.share_layout;
        ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
        if(shareLayout == null) {
            break missingId;
        }

        id = R.id.report_layout;
        ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
        if(reportLayout == null) {
            break missingId;
        }

        id = R.id.mute_switch;
        UiKitSwitchButton muteSwitch = ViewBindings.findChildViewById(rootView, id);
        if(muteSwitch == null) {
            break missingId;
        }

        id = R.id.notify_switch;
        UiKitSwitchButton notifySwitch = ViewBindings.findChildViewById(rootView, id);
        if(notifySwitch == null) {
            break missingId;
        }

        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if(titleText == null) {
            break missingId;
        }

        // Argument order must match the constructor's parameters. Many of them share a type, so a
        // swap would still compile and wire the wrong views.
        return new DialogConversationMenuBottomBinding((LinearLayout) rootView, divider, pinIcon,
                muteIcon, deleteIcon, blockIcon, shareIcon, reportIcon, pinLayout, muteLayout,
                deleteLayout, blockLayout, shareLayout, reportLayout, muteSwitch, notifySwitch,
                titleText);
        }
        // Turns the numeric id into its full resource name. For example, a missing pin_icon gives
        // a name ending in id/pin_icon, so the message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
