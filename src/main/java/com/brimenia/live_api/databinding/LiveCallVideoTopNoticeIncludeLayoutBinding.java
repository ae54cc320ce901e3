/*
 * Binds an included top notice bar whose root is a ConstraintLayout. bind checks for the close and
 * horn icons, the charge and rule containers and a scrolling notice text in a fixed order. It
 * returns the binding only when all five exist. The video fragment binding calls bind on the
 * included view.
 */
package com.brimenia.live_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimenia.live.api.view.MarqueeTextView;
import com.brimenia.live_api.R;

public final class LiveCallVideoTopNoticeIncludeLayoutBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivNoticeHorn;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llRule;

  /**
   * Typed as MarqueeTextView, so bind casts the view found under tv_notice, and a view of another
   * type there throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvNotice;

  public LiveCallVideoTopNoticeIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticeClose, @NonNull ImageView ivNoticeHorn,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llRule,
      @NonNull MarqueeTextView tvNotice) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeHorn = ivNoticeHorn;
    this.llCharge = llCharge;
    this.llRule = llRule;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallVideoTopNoticeIncludeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // A null from any lookup breaks out with id left at that lookup's value; for example, if
      // only llyout_rule is missing, the first three lookups succeed and the exception names
      // llyout_rule.
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = (ImageView) rootView.findViewById(id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_horn;
      ImageView ivNoticeHorn = (ImageView) rootView.findViewById(id);
      if (ivNoticeHorn == null) {
        break missingId;
      }

      id = R.id.llyout_charge;
      LinearLayout llCharge = (LinearLayout) rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.llyout_rule;
      LinearLayout llRule = (LinearLayout) rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      MarqueeTextView tvNotice = (MarqueeTextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LiveCallVideoTopNoticeIncludeLayoutBinding((ConstraintLayout) rootView,
          ivNoticeClose, ivNoticeHorn, llCharge, llRule, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
