/*
 * Inflates the interest list item layout and looks up its three required child views by id,
 * returning them together with the ConstraintLayout root. The lookups run in a fixed order and
 * stop at the first miss, which is reported by resource name in a NullPointerException.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

public final class DetailItemInterestListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSameInterest;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textName;

  public DetailItemInterestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSameInterest, @NonNull ImageView imageViewBg,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageSameInterest = imageSameInterest;
    this.imageViewBg = imageViewBg;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply while bind
    // still receives the inflated root; when attachToParent is true the parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.detail_item_interest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemInterestListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id still names the view that was not
    // found, for example R.id.textName if the first two lookups succeeded.
    missingId: {
      id = R.id.imageSameInterest;
      ImageView imageSameInterest = rootView.findViewById(id);
      if (imageSameInterest == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DetailItemInterestListBinding((ConstraintLayout) rootView, imageSameInterest,
          imageViewBg, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
