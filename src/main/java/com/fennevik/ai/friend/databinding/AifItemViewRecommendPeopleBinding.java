/*
 * Binds the recommended-person item layout, whose root is a ConstraintLayout, to typed fields for
 * an avatar view, three tag texts, an age-info container, living-status and age texts, a gender
 * image and a title. Both inflate overloads lead to bind, which resolves the nine children one by
 * one in declaration order and throws NullPointerException naming the first id it cannot find.
 * Callers therefore either get a binding with every field filled or no binding at all. After
 * construction the fields never change, so one binding can be kept per inflated view and reused.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_item_view_recommend_people.xml. */
public final class AifItemViewRecommendPeopleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.daltavia.core.uikit.view.UiKitAvatarView avatar;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateTextView tvTag1;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateTextView tvTag2;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateTextView tvTag3;

  @NonNull
  public final com.daltavia.core.uikit.view.stateview.StateLinearLayout llAgeInfo;

  @NonNull
  public final android.widget.TextView tvLivingStatus;

  @NonNull
  public final android.widget.TextView tvAge;

  @NonNull
  public final android.widget.ImageView genderLabel;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes the constructor nine children it
   * has already checked for null.
   */
  private AifItemViewRecommendPeopleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.daltavia.core.uikit.view.UiKitAvatarView avatar, @NonNull com.daltavia.core.uikit.view.stateview.StateTextView tvTag1, @NonNull com.daltavia.core.uikit.view.stateview.StateTextView tvTag2, @NonNull com.daltavia.core.uikit.view.stateview.StateTextView tvTag3, @NonNull com.daltavia.core.uikit.view.stateview.StateLinearLayout llAgeInfo, @NonNull android.widget.TextView tvLivingStatus, @NonNull android.widget.TextView tvAge, @NonNull android.widget.ImageView genderLabel, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.llAgeInfo = llAgeInfo;
    this.tvLivingStatus = tvLivingStatus;
    this.tvAge = tvAge;
    this.genderLabel = genderLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifItemViewRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifItemViewRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the optional add is done by
    // hand afterwards; with attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.aif_item_view_recommend_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifItemViewRecommendPeopleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: each break skips the
    // remaining lookups and the constructor, and id is left pointing at the view that was not
    // found, for example R.id.llAgeInfo if the first four lookups succeed and the fifth returns
    // null.
    missingId: {
      id = R.id.avatar;
      com.daltavia.core.uikit.view.UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.tvTag1;
      com.daltavia.core.uikit.view.stateview.StateTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }
      id = R.id.tvTag2;
      com.daltavia.core.uikit.view.stateview.StateTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }
      id = R.id.tvTag3;
      com.daltavia.core.uikit.view.stateview.StateTextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }
      id = R.id.llAgeInfo;
      com.daltavia.core.uikit.view.stateview.StateLinearLayout llAgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAgeInfo == null) {
        break missingId;
      }
      id = R.id.tvLivingStatus;
      android.widget.TextView tvLivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingStatus == null) {
        break missingId;
      }
      id = R.id.tvAge;
      android.widget.TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }
      id = R.id.genderLabel;
      android.widget.ImageView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast runs only after all children are found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new AifItemViewRecommendPeopleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatar, tvTag1, tvTag2, tvTag3, llAgeInfo, tvLivingStatus, tvAge, genderLabel, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception text names the missing
    // view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
