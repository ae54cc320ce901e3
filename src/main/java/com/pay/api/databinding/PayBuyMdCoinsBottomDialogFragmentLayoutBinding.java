/*
 * View binding for the coins purchase bottom dialog layout, whose root is a FrameLayout. inflate
 * builds the view tree and hands its root to bind. bind looks up 19 child views by id in a fixed
 * order and stops at the first one that is absent, throwing NullPointerException with that view's
 * resource name. Only when every lookup succeeds does the constructor store the root together with
 * the views that callers work with, such as the price list, the balance and charge texts and the
 * loading view.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pay.api.R;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PayBuyMdCoinsBottomDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, so adding it to a container shows the whole
   * dialog content.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPayTypeAlipay;

  @NonNull
  public final CheckBox cbPayTypeWx;

  @NonNull
  public final ConstraintLayout clayoutProduct;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final UikitLoading loadingLl;

  @NonNull
  public final RelativeLayout rlayoutPayTypeAlipay;

  @NonNull
  public final RelativeLayout rlayoutPayTypeWx;

  @NonNull
  public final RecyclerView rvCoinsPrice;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final StateTextView tvCharge;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvRechargeAgreement;

  @NonNull
  public final TextView tvPayTypeWx;

  /**
   * bind has already checked every argument for null before this point; the constructor itself
   * makes no checks and only assigns.
   */
  public PayBuyMdCoinsBottomDialogFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbPayTypeAlipay, @NonNull CheckBox cbPayTypeWx,
      @NonNull ConstraintLayout clayoutProduct, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPayTypeAlipay, @NonNull ImageView ivPayTypeWx,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llAgreement,
      @NonNull UikitLoading loadingLl, @NonNull RelativeLayout rlayoutPayTypeAlipay,
      @NonNull RelativeLayout rlayoutPayTypeWx, @NonNull RecyclerView rvCoinsPrice,
      @NonNull TextView tvBalance, @NonNull StateTextView tvCharge,
      @NonNull TextView tvPayTypeAlipay, @NonNull TextView tvPayTypeWx,
      @NonNull TextView tvProductDes, @NonNull TextView tvRechargeAgreement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbPayTypeAlipay = cbPayTypeAlipay;
    this.cbPayTypeWx = cbPayTypeWx;
    this.clayoutProduct = clayoutProduct;
    this.ivAvatar = ivAvatar;
    this.loadingLl = loadingLl;
    this.rlayoutPayTypeAlipay = rlayoutPayTypeAlipay;
    this.rlayoutPayTypeWx = rlayoutPayTypeWx;
    this.rvCoinsPrice = rvCoinsPrice;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
    this.tvProductDes = tvProductDes;
    this.tvRechargeAgreement = tvRechargeAgreement;
    this.tvPayTypeWx = tvPayTypeWx;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; if a required view is missing, bind throws before any binding
   * object is returned.
   */
  @NonNull
  public static PayBuyMdCoinsBottomDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a non-null parent only supplies layout params; attaching happens as
    // a separate step below.
    View root = inflater.inflate(R.layout.pay_buy_md_coins_bottom_dialog_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a tree inflated elsewhere, as long as that tree holds every id looked up
   * below.
   */
  @NonNull
  public static PayBuyMdCoinsBottomDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still names the view that
      // failed. Example: if cb_pay_type_wx is absent, id stays R.id.cb_pay_type_wx and no later
      // view is searched.
      id = R.id.cb_pay_type_alipay;
      CheckBox cbPayTypeAlipay = rootView.findViewById(id);
      if (cbPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.cb_pay_type_wx;
      CheckBox cbPayTypeWx = rootView.findViewById(id);
      if (cbPayTypeWx == null) {
        break missingId;
      }

      id = R.id.clayout_product;
      ConstraintLayout clayoutProduct = rootView.findViewById(id);
      if (clayoutProduct == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pay_type_alipay;
      ImageView ivPayTypeAlipay = rootView.findViewById(id);
      if (ivPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_type_wx;
      ImageView ivPayTypeWx = rootView.findViewById(id);
      if (ivPayTypeWx == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      UikitLoading loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.rlayout_pay_type_alipay;
      RelativeLayout rlayoutPayTypeAlipay = rootView.findViewById(id);
      if (rlayoutPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.rlayout_pay_type_wx;
      RelativeLayout rlayoutPayTypeWx = rootView.findViewById(id);
      if (rlayoutPayTypeWx == null) {
        break missingId;
      }

      id = R.id.rv_coins_price;
      RecyclerView rvCoinsPrice = rootView.findViewById(id);
      if (rvCoinsPrice == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      // The variable is typed StateTextView, so the view with this id must be that type or a
      // subclass; otherwise the implicit cast of the findViewById result throws
      // ClassCastException.
      StateTextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_alipay;
      TextView tvPayTypeAlipay = rootView.findViewById(id);
      if (tvPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_wx;
      TextView tvPayTypeWx = rootView.findViewById(id);
      if (tvPayTypeWx == null) {
        break missingId;
      }

      id = R.id.tv_product_des;
      TextView tvProductDes = rootView.findViewById(id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agreement;
      TextView tvRechargeAgreement = rootView.findViewById(id);
      if (tvRechargeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast requires the root passed in to be a
      // FrameLayout.
      return new PayBuyMdCoinsBottomDialogFragmentLayoutBinding((FrameLayout) rootView,
          cbPayTypeAlipay, cbPayTypeWx, clayoutProduct, ivAvatar, ivPayTypeAlipay, ivPayTypeWx,
          ivProduct, llAgreement, loadingLl, rlayoutPayTypeAlipay, rlayoutPayTypeWx, rvCoinsPrice,
          tvBalance, tvCharge, tvPayTypeAlipay, tvPayTypeWx,
          tvProductDes, tvRechargeAgreement, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
