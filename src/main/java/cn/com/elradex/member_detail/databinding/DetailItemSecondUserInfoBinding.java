/*
 * Binds the second user info item layout, whose root is a StateConstraintLayout, to its two text
 * views found by id. bind searches for tvInfoContent and then tvInfoType, and throws a
 * NullPointerException naming the first one that is absent.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DetailItemSecondUserInfoBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoType;

  public DetailItemSecondUserInfoBinding(@NonNull StateConstraintLayout rootView,
      @NonNull TextView infoContent, @NonNull TextView infoType) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.infoType = infoType;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemSecondUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and added by hand only when asked, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.detail_item_second_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemSecondUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // If tvInfoContent is found but tvInfoType is not, id holds R.id.tvInfoType at the break and
    // the message carries that resource name.
    missingId: {
      id = R.id.tvInfoContent;
      TextView infoContent = rootView.findViewById(id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.tvInfoType;
      TextView infoType = rootView.findViewById(id);
      if (infoType == null) {
        break missingId;
      }

      // The field names drop the tv prefix of the ids they come from.
      return new DetailItemSecondUserInfoBinding((StateConstraintLayout) rootView,
          infoContent, infoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
