/*
 * View binding for the payment result layout. inflate creates the view tree, and bind finds six
 * required child views by id and wraps them together with the LinearLayout root. bind reports the
 * first missing view by its resource name through NullPointerException, so a layout edit that
 * drops or renames one of these ids fails at bind time rather than later in use.
 */
package com.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pay.api.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PayFragmentResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateTextView btnPayClose;

  @NonNull
  public final StateTextView btnPayService;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutRights;

  @NonNull
  public final TextView tvContent;

  public PayFragmentResultBinding(@NonNull LinearLayout rootView,
      @NonNull StateTextView btnPayClose, @NonNull StateTextView btnPayService,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull LinearLayout layoutRights,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnPayClose = btnPayClose;
    this.btnPayService = btnPayService;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.layoutRights = layoutRights;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.pay_fragment_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if btn_pay_close is found but btn_pay_service is not, id holds
      // R.id.btn_pay_service at the break, and the message carries that id's resource name.
      id = R.id.btn_pay_close;
      StateTextView btnPayClose = rootView.findViewById(id);
      if (btnPayClose == null) {
        break missingId;
      }

      id = R.id.btn_pay_service;
      StateTextView btnPayService = rootView.findViewById(id);
      if (btnPayService == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_rights;
      LinearLayout layoutRights = rootView.findViewById(id);
      if (layoutRights == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new PayFragmentResultBinding((LinearLayout) rootView, btnPayClose, btnPayService,
          ivBack, ivBg, layoutRights, tvContent);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
