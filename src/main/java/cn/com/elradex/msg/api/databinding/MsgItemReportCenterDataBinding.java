/*
 * Binds a report-center option row whose root is a RelativeLayout. inflate creates the row from
 * msg_item_report_center_data and hands its root to bind. bind requires an avatar image and a
 * checkable option text, found in that order. The root itself also serves as rvLayout. A missing
 * child ends in an exception that names its ID.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgItemReportCenterDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final CheckedTextView tvOption;

  /**
   * The constructor arguments are renamed onto fields ivAvatar, rvLayout and tvOption; no check
   * ties them to the layout, so bind is the way to build a consistent instance.
   */
  public MsgItemReportCenterDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull RelativeLayout layout,
      @NonNull CheckedTextView option) {
    this.rootView = rootView;
    this.ivAvatar = imageAvatar;
    this.rvLayout = layout;
    this.tvOption = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true, so bind
    // works on the same root either way.
    View root = inflater.inflate(R.layout.msg_item_report_center_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The layout IDs are iv_avatar and tv_option; the fields ivAvatar and tvOption are named after them.
      id = R.id.iv_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // No lookup is done for the layout: rvLayout is the root view itself, so rvLayout and
      // rootView always refer to one object when built through bind.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_option;
      CheckedTextView option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // Both the root cast and the layout cast need a RelativeLayout root; another root type
      // throws ClassCastException.
      return new MsgItemReportCenterDataBinding((RelativeLayout) rootView, imageAvatar, layout,
          option);
    }
    // Builds the message from the ID left in id at the break, e.g. the tv_option resource name
    // when only the option text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
