/*
 * Gives typed access to views in the login_fragment_upload_work layout, whose root is a
 * ScrollView. inflate creates the tree and calls bind on it. bind checks nine view ids in order
 * and builds the holder only when all of them resolve; otherwise it throws with the name of the
 * first missing one.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginFragmentUploadWorkBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  @NonNull
  public final StateTextView buttonSearchProfession;

  @NonNull
  public final StateTextView buttonSelectIncome;

  @NonNull
  public final CustomProgressBar customProgressBar;

  /**
   * Within this class it is called only by bind, after every view has been confirmed to exist.
   */
  public LoginFragmentUploadWorkBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonNext, @NonNull StateTextView buttonSearchProfession,
      @NonNull StateTextView buttonSelectIncome, @NonNull CustomProgressBar customProgressBar,
      @NonNull TextView textIncome, @NonNull TextView textIncomeDes, @NonNull TextView textProfession,
      @NonNull TextView textProfessionDes, @NonNull TextView textWorkInfo) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSearchProfession = buttonSearchProfession;
    this.buttonSelectIncome = buttonSelectIncome;
    this.customProgressBar = customProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the parent only lends layout
    // parameters, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.login_fragment_upload_work, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadWorkBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the throw after the block reports the view that failed.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSearchProfession;
      StateTextView buttonSearchProfession = rootView.findViewById(id);
      if (buttonSearchProfession == null) {
        break missingId;
      }

      id = R.id.buttonSelectIncome;
      StateTextView buttonSelectIncome = rootView.findViewById(id);
      if (buttonSelectIncome == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      // Example: if every view up to customProgressBar exists but textIncome does not, the break
      // leaves id as R.id.textIncome and later ids are never looked up.
      id = R.id.textIncome;
      TextView textIncome = rootView.findViewById(id);
      if (textIncome == null) {
        break missingId;
      }

      id = R.id.textIncomeDes;
      TextView textIncomeDes = rootView.findViewById(id);
      if (textIncomeDes == null) {
        break missingId;
      }

      id = R.id.textProfession;
      TextView textProfession = rootView.findViewById(id);
      if (textProfession == null) {
        break missingId;
      }

      id = R.id.textProfessionDes;
      TextView textProfessionDes = rootView.findViewById(id);
      if (textProfessionDes == null) {
        break missingId;
      }

      id = R.id.textWorkInfo;
      TextView textWorkInfo = rootView.findViewById(id);
      if (textWorkInfo == null) {
        break missingId;
      }

      // Casting the root assumes a ScrollView; any other root class throws ClassCastException.
      return new LoginFragmentUploadWorkBinding((ScrollView) rootView, buttonNext,
          buttonSearchProfession, buttonSelectIncome, customProgressBar, textIncome, textIncomeDes,
          textProfession, textProfessionDes, textWorkInfo);
    }
    // Converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
