/*
 * Gives typed access to the one TextView in the login_item_search_result layout, rooted at a
 * ConstraintLayout. inflate builds the tree and calls bind, which finds that view or throws naming
 * its id.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

public final class LoginItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView resultText;

  public LoginItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; parent supplies layout parameters
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemSearchResultBinding bind(@NonNull View rootView) {
    // resultText is looked up under R.id.textView; if it is absent, the throw below reports that
    // id's resource name.
    int id = R.id.textView;
    TextView resultText = rootView.findViewById(id);
    if (resultText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LoginItemSearchResultBinding((ConstraintLayout) rootView, resultText);
  }
}
