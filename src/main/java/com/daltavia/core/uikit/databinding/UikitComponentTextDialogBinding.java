/*
 * Holds typed references to the text dialog layout's views, so callers read fields instead of
 * repeating id lookups. inflate and inflateWithParent inflate
 * R.layout.uikit_component_text_dialog, optionally add it to a parent, and pass the root to bind.
 * bind looks up 21 child ids one by one under the root and builds the binding only when all are
 * found. The root must be a RelativeLayout, since bind casts it. Every field is final and set once
 * in the constructor, so a binding never changes which views it points to.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Each field is public and final, so callers read views directly, and none can be swapped after
 * bind returns.
 */
public final class UikitComponentTextDialogBinding implements ViewBinding {
    /**
     * The view passed to bind, stored without a lookup and returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed as plain View, so any widget class under R.id.divider_view satisfies bind.
     */
    @NonNull
    public final View dividerView;

    /**
     * bind throws if R.id.confirm_button is missing, so a binding built by bind never holds null
     * here.
     */
    @NonNull
    public final Button confirmButton;

    /**
     * bind assigns the lookup to a LinearLayout variable, so a different class under
     * R.id.button_container fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Found under R.id.icon_image; it must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * itemLayout1 and itemLayout2 come from R.id.item_layout1 and R.id.item_layout2; item1Text to
     * item4Text come from their matching item ids.
     */
    @NonNull
    public final RelativeLayout itemLayout1;

    @NonNull
    public final TextView item1Text;

    @NonNull
    public final TextView item2Text;

    @NonNull
    public final RelativeLayout itemLayout2;

    @NonNull
    public final TextView item3Text;

    @NonNull
    public final TextView item4Text;

    /**
     * A second plain View, found under R.id.divider_view2 independently of dividerView.
     */
    @NonNull
    public final View dividerView2;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The last id bind checks, so it is reached only when all twenty other lookups succeeded.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Stores each argument as given, with no null check and no check that the views sit under
     * rootView. The NonNull annotations are the only guard, so code that calls this directly
     * instead of through bind must pass real views. Argument order follows field order, with
     * rootView filling rootLayout.
     */
    public UikitComponentTextDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerView, @NonNull Button confirmButton,
            @NonNull LinearLayout buttonContainer, @NonNull View separatorView,
            @NonNull RelativeLayout titleLayout, @NonNull ImageView iconImage,
            @NonNull TextView messageText, @NonNull TextView titleText,
            @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull TextView captionText, @NonNull RelativeLayout itemLayout1,
            @NonNull TextView item1Text, @NonNull TextView item2Text,
            @NonNull RelativeLayout itemLayout2, @NonNull TextView item3Text,
            @NonNull TextView item4Text, @NonNull View dividerView2, @NonNull TextView footerText,
            @NonNull LinearLayout footerLayout, @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.confirmButton = confirmButton;
        this.buttonContainer = buttonContainer;
        this.separatorView = separatorView;
        this.titleLayout = titleLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.itemLayout1 = itemLayout1;
        this.item1Text = item1Text;
        this.item2Text = item2Text;
        this.itemLayout2 = itemLayout2;
        this.item3Text = item3Text;
        this.item4Text = item4Text;
        this.dividerView2 = dividerView2;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
    }

    /**
     * Always the RelativeLayout stored at construction; this is the view to add to a window or
     * parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so LayoutInflater applies no parent layout params to the root and
     * attaches nothing.
     */
    @NonNull
    public static UikitComponentTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * A given parent supplies layout params even when isAttach is false; isAttach true requires a
     * non-null parent, since addView is called on it.
     */
    @NonNull
    public static UikitComponentTextDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean isAttach) {
        // attachToRoot is fixed at false so inflate returns the layout's own root rather than
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.uikit_component_text_dialog, parent, false);
        if (isAttach) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child id throws only after the root has already
        // joined parent.
        return bind(root);
    }

    /**
     * Looks up the 21 child ids in a fixed order, each nested inside the success of the one
     * before, and builds the binding only at the innermost level. Any null skips all remaining
     * lookups and falls out of the labelled block to the error path.
     */
    @NonNull
    public static UikitComponentTextDialogBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives to the error path.
        int id;
        // Control reaches the end of this block only when some lookup returned null; full success
        // returns from inside it.
        missingId: {
            // id is assigned before each lookup, so when a lookup fails id still names that view.
            // Example: if divider_view, confirm_button and button_container exist but
            // separator_view does not, id is R.id.separator_view when the block ends and the
            // exception names it.
            id = R.id.divider_view;
            // findChildViewById searches below rootView, not rootView itself, so the root's own id
            // never matches.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = R.id.confirm_button;
                Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.button_container;
                    LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (buttonContainer != null) {
                        id = R.id.separator_view;
                        View separatorView = ViewBindings.findChildViewById(rootView, id);
                        if (separatorView != null) {
                            id = R.id.title_layout;
                            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.icon_image;
                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = R.id.message_text;
                                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                    if (messageText != null) {
                                        id = R.id.title_text;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.content_layout;
                                            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (contentLayout != null) {
                                                id = R.id.subtitle_text;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = R.id.caption_text;
                                                    TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                    if (captionText != null) {
                                                        id = R.id.item_layout1;
                                                        RelativeLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (itemLayout1 != null) {
                                                            id = R.id.item1_text;
                                                            TextView item1Text = ViewBindings.findChildViewById(rootView, id);
                                                            if (item1Text != null) {
                                                                id = R.id.item2_text;
                                                                TextView item2Text = ViewBindings.findChildViewById(rootView, id);
                                                                if (item2Text != null) {
                                                                    id = R.id.item_layout2;
                                                                    RelativeLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemLayout2 != null) {
                                                                        id = R.id.item3_text;
                                                                        TextView item3Text = ViewBindings.findChildViewById(rootView, id);
                                                                        if (item3Text != null) {
                                                                            id = R.id.item4_text;
                                                                            TextView item4Text = ViewBindings.findChildViewById(rootView, id);
                                                                            if (item4Text != null) {
                                                                                id = R.id.divider_view2;
                                                                                View dividerView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (dividerView2 != null) {
                                                                                    id = R.id.footer_text;
                                                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (footerText != null) {
                                                                                        id = R.id.footer_layout;
                                                                                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerLayout != null) {
                                                                                            id = R.id.hint_text;
                                                                                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (hintText != null) {
                                                                                                // Reached only when all 21 lookups succeeded; the
                                                                                                // RelativeLayout cast of the root comes after them,
                                                                                                // so a wrong root type surfaces as
                                                                                                // ClassCastException only here.
                                                                                                return new UikitComponentTextDialogBinding((RelativeLayout) rootView,
                                                                                                        dividerView, confirmButton, buttonContainer, separatorView,
                                                                                                        titleLayout, iconImage, messageText, titleText, contentLayout,
                                                                                                        subtitleText, captionText, itemLayout1, item1Text, item2Text,
                                                                                                        itemLayout2, item3Text, item4Text, dividerView2, footerText,
                                                                                                        footerLayout, hintText);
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
        // getResourceName returns the package:type/entry form of the id and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a binding never exists with an absent view; the
        // message carries the name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
