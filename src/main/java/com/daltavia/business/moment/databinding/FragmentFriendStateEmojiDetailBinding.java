/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. The static inflate method inflates the layout and hands its root to bind. bind
 * looks up 26 child views by ID in a fixed order, casts the root to a ConstraintLayout and passes
 * everything to the constructor. The first lookup that returns null ends binding with an exception
 * naming that ID, so bind never returns a partly filled binding. Every field is final and set once
 * in the constructor.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.ui.EmojiCountView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView;


/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this type.
 */
public final class FragmentFriendStateEmojiDetailBinding implements ViewBinding {
    /**
     * Root of the bound layout, which getRoot returns; bind passes the same cast object for this
     * field and for root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarCircleView avatar;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final EmojiCountView emojiCount;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final FrameLayout emojiFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Same object as rootView, because bind supplies the cast root view for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView emojiList;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

  @NonNull
  public final ConstraintLayout footerLayout;

    public FragmentFriendStateEmojiDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarCircleView avatar,
            @NonNull FrameLayout avatarFrame, @NonNull LinearLayout infoLayout,
            @NonNull EmojiCountView emojiCount, @NonNull FrameLayout bottomFrame,
            @NonNull ImageView commentIcon, @NonNull ImageView emojiIcon, @NonNull ImageView likeIcon,
            @NonNull ImageView moreIcon, @NonNull ImageView shareIcon, @NonNull FrameLayout emojiFrame,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout root, @NonNull StateLinearLayout stateLayout,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView emojiList,
            @NonNull RecyclerView userList, @NonNull TextView contentText, @NonNull TextView countText,
            @NonNull TextView emptyText, @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull TextView tipText, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.infoLayout = infoLayout;
        this.emojiCount = emojiCount;
        this.bottomFrame = bottomFrame;
        this.commentIcon = commentIcon;
        this.emojiIcon = emojiIcon;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.emojiFrame = emojiFrame;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.root = root;
        this.stateLayout = stateLayout;
        this.scrollView = scrollView;
        this.emojiList = emojiList;
        this.userList = userList;
        this.contentText = contentText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    // footerLayout is not looked up by bind and gets the contentLayout argument, so both fields
    // name one view and any change made through either affects that single layout.
    this.footerLayout = contentLayout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout and returns the view passed as
     * rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each required child of an already inflated view; it works on any view whose
     * hierarchy holds these IDs with matching types, not only on views created by inflate.
     */
    @NonNull
    public static FragmentFriendStateEmojiDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this block, which skips the return below and falls
        // through to the exception; the label and the later local String share a name, but Java
        // keeps labels and variables in separate namespaces.
        missingId: {
        id = R.id.avatar;
        // findChildViewById returns null rather than throwing when no view has the ID; its generic
        // result is cast to the declared type here, so a view of another type with this ID fails
        // with ClassCastException instead of reaching the null check.
        AvatarCircleView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.avatarFrame;
        FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
        if (avatarFrame == null) {
            break missingId;
        }

        id = R.id.infoLayout;
        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            break missingId;
        }

        id = R.id.emojiCount;
        EmojiCountView emojiCount = ViewBindings.findChildViewById(rootView, id);
        if (emojiCount == null) {
            break missingId;
        }

        id = R.id.bottomFrame;
        FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
        if (bottomFrame == null) {
            break missingId;
        }

        id = R.id.commentIcon;
        ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
        if (commentIcon == null) {
            break missingId;
        }

        id = R.id.emojiIcon;
        ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
        if (emojiIcon == null) {
            break missingId;
        }

        id = R.id.likeIcon;
        ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
        if (likeIcon == null) {
            break missingId;
        }

        id = R.id.moreIcon;
        ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
        if (moreIcon == null) {
            break missingId;
        }

        id = R.id.shareIcon;
        ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) {
            break missingId;
        }

        id = R.id.emojiFrame;
        FrameLayout emojiFrame = ViewBindings.findChildViewById(rootView, id);
        if (emojiFrame == null) {
            break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = R.id.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            break missingId;
        }

        // The cast sits after the first 13 lookups, so a root that is not a ConstraintLayout
        // throws ClassCastException only once those succeed; if one of them is missing, the
        // NullPointerException below is reported instead.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.stateLayout;
        StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            break missingId;
        }

        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }

        id = R.id.emojiList;
        RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
        if (emojiList == null) {
            break missingId;
        }

        id = R.id.userList;
        RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
        if (userList == null) {
            break missingId;
        }

        id = R.id.contentText;
        TextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            break missingId;
        }

        id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            break missingId;
        }

        id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            break missingId;
        }

        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            break missingId;
        }

        id = R.id.tipText;
        TextView tipText = ViewBindings.findChildViewById(rootView, id);
        if (tipText == null) {
            break missingId;
        }

        id = R.id.divider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) {
            break missingId;
        }

        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
            break missingId;
        }

        id = R.id.divider3;
        View divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) {
            break missingId;
        }

        // Reached only when all 26 lookups found a view, so no constructor argument is null.
        return new FragmentFriendStateEmojiDetailBinding(root, avatar, avatarFrame, infoLayout,
                emojiCount, bottomFrame, commentIcon, emojiIcon, likeIcon, moreIcon, shareIcon,
                emojiFrame, contentLayout, headerLayout, root, stateLayout, scrollView, emojiList,
                userList, contentText, countText, emptyText, nameText, timeText, tipText,
                divider1, divider2, divider3);
        }
        // getResourceName turns the saved numeric ID into its full name in package:type/entry
        // form; for example, a missing likeIcon gives a name ending in id/likeIcon. It throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this around bind or inflate see the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout, adds it to parent when asked, then binds it.
     */
    @NonNull
    public static FragmentFriendStateEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
        // rather than parent, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_friend_state_emoji_detail, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child or one of the wrong type makes this throw after inflation has already
        // happened.
        return bind(root);
    }
}
