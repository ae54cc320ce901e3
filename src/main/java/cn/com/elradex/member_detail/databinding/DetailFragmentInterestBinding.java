/*
 * Plain view binding, without data-binding machinery, for the interest screen. inflate creates the
 * layout and passes its root to bind, which looks up each required child by id. bind builds the
 * binding only if all four children are found; otherwise it throws an exception naming the first
 * missing one. getRoot returns the root ConstraintLayout the binding was built on.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

public final class DetailFragmentInterestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public DetailFragmentInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the add is done
    // explicitly below; when attachToParent is true, parent is dereferenced and must not be null.
    View root = inflater.inflate(R.layout.detail_fragment_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFragmentInterestBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so after a break it names the view that was missing.
    int id;
    // The labeled block ends at the first null lookup and skips the remaining searches; only a
    // full pass reaches the return. layoutTitle is required like the others, so a layout without
    // it fails to bind.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DetailFragmentInterestBinding((ConstraintLayout) rootView, ivBack, layoutTitle,
          recyclerView, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
