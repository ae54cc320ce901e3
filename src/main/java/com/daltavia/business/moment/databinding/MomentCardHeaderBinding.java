/*
 * Holds typed references to the views of the moment card header layout, so callers can reach each
 * child without doing their own lookups. A caller either inflates the layout through inflate,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * resolves all 36 child IDs in a fixed order beneath the root. Only when every lookup succeeds
 * does it build an instance, whose final fields then stay fixed for that instance's lifetime. If
 * any lookup fails, no instance is made and a NullPointerException names the first ID that could
 * not be found.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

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
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.ExpandableEmojiTextView_2;
import com.daltavia.business.moment.view.MomentLikeButton;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot. Every field is
 * final and assigned once in the constructor, so a binding keeps pointing at the one view tree it
 * was built from. Binding a different tree needs a new instance.
 */
public final class MomentCardHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated header. bind casts the view it is given to LinearLayout, so the
     * layout's top element must be a LinearLayout or binding fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * First child that bind looks up. Because lookups run in a fixed order, a missing waveView is
     * the failure reported even when later views are also absent.
     */
    @NonNull
    public final UiKitWaveView waveView;

    @NonNull
    public final MomentLikeButton likeButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView topIconLeft;

    @NonNull
    public final ImageView topIconRight;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final RelativeLayout topRelativeLayout;

    @NonNull
    public final StateLinearLayout followLayout;

    @NonNull
    public final TextView nameLayout;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final StateLinearLayout actionLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView verifiedIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final UiKitSVGAImageView avatarSvga;

    @NonNull
    public final UiKitSVGAImageView decorSvga;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as a project-specific text view, so the view with this ID in the layout must be that
     * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ExpandableEmojiTextView_2 contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView followButton;

    @NonNull
    public final StateTextView commentButton;

    @NonNull
    public final StateTextView shareButton;

    @NonNull
    public final TextView countText;

    /**
     * Declared as a plain View, so any widget class carrying this ID in the layout satisfies the
     * lookup without a narrowing cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Looked up just before ownerBadge. bind treats the two as a pair: ownerBadge is only searched
     * for once sayHiButton has been found.
     */
    @NonNull
    public final TextView sayHiButton;

    @NonNull
    public final ImageView ownerBadge;

    public MomentCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull UiKitWaveView waveView,
            @NonNull MomentLikeButton likeButton, @NonNull FrameLayout frameLayout,
            @NonNull ImageView topIconLeft, @NonNull ImageView topIconRight,
            @NonNull ImageView moreIcon, @NonNull ImageView shareIcon,
            @NonNull ImageView commentIcon, @NonNull ImageView giftIcon,
            @NonNull RelativeLayout topRelativeLayout, @NonNull StateLinearLayout followLayout,
            @NonNull TextView nameLayout, @NonNull RelativeLayout avatarLayout,
            @NonNull LinearLayout infoLayout, @NonNull StateLinearLayout actionLayout,
            @NonNull LinearLayout tagLayout, @NonNull ImageView verifiedIcon,
            @NonNull ImageView vipIcon, @NonNull UiKitSVGAImageView avatarSvga,
            @NonNull UiKitSVGAImageView decorSvga, @NonNull TextView nameText,
            @NonNull ExpandableEmojiTextView_2 contentText, @NonNull TextView timeText,
            @NonNull TextView distanceText, @NonNull TextView locationText,
            @NonNull TextView ageText, @NonNull TextView genderText, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull StateTextView followButton,
            @NonNull StateTextView commentButton, @NonNull StateTextView shareButton,
            @NonNull TextView countText, @NonNull View dividerView,
            @NonNull TextView sayHiButton, @NonNull ImageView ownerBadge) {
        // Assignments follow the parameter list one to one. Adding a view therefore means a new
        // field, a new parameter, an assignment here, and a lookup plus constructor argument in
        // bind, all kept in the same position.
        this.rootView = rootView;
        this.waveView = waveView;
        this.likeButton = likeButton;
        this.frameLayout = frameLayout;
        this.topIconLeft = topIconLeft;
        this.topIconRight = topIconRight;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.giftIcon = giftIcon;
        this.topRelativeLayout = topRelativeLayout;
        this.followLayout = followLayout;
        this.nameLayout = nameLayout;
        this.avatarLayout = avatarLayout;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.tagLayout = tagLayout;
        this.verifiedIcon = verifiedIcon;
        this.vipIcon = vipIcon;
        this.avatarSvga = avatarSvga;
        this.decorSvga = decorSvga;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.locationText = locationText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.followButton = followButton;
        this.commentButton = commentButton;
        this.shareButton = shareButton;
        this.countText = countText;
        this.dividerView = dividerView;
        this.sayHiButton = sayHiButton;
        this.ownerBadge = ownerBadge;
    }

    /**
     * Returns the same LinearLayout that was passed to the constructor. The narrower return type
     * lets callers use LinearLayout methods without a cast, while still satisfying ViewBinding's
     * View-returning contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false, even when attachment is requested. This makes
     * LayoutInflater return the header root itself rather than the parent, while still building
     * the root's layout params from parent; the root is then attached by hand. When attachToParent
     * is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static MomentCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even without attaching, lets the inflater read the root's layout_
        // attributes into LayoutParams of the parent's type. With a null parent those attributes
        // are not turned into layout params.
        View root = inflater.inflate(R.layout.moment_card_header, parent, false);
        if (attachToParent) {
            // addView with a single argument keeps the layout params produced during inflation and
            // appends the root as the last child of parent.
            parent.addView(root);
        }
        // Binding happens after any attachment. If a required child is missing, the exception is
        // thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Resolves each child by ID with ViewBindings.findChildViewById, nesting every next lookup
     * inside the non-null check of the one before, so the chain stops at the first miss. The local
     * id is reassigned before each lookup. When control falls out of the nest, id still holds the
     * ID that failed, and the code after the nest turns it into the exception message. For
     * example, if waveView and likeButton resolve but frameLayout does not, id is left at
     * R.id.frameLayout and the lookups from topIconLeft onward never run.
     */
    @NonNull
    public static MomentCardHeaderBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's ID. If waveView is absent, the whole nest is skipped and
        // this is the value that gets reported.
        int id = R.id.waveView;
        // findChildViewById searches the views beneath rootView, not rootView itself. Its result
        // is cast to the type of the variable it is assigned to, so a view of another class that
        // carries this ID fails here with ClassCastException rather than being treated as missing.
        UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
        // None of these checks has an else branch. A null at any depth therefore drops straight
        // past every closing brace to the exception code at the end of the method.
        if (waveView != null) {
            id = R.id.likeButton;
            MomentLikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton != null) {
                id = R.id.frameLayout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = R.id.topIconLeft;
                    ImageView topIconLeft = ViewBindings.findChildViewById(rootView, id);
                    if (topIconLeft != null) {
                        id = R.id.topIconRight;
                        ImageView topIconRight = ViewBindings.findChildViewById(rootView, id);
                        if (topIconRight != null) {
                            id = R.id.moreIcon;
                            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                            if (moreIcon != null) {
                                id = R.id.shareIcon;
                                ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                if (shareIcon != null) {
                                    id = R.id.commentIcon;
                                    ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (commentIcon != null) {
                                        id = R.id.giftIcon;
                                        ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (giftIcon != null) {
                                            id = R.id.topRelativeLayout;
                                            // From here the lookups move from the icon row to the
                                            // container layouts. The order is the same as the
                                            // constructor's parameter order, which keeps the final
                                            // constructor call aligned with these locals.
                                            RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (topRelativeLayout != null) {
                                                id = R.id.followLayout;
                                                StateLinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (followLayout != null) {
                                                    id = R.id.nameLayout;
                                                    TextView nameLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameLayout != null) {
                                                        id = R.id.avatarLayout;
                                                        RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (avatarLayout != null) {
                                                            id = R.id.infoLayout;
                                                            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (infoLayout != null) {
                                                                id = R.id.actionLayout;
                                                                StateLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (actionLayout != null) {
                                                                    id = R.id.tagLayout;
                                                                    LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tagLayout != null) {
                                                                        id = R.id.verifiedIcon;
                                                                        ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (verifiedIcon != null) {
                                                                            id = R.id.vipIcon;
                                                                            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            if (vipIcon != null) {
                                                                                id = R.id.avatarSvga;
                                                                                // Both SVGA views are required in the same way as
                                                                                // plain image views. A layout variant without either
                                                                                // one makes bind fail with that view's ID.
                                                                                UiKitSVGAImageView avatarSvga = ViewBindings.findChildViewById(rootView, id);
                                                                                if (avatarSvga != null) {
                                                                                    id = R.id.decorSvga;
                                                                                    UiKitSVGAImageView decorSvga = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (decorSvga != null) {
                                                                                        id = R.id.nameText;
                                                                                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (nameText != null) {
                                                                                            id = R.id.contentText;
                                                                                            // Like every lookup here, this one relies on the
                                                                                            // layout declaring the exact view class the field
                                                                                            // expects. The ID alone is not enough.
                                                                                            ExpandableEmojiTextView_2 contentText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (contentText != null) {
                                                                                                id = R.id.timeText;
                                                                                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (timeText != null) {
                                                                                                    id = R.id.distanceText;
                                                                                                    TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (distanceText != null) {
                                                                                                        id = R.id.locationText;
                                                                                                        TextView locationText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (locationText != null) {
                                                                                                            id = R.id.ageText;
                                                                                                            TextView ageText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ageText != null) {
                                                                                                                id = R.id.genderText;
                                                                                                                TextView genderText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (genderText != null) {
                                                                                                                    id = R.id.titleText;
                                                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (titleText != null) {
                                                                                                                        id = R.id.subtitleText;
                                                                                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (subtitleText != null) {
                                                                                                                            id = R.id.followButton;
                                                                                                                            StateTextView followButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (followButton != null) {
                                                                                                                                id = R.id.commentButton;
                                                                                                                                StateTextView commentButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (commentButton != null) {
                                                                                                                                    id = R.id.shareButton;
                                                                                                                                    StateTextView shareButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (shareButton != null) {
                                                                                                                                        id = R.id.countText;
                                                                                                                                        TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        // The last few checks run deepest in the nest. Any
                                                                                                                                        // earlier miss means none of them execute, so their
                                                                                                                                        // IDs can only be reported once every view above
                                                                                                                                        // them has resolved.
                                                                                                                                        if (countText != null) {
                                                                                                                                            id = R.id.dividerView;
                                                                                                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (dividerView != null) {
                                                                                                                                                id = R.id.sayHiButton;
                                                                                                                                                TextView sayHiButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                // Declared outside the sayHiButton check and
                                                                                                                                                // initialised to null, so the single test below also
                                                                                                                                                // catches a missing sayHiButton, in which case
                                                                                                                                                // ownerBadge is never assigned.
                                                                                                                                                ImageView ownerBadge = null;
                                                                                                                                                // id moves on to ownerBadge only when sayHiButton
                                                                                                                                                // was found. If sayHiButton is missing, id still
                                                                                                                                                // names sayHiButton. Either way both views stay
                                                                                                                                                // required, and the message names whichever of the
                                                                                                                                                // two failed first.
                                                                                                                                                if (sayHiButton != null) {
                                                                                                                                                    id = R.id.ownerBadge;
                                                                                                                                                    ownerBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                }
                                                                                                                                                // The one success exit of bind. Reaching it means
                                                                                                                                                // all 36 lookups returned non-null views, since
                                                                                                                                                // ownerBadge can only be non-null after every
                                                                                                                                                // earlier check passed.
                                                                                                                                                if (ownerBadge != null) {
                                                                                                                                                // The cast of rootView to LinearLayout happens only
                                                                                                                                                // here, after all lookups. A root of another type
                                                                                                                                                // that contains every child therefore fails with
                                                                                                                                                // ClassCastException instead of the missing-view
                                                                                                                                                // message.
                                                                                                                                                return new MomentCardHeaderBinding((LinearLayout) rootView, waveView, likeButton, frameLayout, topIconLeft, topIconRight, moreIcon, shareIcon, commentIcon, giftIcon, topRelativeLayout, followLayout, nameLayout, avatarLayout, infoLayout, actionLayout, tagLayout, verifiedIcon, vipIcon, avatarSvga, decorSvga, nameText, contentText, timeText, distanceText, locationText, ageText, genderText, titleText, subtitleText, followButton, commentButton, shareButton, countText, dividerView, sayHiButton, ownerBadge);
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
        // Reached on every failed lookup, because the only successful path returns from inside the
        // nest. getResourceName turns the integer ID into its package:type/entry name, so the
        // message shows a readable resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing rather than returning null, which keeps the @NonNull
        // result of bind true. It also means inflate throws the same exception when the inflated
        // layout lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
