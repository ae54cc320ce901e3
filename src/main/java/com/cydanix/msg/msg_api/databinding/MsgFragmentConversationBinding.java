/*
 * Holds a typed, final reference to each identified view of one inflated layout, so callers need
 * no repeated id lookups. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind looks up every required id beneath that root in a fixed order, stops at the first
 * one that is absent, and otherwise passes all views by position to the constructor. getRoot
 * returns the top of the tree, which is also stored under a second field because the root carries
 * an id of its own.
 */
package com.cydanix.msg.msg_api.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.ConversationHeaderCardView;
import com.cydanix.msg.msg_api.view.MessageInputView;
import com.cydanix.msg.msg_api.view.RelationTitleBarView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitSlideHideView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class MsgFragmentConversationBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. bind passes the same RelativeLayout object both
     * here and to leftAvatarRelativeLayout, so the two fields hold one reference in any instance
     * bind returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * First view that bind looks up. If it is missing, no other id is searched and the thrown
     * message names this id.
     */
    @NonNull
    public final ConstraintLayout mainConstraintLayout;

    @NonNull
    public final FrameLayout topFrameLayout;

    @NonNull
    public final FrameLayout middleFrameLayout;

    @NonNull
    public final FrameLayout bottomFrameLayout;

    /**
     * bind casts each found view without checking its type, so the view under this id must be this
     * class or a subclass, or a ClassCastException follows.
     */
    @NonNull
    public final ConversationHeaderCardView headerCardView;

    @NonNull
    public final UikitSlideHideView slideHideView;

    /**
     * Each imageViewN field holds the view whose id is R.id.imageViewN. In bind, imageView1
     * through imageView8 are looked up before avatarView, and imageView9 through imageView11 after
     * it.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * Declared and looked up between imageView8 and imageView9. Keeping field, parameter and
     * lookup order the same makes the long constructor call easier to check by eye.
     */
    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ConstraintLayout inputTopConstraintLayout;

    @NonNull
    public final FrameLayout left2FrameLayout;

    @NonNull
    public final FrameLayout left3FrameLayout;

    /**
     * Not found by id. bind casts the root view itself to RelativeLayout and stores it here, so
     * this field and rootView refer to the same view.
     */
    @NonNull
    public final RelativeLayout leftAvatarRelativeLayout;

    /**
     * First lookup of the second group in bind. It runs only after the whole first group has been
     * found and the root has been cast.
     */
    @NonNull
    public final ConstraintLayout giftBackConstraintLayout;

    @NonNull
    public final ConstraintLayout callBackConstraintLayout;

    @NonNull
    public final ConstraintLayout callBackTipsConstraintLayout;

    @NonNull
    public final LinearLayout dailyPluginsLinearLayout;

    @NonNull
    public final LinearLayout dailyPluginBottomLinearLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final MessageInputView messageInputView;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final RelationTitleBarView titleBarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout rightFrameLayout;

    /**
     * Found by id among the descendants of the root, so it is a different view from rootView and
     * leftAvatarRelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout bottomNotifyRelativeLayout;

    @NonNull
    public final UiKitSVGAImageView svgaImageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each textViewN field holds the view with id R.id.textViewN. They are looked up in ascending
     * order, after swipeRefreshLayout.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    /**
     * Last id that bind searches. A binding is built only after this lookup succeeds, so every
     * earlier lookup has found its view by then.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    public MsgFragmentConversationBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout mainConstraintLayout, @NonNull FrameLayout topFrameLayout, @NonNull FrameLayout middleFrameLayout, @NonNull FrameLayout bottomFrameLayout, @NonNull ConversationHeaderCardView headerCardView, @NonNull UikitSlideHideView slideHideView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ConstraintLayout inputTopConstraintLayout, @NonNull FrameLayout left2FrameLayout, @NonNull FrameLayout left3FrameLayout, @NonNull RelativeLayout leftAvatarRelativeLayout, @NonNull ConstraintLayout giftBackConstraintLayout, @NonNull ConstraintLayout callBackConstraintLayout, @NonNull ConstraintLayout callBackTipsConstraintLayout, @NonNull LinearLayout dailyPluginsLinearLayout, @NonNull LinearLayout dailyPluginBottomLinearLayout, @NonNull UiKitLoadingView loadingView, @NonNull MessageInputView messageInputView, @NonNull StateLinearLayout stateLayout, @NonNull RelationTitleBarView titleBarView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout rightFrameLayout, @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout bottomNotifyRelativeLayout, @NonNull UiKitSVGAImageView svgaImageView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull LinearLayout linearLayout1) {
        // The fields are final, so each is set exactly once here and cannot be rebound later.
        this.rootView = rootView;
        this.mainConstraintLayout = mainConstraintLayout;
        this.topFrameLayout = topFrameLayout;
        this.middleFrameLayout = middleFrameLayout;
        this.bottomFrameLayout = bottomFrameLayout;
        this.headerCardView = headerCardView;
        this.slideHideView = slideHideView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.avatarView = avatarView;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.inputTopConstraintLayout = inputTopConstraintLayout;
        this.left2FrameLayout = left2FrameLayout;
        this.left3FrameLayout = left3FrameLayout;
        this.leftAvatarRelativeLayout = leftAvatarRelativeLayout;
        this.giftBackConstraintLayout = giftBackConstraintLayout;
        this.callBackConstraintLayout = callBackConstraintLayout;
        this.callBackTipsConstraintLayout = callBackTipsConstraintLayout;
        this.dailyPluginsLinearLayout = dailyPluginsLinearLayout;
        this.dailyPluginBottomLinearLayout = dailyPluginBottomLinearLayout;
        this.loadingView = loadingView;
        this.messageInputView = messageInputView;
        this.stateLayout = stateLayout;
        this.titleBarView = titleBarView;
        this.recyclerView = recyclerView;
        this.rightFrameLayout = rightFrameLayout;
        this.rootLayout = rootLayout;
        this.bottomNotifyRelativeLayout = bottomNotifyRelativeLayout;
        this.svgaImageView = svgaImageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.linearLayout1 = linearLayout1;
    }

    @NonNull
    public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns the layout's own root rather
        // than the parent; that root is what bind casts to RelativeLayout. When parent is given,
        // it is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.msg_fragment_relation_conversation, parent, false);
        // Attachment is done by hand after inflation so the binding always wraps the inflated
        // root. With attachToParent true, parent must be non-null for this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required id is missing the exception is raised with
        // the view already added to the parent.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated tree. It throws NullPointerException naming the
     * first required id not found under rootView. It throws ClassCastException if a found view's
     * type differs from its field, or if rootView is not a RelativeLayout once the first group of
     * lookups has succeeded.
     */
    @NonNull
    public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
        // Declared without values because each is assigned inside the conditions below. The
        // compiler accepts their use in the constructor call only on the path where every
        // assignment has run.
        FrameLayout topFrameLayout;
        FrameLayout middleFrameLayout;
        FrameLayout bottomFrameLayout;
        ConversationHeaderCardView headerCardView;
        UikitSlideHideView slideHideView;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        ImageView imageView6;
        ImageView imageView7;
        ImageView imageView8;
        UiKitAvatarView avatarView;
        ImageView imageView9;
        ImageView imageView10;
        ImageView imageView11;
        ConstraintLayout inputTopConstraintLayout;
        FrameLayout left2FrameLayout;
        FrameLayout left3FrameLayout;
        ConstraintLayout giftBackConstraintLayout;
        ConstraintLayout callBackConstraintLayout;
        ConstraintLayout callBackTipsConstraintLayout;
        LinearLayout dailyPluginsLinearLayout;
        LinearLayout dailyPluginBottomLinearLayout;
        UiKitLoadingView loadingView;
        MessageInputView messageInputView;
        StateLinearLayout stateLayout;
        RelationTitleBarView titleBarView;
        RecyclerView recyclerView;
        FrameLayout rightFrameLayout;
        RelativeLayout rootLayout;
        RelativeLayout bottomNotifyRelativeLayout;
        UiKitSVGAImageView svgaImageView;
        SwipeRefreshLayout swipeRefreshLayout;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        LinearLayout linearLayout1;
        // i always holds the id of the most recent lookup, so when a condition stops on a null it
        // still names the view that was missing.
        int i = R.id.mainConstraintLayout;
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself, and returns null when no view carries the id.
        ConstraintLayout mainConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        // Each clause assigns i, looks the view up and tests it for null, and || stops at the
        // first null, leaving i on that id. For example, if imageView3 is absent, the lookups for
        // imageView4 onward never run and the thrown message names imageView3. The whole test is
        // negated, so the block runs only when every view in this group was found.
        if (!(mainConstraintLayout == null
                || (topFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.topFrameLayout))) == null
                || (middleFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.middleFrameLayout))) == null
                || (bottomFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.bottomFrameLayout))) == null
                || (headerCardView = (ConversationHeaderCardView) ViewBindings.findChildViewById(rootView, (i = R.id.headerCardView))) == null
                || (slideHideView = (UikitSlideHideView) ViewBindings.findChildViewById(rootView, (i = R.id.slideHideView))) == null
                || (imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView1))) == null
                || (imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView2))) == null
                || (imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView3))) == null
                || (imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView4))) == null
                || (imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView5))) == null
                || (imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView6))) == null
                || (imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView7))) == null
                || (imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView8))) == null
                || (avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, (i = R.id.avatarView))) == null
                || (imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView9))) == null
                || (imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView10))) == null
                || (imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, (i = R.id.imageView11))) == null
                || (inputTopConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (i = R.id.inputTopConstraintLayout))) == null
                || (left2FrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.left2FrameLayout))) == null
                || (left3FrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.left3FrameLayout))) == null)) {
            // The root view carries an id of its own and is bound to that field as well.
            RelativeLayout leftAvatarRelativeLayout = (RelativeLayout) rootView;
            // Second group of lookups, with the same pattern as the first. A null here also falls
            // through to the throw below, with i on the missing id and no binding built.
            if (!((giftBackConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (i = R.id.giftBackConstraintLayout))) == null
                    || (callBackConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (i = R.id.callBackConstraintLayout))) == null
                    || (callBackTipsConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (i = R.id.callBackTipsConstraintLayout))) == null
                    || (dailyPluginsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, (i = R.id.dailyPluginsLinearLayout))) == null
                    || (dailyPluginBottomLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, (i = R.id.dailyPluginBottomLinearLayout))) == null
                    || (loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, (i = R.id.loadingView))) == null
                    || (messageInputView = (MessageInputView) ViewBindings.findChildViewById(rootView, (i = R.id.messageInputView))) == null
                    || (stateLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, (i = R.id.stateLayout))) == null
                    || (titleBarView = (RelationTitleBarView) ViewBindings.findChildViewById(rootView, (i = R.id.titleBarView))) == null
                    || (recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, (i = R.id.recyclerView))) == null
                    || (rightFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, (i = R.id.rightFrameLayout))) == null
                    || (rootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, (i = R.id.rootLayout))) == null
                    || (bottomNotifyRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, (i = R.id.bottomNotifyRelativeLayout))) == null
                    || (svgaImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, (i = R.id.svgaImageView))) == null
                    || (swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, (i = R.id.swipeRefreshLayout))) == null
                    || (textView1 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView1))) == null
                    || (textView2 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView2))) == null
                    || (textView3 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView3))) == null
                    || (textView4 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView4))) == null
                    || (textView5 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView5))) == null
                    || (textView6 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView6))) == null
                    || (textView7 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView7))) == null
                    || (textView8 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView8))) == null
                    || (textView9 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView9))) == null
                    || (textView10 = (TextView) ViewBindings.findChildViewById(rootView, (i = R.id.textView10))) == null
                    || (linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, (i = R.id.linearLayout1))) == null)) {
                // Argument order must match the constructor's parameters exactly.
                // leftAvatarRelativeLayout appears twice, first as rootView and again in its own
                // slot.
                return new MsgFragmentConversationBinding(leftAvatarRelativeLayout, mainConstraintLayout, topFrameLayout, middleFrameLayout, bottomFrameLayout, headerCardView, slideHideView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, avatarView, imageView9, imageView10, imageView11, inputTopConstraintLayout, left2FrameLayout, left3FrameLayout, leftAvatarRelativeLayout, giftBackConstraintLayout, callBackConstraintLayout, callBackTipsConstraintLayout, dailyPluginsLinearLayout, dailyPluginBottomLinearLayout, loadingView, messageInputView, stateLayout, titleBarView, recyclerView, rightFrameLayout, rootLayout, bottomNotifyRelativeLayout, svgaImageView, swipeRefreshLayout, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, linearLayout1);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored numeric id
        // back into its resource name for the message, and itself throws if i does not resolve to
        // a resource.
        String resourceName = rootView.getResources().getResourceName(i);
        // Missing views fail here rather than later as a null field, which keeps the @NonNull
        // declarations true for every instance bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Required by ViewBinding. The returned view is the same object held in
     * leftAvatarRelativeLayout, and it is the view callers attach or return as the layout's root.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
