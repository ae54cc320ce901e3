/*
 * Gives typed access to views in the login_fragment_upload_realname layout, rooted at a ScrollView
 * with two EditText inputs. inflate produces the tree and hands its root to bind, which requires
 * twelve view ids to resolve in a set order. If all are present it returns a holder built from
 * them. The first one that is absent stops the search and is reported in a NullPointerException.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class LoginFragmentUploadRealnameBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonToFinish;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final EditText editTextCard;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final TextView textAfterAuth;

  @NonNull
  public final TextView textAgreement;

  /**
   * Receives the views exactly as bind found them; the fields are final and fixed for the life of
   * this holder.
   */
  public LoginFragmentUploadRealnameBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonToFinish, @NonNull CustomProgressBar customProgressBar,
      @NonNull EditText editTextCard, @NonNull EditText editTextName,
      @NonNull ImageView imageRealName, @NonNull StateLinearLayout layoutCard,
      @NonNull StateLinearLayout layoutName, @NonNull TextView textAfterAuth,
      @NonNull TextView textAgreement, @NonNull TextView textRealName,
      @NonNull TextView textRealNameTips, @NonNull TextView textSee) {
    this.rootView = rootView;
    this.buttonToFinish = buttonToFinish;
    this.customProgressBar = customProgressBar;
    this.editTextCard = editTextCard;
    this.editTextName = editTextName;
    this.textAfterAuth = textAfterAuth;
    this.textAgreement = textAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching and makes it return the layout root;
    // the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.login_fragment_upload_realname, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a missing view throws even though the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadRealnameBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so it names the failing lookup when control breaks out of
    // the block.
    int id;
    missingId: {
      id = R.id.buttonToFinish;
      // A view found under this id with a class other than the declared one causes a
      // ClassCastException on assignment.
      StateButton buttonToFinish = rootView.findViewById(id);
      if (buttonToFinish == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.editTextCard;
      EditText editTextCard = rootView.findViewById(id);
      if (editTextCard == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      // Example: with the first four views present and imageRealName absent, id is
      // R.id.imageRealName at the break and the message names imageRealName.
      id = R.id.imageRealName;
      ImageView imageRealName = rootView.findViewById(id);
      if (imageRealName == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      StateLinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutName;
      StateLinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.textAfterAuth;
      TextView textAfterAuth = rootView.findViewById(id);
      if (textAfterAuth == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = rootView.findViewById(id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.textRealName;
      TextView textRealName = rootView.findViewById(id);
      if (textRealName == null) {
        break missingId;
      }

      id = R.id.textRealNameTips;
      TextView textRealNameTips = rootView.findViewById(id);
      if (textRealNameTips == null) {
        break missingId;
      }

      id = R.id.textSee;
      TextView textSee = rootView.findViewById(id);
      if (textSee == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a ScrollView; another root class throws
      // ClassCastException.
      return new LoginFragmentUploadRealnameBinding((ScrollView) rootView, buttonToFinish,
          customProgressBar, editTextCard, editTextName, imageRealName, layoutCard, layoutName,
          textAfterAuth, textAgreement, textRealName, textRealNameTips, textSee);
    }
    // Resolves the id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
