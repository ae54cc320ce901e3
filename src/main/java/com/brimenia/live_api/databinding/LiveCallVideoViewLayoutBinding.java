/*
 * Binds a video tile layout whose root is a RelativeLayout. It exposes bgImg, bottomBaseInfo,
 * bottomLayout, bottomNickname, breakRuleLocalIv, circleAvatar, a TextLoadingView, tvReport and
 * the LinearLayout videoLayout. inflate builds the layout and passes its root to bind, which
 * checks eleven children by id in a fixed order. If any child is absent, bind throws and names the
 * first missing id.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.view.TextLoadingView;

import com.brimenia.live_api.R;

public final class LiveCallVideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView bottomBaseInfo;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomNickname;

  @NonNull
  public final ImageView breakRuleLocalIv;

  @NonNull
  public final ImageView circleAvatar;

  @NonNull
  public final TextLoadingView textLoadingView;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * rootView and rootLayout receive the same object from bind.
   */
  public LiveCallVideoViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView bgImg,
      @NonNull TextView bottomBaseInfo, @NonNull RelativeLayout bottomInfoLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomNickname,
      @NonNull ImageView breakRuleLocalIv, @NonNull ImageView circleAvatar,
      @NonNull LinearLayout layoutInfo, @NonNull TextLoadingView textLoadingView,
      @NonNull TextView tvReport, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomBaseInfo = bottomBaseInfo;
    this.bottomLayout = bottomLayout;
    this.bottomNickname = bottomNickname;
    this.breakRuleLocalIv = breakRuleLocalIv;
    this.circleAvatar = circleAvatar;
    this.textLoadingView = textLoadingView;
    this.tvReport = tvReport;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent lend layout parameters without attaching; attachToParent true
    // then adds the view, and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.live_call_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the missing id if the layout lacks any required
    // child.
    return bind(root);
  }

  @NonNull
  public static LiveCallVideoViewLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Eleven lookups follow, and each stores its id first so the throw after the block can name
      // it.
      id = R.id.bgImg;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottomBaseInfo;
      TextView bottomBaseInfo = (TextView) rootView.findViewById(id);
      if (bottomBaseInfo == null) {
        break missingId;
      }

      id = R.id.bottomInfoLayout;
      // bottomInfoLayout must exist like the others; if it is missing, bind stops here.
      RelativeLayout bottomInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomNickname;
      TextView bottomNickname = (TextView) rootView.findViewById(id);
      if (bottomNickname == null) {
        break missingId;
      }

      id = R.id.breakRuleLocalIv;
      ImageView breakRuleLocalIv = (ImageView) rootView.findViewById(id);
      if (breakRuleLocalIv == null) {
        break missingId;
      }

      id = R.id.circleAvatar;
      ImageView circleAvatar = (ImageView) rootView.findViewById(id);
      if (circleAvatar == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.textLoadingView;
      // Cast to TextLoadingView; any other view type under textLoadingView throws
      // ClassCastException.
      TextLoadingView textLoadingView = (TextLoadingView) rootView.findViewById(id);
      if (textLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = (LinearLayout) rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootLayout is passed twice, as the root and as a separate view argument, because both
      // refer to the same inflated RelativeLayout.
      return new LiveCallVideoViewLayoutBinding(rootLayout, rootLayout, bgImg, bottomBaseInfo,
          bottomInfoLayout, bottomLayout, bottomNickname, breakRuleLocalIv, circleAvatar,
          layoutInfo, textLoadingView, tvReport, videoLayout);
    }
    // Reached only by break; for example, if only videoLayout is missing, ten lookups succeed and
    // the message ends with the videoLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
