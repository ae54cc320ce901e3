/*
 * Gives typed access to views of the login_fragment_upload_about_me layout, such as the
 * declaration input, its length text, a progress bar and a next button, and inflates that layout
 * through data binding. Both inflate overloads end in ViewDataBinding.inflateInternal. The
 * constructor receives ten views and keeps six of them in public final fields.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateButton;

public abstract class LoginFragmentUploadAboutMeBinding extends ViewDataBinding {

  @NonNull
  public final StateButton buttonNext;

  @NonNull
  public final EditText declarationInput;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final TextView declarationTitleText;

  @NonNull
  public final TextView lengthText;

  /**
   * rootLayout is filled from the constraintLayout parameter, which the implementation sets to
   * bindings[0], the layout's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter and field names differ. For example, etDeclarationContent becomes declarationInput
   * and customProgressBar becomes progressBar.
   */
  public LoginFragmentUploadAboutMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, StateButton buttonNext,
      CustomProgressBar customProgressBar, EditText etDeclarationContent, UikitLoading mineLoadingLl,
      TextView tvDeclarationTitle, TextView tvDemoContent, TextView tvDemoTitle, TextView tvLength,
      ConstraintLayout tvLoveDesDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.declarationInput = etDeclarationContent;
    this.progressBar = customProgressBar;
    this.declarationTitleText = tvDeclarationTitle;
    this.lengthText = tvLength;
    this.rootLayout = constraintLayout;
  }

  @NonNull
  public static LoginFragmentUploadAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentUploadAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the concrete binding, typed as this class through the generic
    // argument. bindingComponent may be null.
    return ViewDataBinding.<LoginFragmentUploadAboutMeBinding>inflateInternal(inflater, R.layout.login_fragment_upload_about_me, root, attachToRoot, bindingComponent);
  }
}
