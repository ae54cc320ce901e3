/*
 * Binds the test-domain dialog layout, giving typed access to two text views under a
 * ConstraintLayout root; inflate creates the tree and delegates to bind, which resolves both views
 * by id or throws naming the missing one.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogTestDomainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDomainName;

  @NonNull
  public final TextView tvDomainUrl;

  public DialogTestDomainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDomainName, @NonNull TextView tvDomainUrl) {
    this.rootView = rootView;
    this.tvDomainName = tvDomainName;
    this.tvDomainUrl = tvDomainUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestDomainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvDomainName comes from id tv_header and tvDomainUrl below from tv_subtitle, ids other
      // dialogs in this package also use; lookups search only beneath this rootView, so each
      // dialog resolves its own copies.
      id = R.id.tv_header;
      TextView tvDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvDomainUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainUrl == null) {
        break missingId;
      }

      return new DialogTestDomainBinding((ConstraintLayout) rootView, tvDomainName, tvDomainUrl);
    }
    // Only reached when one of the two lookups breaks out; id tells which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
