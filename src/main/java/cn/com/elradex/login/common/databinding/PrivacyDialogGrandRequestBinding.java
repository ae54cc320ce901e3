/*
 * Binds the privacy request dialog layout, a LinearLayout root holding a button and a link-capable
 * text view. inflate creates the tree and passes it to bind, which looks up both children by id.
 * bind throws naming the first missing view if either lookup fails.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitHrefTextView;

import cn.com.elradex.login.common.R;
public final class PrivacyDialogGrandRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final UiKitHrefTextView hrefText;

  public PrivacyDialogGrandRequestBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button button, @NonNull UiKitHrefTextView hrefText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.hrefText = hrefText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PrivacyDialogGrandRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating detached, so a true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.privacy_dialog_grand_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogGrandRequestBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the link text, so when both are absent the error names
    // button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.href_text;
      UiKitHrefTextView hrefText = ViewBindings.findChildViewById(rootView, id);
      if (hrefText == null) {
        break missingId;
      }

      // Casting the root means bind only works on a tree whose root is a LinearLayout.
      return new PrivacyDialogGrandRequestBinding((LinearLayout) rootView, button, hrefText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
