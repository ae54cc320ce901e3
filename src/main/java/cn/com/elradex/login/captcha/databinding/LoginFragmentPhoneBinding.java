/*
 * Wraps the login_fragment_phone layout as a view binding. inflate builds the view tree, and bind
 * looks up ten required views by id, stopping with an exception at the first one that is absent.
 * The root, next button, back button, loading view, delete icon and phone input are kept as
 * fields. The other four views are still looked up and passed to the constructor, so their
 * presence is checked too. getRoot returns the ConstraintLayout root.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

import com.elradex.login.common.view.Loading;

public final class LoginFragmentPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captchaLoginNext;

  @NonNull
  public final ImageButton imageBack;

  @NonNull
  public final Loading viewLoading;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final EditText phoneNumber;

  public LoginFragmentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captchaLoginNext, @NonNull ImageButton imageBack,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView textInputPhone,
      @NonNull TextView textPhoneLogin, @NonNull TextView tvSold, @NonNull Loading viewLoading,
      @NonNull LinearLayout loginEditLayout, @NonNull ImageView phoneDelete,
      @NonNull EditText phoneNumber) {
    this.rootView = rootView;
    this.captchaLoginNext = captchaLoginNext;
    this.imageBack = imageBack;
    this.viewLoading = viewLoading;
    this.phoneDelete = phoneDelete;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterward, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.login_fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentPhoneBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup fails and breaks out of
    // the block, id names the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below it.
    // Reaching the return inside the block means all ten views were found.
    missingId: {
      id = R.id.captcha_login_next;
      TextView captchaLoginNext = rootView.findViewById(id);
      if (captchaLoginNext == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageButton imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextView textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textPhoneLogin;
      TextView textPhoneLogin = rootView.findViewById(id);
      if (textPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = rootView.findViewById(id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.view_loading;
      Loading viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.daltavia_login_edit_layout;
      LinearLayout loginEditLayout = rootView.findViewById(id);
      if (loginEditLayout == null) {
        break missingId;
      }

      id = R.id.daltavia_phone_delete;
      ImageView phoneDelete = rootView.findViewById(id);
      if (phoneDelete == null) {
        break missingId;
      }

      id = R.id.daltavia_phone_number;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast is reached only after every lookup has
      // succeeded.
      return new LoginFragmentPhoneBinding((ConstraintLayout) rootView, captchaLoginNext, imageBack,
          layoutTitle, textInputPhone, textPhoneLogin, tvSold, viewLoading, loginEditLayout,
          phoneDelete, phoneNumber);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, and only
    // the first missing view in lookup order is reported. For example, a layout lacking tv_sold
    // but having every view looked up before it fails here with tv_sold's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
