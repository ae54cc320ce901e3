/*
 * Holds direct references to the views of one topics list item, so callers read fields instead of
 * searching by id each time. bind takes an already inflated item root and finds its four text
 * views by id; it throws if any is absent, and otherwise passes them to the constructor. The root
 * is stored as both rootView and rootLayout. tvName, tvLabel and tvJoinCount are second names for
 * the first three text views, not separate views.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MomentTopicsPageItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvJoinCount;

  public MomentTopicsPageItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    // These three fields hold the same objects as firstTextView, secondTextView and thirdTextView,
    // so a change made through either name affects the same view.
    this.tvName = firstTextView;
    this.tvLabel = secondTextView;
    this.tvJoinCount = thirdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicsPageItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any id is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.topics_item_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.topics_item_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = R.id.topics_item_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      id = R.id.topics_item_fourth_text;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }
      return new MomentTopicsPageItemViewBinding((RelativeLayout) rootView, rootLayout,
          firstTextView, secondTextView, thirdTextView, fourthTextView);
    }
    // id still holds the id tried last, so the message names the first absent view in lookup
    // order, in the resource's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
