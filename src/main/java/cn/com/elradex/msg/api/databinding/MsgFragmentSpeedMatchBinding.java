/*
 * Binds the speed-match layout, exposing its back button and SVG view. inflate creates the layout
 * and passes the root to bind, which requires three ids. bind either builds the binding or throws,
 * naming the first id that was absent.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.UiKitSvgView;

public final class MsgFragmentSpeedMatchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.iv_svga.
   */
  @NonNull
  public final UiKitSvgView svgView;

  public MsgFragmentSpeedMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull UiKitSvgView svgView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.svgView = svgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent only for layout parameters; when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static MsgFragmentSpeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_speed_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentSpeedMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if R.id.iv_svga is missing, the back-button lookup succeeds, id holds
    // R.id.iv_svga, and the title-layout lookup is skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      UiKitSvgView svgView = rootView.findViewById(id);
      if (svgView == null) {
        break missingId;
      }

      // Required even though no field keeps it, so its absence still makes bind throw.
      id = R.id.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MsgFragmentSpeedMatchBinding((RelativeLayout) rootView, backButton, svgView,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
