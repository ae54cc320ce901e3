/*
 * Holds direct references to the views of the item_comment_praise layout, so callers reach each
 * widget without searching the tree again. inflate builds the view tree from that layout and hands
 * it to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The constructor stores every view in a
 * final field. itemLayout, baseLayout and root all end up as the same object as the root view.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;


public final class ItemCommentPraiseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final UiKitEmojiconTextView contentText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView praiseIcon;

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final UiKitEmojiconTextView nameText;

    @NonNull
    public final TextView praiseCountText;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

  /**
   * baseLayout is not a constructor parameter; it is filled from itemLayout, so both names refer
   * to one widget.
   */
  @NonNull
  public final RelativeLayout baseLayout;

    public ItemCommentPraiseBinding(@NonNull RelativeLayout root, @NonNull ImageView avatarImage,
            @NonNull RelativeLayout itemLayout, @NonNull View divider,
            @NonNull UiKitEmojiconTextView contentText, @NonNull CardView cardView,
            @NonNull TextView timeText, @NonNull LinearLayout actionLayout,
            @NonNull ImageView praiseIcon, @NonNull RelativeLayout nameLayout,
            @NonNull UiKitEmojiconTextView nameText, @NonNull TextView praiseCountText,
            @NonNull View separatorTop, @NonNull View separatorBottom) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.contentText = contentText;
        this.cardView = cardView;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
        this.praiseIcon = praiseIcon;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.praiseCountText = praiseCountText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    // Assigning from itemLayout instead of doing a separate lookup makes baseLayout the same
    // instance as itemLayout; when built through bind, both are also the root.
    this.baseLayout = itemLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Through bind, root is rootView cast to RelativeLayout, so this returns the top of the
        // inflated tree rather than any looked-up child.
        return root;
    }

    @NonNull
    public static ItemCommentPraiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create layout params suited to
        // parent without adding the view; the add happens below only when asked, so the tree
        // handed to bind is the same either way.
        View root = inflater.inflate(R.layout.item_comment_praise, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so if bind then throws for a missing view, the
            // view has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentPraiseBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup one jump target, the error path after the
        // block; reaching the return inside means all twelve lookups found a view.
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // itemLayout is not looked up by id; it is the root view itself cast, so a root that
            // is not a RelativeLayout fails here with ClassCastException instead of the
            // missing-view error.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.contentText;
            UiKitEmojiconTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.praiseIcon;
            ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
            if (praiseIcon == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            UiKitEmojiconTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.praiseCountText;
            TextView praiseCountText = ViewBindings.findChildViewById(rootView, id);
            if (praiseCountText == null) {
                break missingId;
            }

            id = R.id.separatorTop;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }

            id = R.id.separatorBottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            // The root is cast again for the root field, so root and itemLayout are the same
            // object.
            return new ItemCommentPraiseBinding((RelativeLayout) rootView, avatarImage, itemLayout,
                    divider, contentText, cardView, timeText, actionLayout, praiseIcon, nameLayout,
                    nameText, praiseCountText, separatorTop, separatorBottom);
        }
        // id still holds the value set just before the failed lookup; for example, if timeText is
        // absent, id is R.id.timeText and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first missing view, so only one id is reported even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
