/*
 * Binds the red-package result dialog layout. Its root ConstraintLayout, close icon and the
 * account money, money, submit and title texts become final fields, plus a mutable moneyPrefix.
 * bind casts the root, requires six child ids in order and throws a NullPointerException naming
 * the first missing one. After building the binding, bind fills moneyPrefix with a separate
 * lookup. inflate creates the view, optionally adds it to parent, then binds it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class PublicLiveDialogRedPackageResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView accountMoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView title;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView moneyPrefix;

  public PublicLiveDialogRedPackageResultBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull TextView accountMoney, @NonNull TextView money, @NonNull TextView moneyPrefix,
      @NonNull TextView submitText, @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.accountMoney = accountMoney;
    this.money = money;
    this.submitText = submitText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicLiveDialogRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_red_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogRedPackageResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child
      // lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_account_money;
      TextView accountMoney = rootView.findViewById(id);
      if (accountMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // A missing tv_money_prefix stops binding here like the other required ids.
      id = R.id.tv_money_prefix;
      TextView moneyPrefix = rootView.findViewById(id);
      if (moneyPrefix == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // moneyPrefix stays null after the constructor returns, until the assignment on the next
      // line.
      PublicLiveDialogRedPackageResultBinding binding = new PublicLiveDialogRedPackageResultBinding((ConstraintLayout) rootView, rootLayout,
          closeButton, accountMoney, money, moneyPrefix, submitText, title);
      // This step has no break, so a miss on R.id.moneyPrefix leaves the field null rather than
      // throwing.
      binding.moneyPrefix = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.moneyPrefix);
      return binding;
    }
    // For a layout missing tv_submit, the first four lookups pass and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
