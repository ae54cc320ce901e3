/*
 * Binds a recommended-person list item whose root is a ConstraintLayout, either to a view inflated
 * elsewhere through bind or to a fresh one through inflate. bind finds fourteen views in a fixed
 * order: avatar, avatar image, state layout, three images, title, subtitle and four buttons, then
 * hint text. The root itself serves as contentLayout. The constructor also fills a second set of
 * fields that point at views already held by the first set. So a change made through one field is
 * visible through its alias, because both refer to the same view.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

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

import com.daltavia.core.uikit.view.RoundCornerImageView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * 推荐用户列表项的视图绑定类。
 */
public final class ListItemPeopleRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Holds the root itself, not a separately looked-up child, so it is always the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final RoundCornerImageView firstImage;

    @NonNull
    public final RoundCornerImageView secondImage;

    @NonNull
    public final RoundCornerImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView firstButton;

    @NonNull
    public final StateTextView secondButton;

    @NonNull
    public final StateTextView thirdButton;

    @NonNull
    public final StateTextView fourthButton;

    @NonNull
    public final TextView hintText;

  /**
   * This field and the eight below it are set in the constructor from other parameters, not from
   * their own ids, so each one is the same view as one of the fields above.
   */
  @NonNull
  public final RoundCornerImageView rci1;

  @NonNull
  public final RoundCornerImageView rci2;

  @NonNull
  public final RoundCornerImageView rci3;

  @NonNull
  public final StateTextView tvLivingStatus;

  @NonNull
  public final StateTextView tvTag1;

  @NonNull
  public final StateTextView tvTag2;

  @NonNull
  public final StateTextView tvTag3;

  @NonNull
  public final StateLinearLayout llAgeInfo;

  @NonNull
  public final TextView tvIntro;

    /**
     * Takes fifteen views; the nine alias fields are derived from these parameters rather than
     * passed in, so a caller cannot make an alias differ from its source.
     */
    public ListItemPeopleRecommendBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull UiKitAvatarView avatarView,
                                          @NonNull ImageView avatarImage,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull StateLinearLayout stateLayout,
                                          @NonNull RoundCornerImageView firstImage,
                                          @NonNull RoundCornerImageView secondImage,
                                          @NonNull RoundCornerImageView thirdImage,
                                          @NonNull TextView titleText,
                                          @NonNull TextView subtitleText,
                                          @NonNull StateTextView firstButton,
                                          @NonNull StateTextView secondButton,
                                          @NonNull StateTextView thirdButton,
                                          @NonNull StateTextView fourthButton,
                                          @NonNull TextView hintText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.hintText = hintText;
    // Alias pairs: rci1 to rci3 are the three images, tvLivingStatus and tvTag1 to tvTag3 are the
    // four buttons in order, llAgeInfo is stateLayout, and tvIntro is subtitleText.
    this.rci1 = firstImage;
    this.rci2 = secondImage;
    this.rci3 = thirdImage;
    this.tvLivingStatus = firstButton;
    this.tvTag1 = secondButton;
    this.tvTag2 = thirdButton;
    this.tvTag3 = fourthButton;
    this.llAgeInfo = stateLayout;
    this.tvIntro = subtitleText;
    }

    /**
     * Each id is stored in missingRequiredViewId before its lookup, and every branch that finds
     * null falls through to the shared throw. For example, if the first two buttons exist but the
     * third does not, the variable holds R.id.thirdButtonId and that name appears in the message.
     */
    @NonNull
    public static ListItemPeopleRecommendBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, reported if it is missing
        int missingRequiredViewId = R.id.avatarViewId;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
        if (avatarView != null) {
            missingRequiredViewId = R.id.avatarImageId;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
            if (avatarImage != null) {
                // This cast runs after the avatar lookups but before the rest, so a root that is
                // not a ConstraintLayout throws ClassCastException here even if later children are
                // missing. contentLayout needs no null check, because it is the root itself.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                missingRequiredViewId = R.id.stateLayoutId;
                StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                if (stateLayout != null) {
                    missingRequiredViewId = R.id.firstImageId;
                    RoundCornerImageView firstImage = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                    if (firstImage != null) {
                        missingRequiredViewId = R.id.secondImageId;
                        RoundCornerImageView secondImage = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                        if (secondImage != null) {
                            missingRequiredViewId = R.id.thirdImageId;
                            RoundCornerImageView thirdImage = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                            if (thirdImage != null) {
                                missingRequiredViewId = R.id.titleTextId;
                                TextView titleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                if (titleText != null) {
                                    missingRequiredViewId = R.id.subtitleTextId;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                    if (subtitleText != null) {
                                        missingRequiredViewId = R.id.firstButtonId;
                                        StateTextView firstButton = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                        if (firstButton != null) {
                                            missingRequiredViewId = R.id.secondButtonId;
                                            StateTextView secondButton = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                            if (secondButton != null) {
                                                missingRequiredViewId = R.id.thirdButtonId;
                                                StateTextView thirdButton = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                                if (thirdButton != null) {
                                                    missingRequiredViewId = R.id.fourthButtonId;
                                                    StateTextView fourthButton = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                                    if (fourthButton != null) {
                                                        missingRequiredViewId = R.id.hintTextId;
                                                        TextView hintText = ViewBindings.findChildViewById(rootView, missingRequiredViewId);
                                                        if (hintText != null) {
                                                            // Passes the root cast a second time as rootView,
                                                            // alongside contentLayout, which is the same object.
                                                            return new ListItemPeopleRecommendBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    avatarView,
                                                                    avatarImage,
                                                                    contentLayout,
                                                                    stateLayout,
                                                                    firstImage,
                                                                    secondImage,
                                                                    thirdImage,
                                                                    titleText,
                                                                    subtitleText,
                                                                    firstButton,
                                                                    secondButton,
                                                                    thirdButton,
                                                                    fourthButton,
                                                                    hintText);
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
        // Reached only when some lookup returned null; the resource name of the recorded id forms
        // the exception message.
        String resourceName = rootView.getResources().getResourceName(missingRequiredViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the item layout and binds it in one call. parent is dereferenced only when
     * attachToParent is true.
     */
    @NonNull
    public static ListItemPeopleRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false makes inflate return the inflated item root rather than parent, so bind
        // receives the view it expects. parent is still used for layout parameters.
        View itemView = inflater.inflate(R.layout.list_item_people_recommend_layout_id, parent, false);
        // Attaching is done by hand after inflation, which keeps the return value from the
        // inflater the item view in both cases.
        if (attachToParent) {
            parent.addView(itemView);
        }
        // Binding runs after any attach, so a missing child throws only once the view is already
        // in parent.
        return bind(itemView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the list item's root view, the same object as contentLayout.
        return rootView;
    }
}
