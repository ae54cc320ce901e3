/*
 * Plain view binding for a row with an icon and a text view. inflate builds the layout and hands
 * its root to bind, which finds both children by id and wraps them together with the root
 * LinearLayout. A missing child stops binding with an exception that names its resource.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

public final class DetailItemFirstUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvInfoContent;

  public DetailItemFirstUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoIcon, @NonNull TextView tvInfoContent) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.tvInfoContent = tvInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemFirstUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view can be added to parent afterwards; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.detail_item_first_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemFirstUserInfoBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so a break leaves it on the absent view's id; ivInfoIcon is
    // checked first, so if both children are missing the message names it.
    int id;
    missingId: {
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = rootView.findViewById(id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = rootView.findViewById(id);
      if (tvInfoContent == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new DetailItemFirstUserInfoBinding((LinearLayout) rootView, ivInfoIcon, tvInfoContent);
    }
    // getResourceName gives the readable name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
