/*
 * Inflates and binds one conversation list row, whose root is a swipe menu layout. inflate always
 * inflates without attaching, adds the row to the parent only when asked, and then hands it to
 * bind. bind looks up eighteen ids in a fixed nested order and stops at the first missing one,
 * throwing with that view's resource name. Only after every lookup succeeds does it cast the root
 * and call the constructor, which stores fifteen of the views.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.view.ChatEndTipTextView;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.daltavia.core.uikit.view.swipemenulayout.UikitSwipeMenuLayout;

/**
 * Holds the views of one conversation list row, with the swipe-menu root of its layout. bind requires every
 * listed view, even those that are not kept as fields.
 */
public final class MsgViewItemConversationListBinding implements ViewBinding {
    /**
     * Filled from the id msg_assistant_avatar_bg in bind, so a rename on either side must be
     * matched there.
     */
    @NonNull
    public final ImageView avatarBg;
    @NonNull
    public final ChatEndTipTextView chatEndTv;
    /**
     * Filled from layout_likeme_look, the first id bind checks, so a layout missing it fails
     * before any other view is examined.
     */
    @NonNull
    public final FrameLayout likeMeLookLayout;
    @NonNull
    public final ImageView intimacy;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCert;
    @NonNull
    public final TextView replyTipTv;
    /**
     * Not looked up: this is the root view itself, cast in bind after all children are found.
     */
    @NonNull
    public final UikitSwipeMenuLayout root;
    @NonNull
    public final TextView tvNickname;
    /**
     * Looked up as UiKitEmojiconTextView, so the view with id msg_tv_preview must be of that type
     * or bind raises ClassCastException.
     */
    @NonNull
    public final UiKitEmojiconTextView tvPreview;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnread;

    /**
     * Filled from the id tv_chat_source and cast to StateTextView, with the same type requirement
     * as tvPreview.
     */
    @NonNull
    public final StateTextView tvChatSource;

    @NonNull
    public final TextView tvLikeMeCount;

    @NonNull
    public final TextView tvLikeMeUnread;

    /**
     * Parameters follow bind's lookup order with the root first, not the field order, so
     * likeMeLookLayout comes before avatarBg. Callers building this directly must keep that order.
     */
    public MsgViewItemConversationListBinding(@NonNull UikitSwipeMenuLayout root, @NonNull FrameLayout likeMeLookLayout, @NonNull ImageView avatarBg,
                                              @NonNull ChatEndTipTextView chatEndTv, @NonNull ImageView intimacy, @NonNull ImageView ivAvatar,
                                              @NonNull RelativeLayout ivAvatarLayout, @NonNull ImageView ivCert, @NonNull LinearLayout layoutNickname, @NonNull LinearLayout layoutSource,
                                              @NonNull TextView replyTipTv, @NonNull TextView tvNickname, @NonNull UiKitEmojiconTextView tvPreview, @NonNull TextView tvTime,
                                              @NonNull TextView tvUnread, @NonNull StateTextView tvChatSource, @NonNull TextView tvLikeMeCount, @NonNull TextView tvLikeMeLook,
                                              @NonNull TextView tvLikeMeUnread) {
        this.root = root;
        this.likeMeLookLayout = likeMeLookLayout;
        this.avatarBg = avatarBg;
        this.chatEndTv = chatEndTv;
        this.intimacy = intimacy;
        this.ivAvatar = ivAvatar;
        this.ivCert = ivCert;
        this.replyTipTv = replyTipTv;
        this.tvNickname = tvNickname;
        this.tvPreview = tvPreview;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
        this.tvChatSource = tvChatSource;
        this.tvLikeMeCount = tvLikeMeCount;
        this.tvLikeMeUnread = tvLikeMeUnread;
    }

    /**
     * The return type is narrowed to UikitSwipeMenuLayout, so callers can use the swipe menu's own
     * methods without casting.
     */
    @NonNull
    public UikitSwipeMenuLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params. parent may
        // be null only when attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.msg_view_item_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewItemConversationListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and each lookup sits inside the previous null
        // check. Whatever id holds when the nesting is left is therefore the first view that was
        // missing.
        int id = R.id.layout_likeme_look;
        FrameLayout likeMeLookLayout = (FrameLayout) rootView.findViewById(id);
        if (likeMeLookLayout != null) {
            id = R.id.msg_assistant_avatar_bg;
            ImageView avatarBg = (ImageView) rootView.findViewById(id);
            if (avatarBg != null) {
                id = R.id.msg_chat_end_tv;
                ChatEndTipTextView chatEndTv = (ChatEndTipTextView) rootView.findViewById(id);
                if (chatEndTv != null) {
                    id = R.id.msg_intimacy;
                    ImageView intimacy = (ImageView) rootView.findViewById(id);
                    if (intimacy != null) {
                        id = R.id.msg_iv_avatar;
                        ImageView ivAvatar = (ImageView) rootView.findViewById(id);
                        if (ivAvatar != null) {
                            // Required even though bind keeps it only as a constructor argument,
                            // so a row layout without msg_iv_avatar_layout fails here by name.
                            id = R.id.msg_iv_avatar_layout;
                            RelativeLayout ivAvatarLayout = (RelativeLayout) rootView.findViewById(id);
                            if (ivAvatarLayout != null) {
                                id = R.id.msg_iv_cert;
                                ImageView ivCert = (ImageView) rootView.findViewById(id);
                                if (ivCert != null) {
                                    id = R.id.msg_layout_nickname;
                                    LinearLayout layoutNickname = (LinearLayout) rootView.findViewById(id);
                                    if (layoutNickname != null) {
                                        id = R.id.msg_layout_source;
                                        LinearLayout layoutSource = (LinearLayout) rootView.findViewById(id);
                                        if (layoutSource != null) {
                                            id = R.id.msg_reply_tip_tv;
                                            TextView replyTipTv = (TextView) rootView.findViewById(id);
                                            if (replyTipTv != null) {
                                                id = R.id.msg_tv_nickname;
                                                TextView tvNickname = (TextView) rootView.findViewById(id);
                                                if (tvNickname != null) {
                                                    id = R.id.msg_tv_preview;
                                                    // The cast applies to whatever view carries this id.
                                                    // A plain TextView here raises ClassCastException
                                                    // rather than the missing-view error.
                                                    UiKitEmojiconTextView tvPreview = (UiKitEmojiconTextView) rootView.findViewById(id);
                                                    if (tvPreview != null) {
                                                        id = R.id.msg_tv_time;
                                                        TextView tvTime = (TextView) rootView.findViewById(id);
                                                        if (tvTime != null) {
                                                            id = R.id.msg_tv_unread;
                                                            TextView tvUnread = (TextView) rootView.findViewById(id);
                                                            if (tvUnread != null) {
                                                                id = R.id.tv_chat_source;
                                                                // Same rule as the preview view: a view of another
                                                                // type with id tv_chat_source fails at this cast.
                                                                StateTextView tvChatSource = (StateTextView) rootView.findViewById(id);
                                                                if (tvChatSource != null) {
                                                                    id = R.id.tv_likeme_count;
                                                                    TextView tvLikeMeCount = (TextView) rootView.findViewById(id);
                                                                    if (tvLikeMeCount != null) {
                                                                        id = R.id.tv_likeme_look;
                                                                        TextView tvLikeMeLook = (TextView) rootView.findViewById(id);
                                                                        if (tvLikeMeLook != null) {
                                                                            id = R.id.tv_likeme_unread;
                                                                            TextView tvLikeMeUnread = (TextView) rootView.findViewById(id);
                                                                            if (tvLikeMeUnread != null) {
                                                                                // The root is cast to UikitSwipeMenuLayout only at
                                                                                // this point, after all eighteen children have been
                                                                                // found.
                                                                                return new MsgViewItemConversationListBinding((UikitSwipeMenuLayout) rootView, likeMeLookLayout, avatarBg, chatEndTv, intimacy, ivAvatar, ivAvatarLayout, ivCert, layoutNickname, layoutSource, replyTipTv, tvNickname, tvPreview, tvTime, tvUnread, tvChatSource, tvLikeMeCount, tvLikeMeLook, tvLikeMeUnread);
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
        // Example: if only tv_likeme_unread is missing, the seventeen lookups before it succeed
        // and id is still R.id.tv_likeme_unread, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
