/*
 * Holds typed references to the views of the register screen layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from R.layout.fragment_register_v2 and
 * hands its root to bind. bind can also be called on its own, on a tree inflated elsewhere. It
 * finds each required child by id in a fixed order and passes them all to the constructor. If a
 * required view is absent, bind throws instead of returning a partly filled binding, and every
 * field is final and set once in the constructor.
 */
package com.cydanix.feature.login.register.databinding;

import com.cydanix.feature.login.register.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;


/**
 * Binding for the R.layout.fragment_register_v2 layout. When built through bind, every field is
 * non-null, and contentRoot is the same object as rootView.
 */
public final class FragmentRegisterV2Binding implements ViewBinding {
  /**
   * Found by its own id, unlike contentRoot, which is the root cast. Both are ConstraintLayout, so
   * the compiler cannot catch the two being swapped.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout sectionOneLayout;

  @NonNull
  public final LinearLayout sectionTwoLayout;

  @NonNull
  public final LinearLayout sectionThreeLayout;

  @NonNull
  public final LinearLayout sectionFourLayout;

  @NonNull
  public final LinearLayout sectionFiveLayout;

  @NonNull
  public final LinearLayout sectionSixLayout;

  /**
   * Typed as UiKitLoadingView, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Not looked up by id in bind; it comes from casting the root, so it is present whenever a
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  public FragmentRegisterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputEditText,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull ImageView backIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView helpIcon, @NonNull ImageView avatarIcon,
      @NonNull ImageView logoIcon, @NonNull ImageView arrowIcon, @NonNull ImageView checkIcon,
      @NonNull ImageView clearIcon, @NonNull LinearLayout sectionOneLayout,
      @NonNull LinearLayout sectionTwoLayout, @NonNull LinearLayout sectionThreeLayout,
      @NonNull LinearLayout sectionFourLayout, @NonNull LinearLayout sectionFiveLayout,
      @NonNull LinearLayout sectionSixLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView titleText,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inputEditText = inputEditText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.avatarIcon = avatarIcon;
    this.logoIcon = logoIcon;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.clearIcon = clearIcon;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionFourLayout = sectionFourLayout;
    this.sectionFiveLayout = sectionFiveLayout;
    this.sectionSixLayout = sectionSixLayout;
    this.loadingView = loadingView;
    this.contentRoot = contentRoot;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  /**
   * Meets the ViewBinding contract with the covariant ConstraintLayout return type, giving callers
   * the top of the tree without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot, but as a final field it is still assigned in the constructor before
   * any method can read it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from the
    // parent's type without adding it. The add is done separately because inflate returns parent,
    // not the new root, when it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_register_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all required ids, whether it came
   * from inflate or elsewhere. Each result is null-checked before the next lookup starts, so the
   * first absence ends the search.
   */
  @NonNull
  public static FragmentRegisterV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if both backIcon and titleText are missing, the search stops at backIcon, the fifth
    // lookup. The exception names only backIcon, and titleText is never looked up.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.logoIcon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.sectionOneLayout;
      LinearLayout sectionOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneLayout == null) {
        break missingId;
      }

      id = R.id.sectionTwoLayout;
      LinearLayout sectionTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoLayout == null) {
        break missingId;
      }

      id = R.id.sectionThreeLayout;
      LinearLayout sectionThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreeLayout == null) {
        break missingId;
      }

      id = R.id.sectionFourLayout;
      LinearLayout sectionFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionFourLayout == null) {
        break missingId;
      }

      id = R.id.sectionFiveLayout;
      LinearLayout sectionFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionFiveLayout == null) {
        break missingId;
      }

      id = R.id.sectionSixLayout;
      LinearLayout sectionSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionSixLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is used here, so id is not updated. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before titleText is searched, instead of the
      // NullPointerException used for missing ids.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The argument order here must match the
      // constructor's parameter order exactly, since many neighbours share a type.
      return new FragmentRegisterV2Binding((ConstraintLayout) rootView, contentLayout, inputEditText,
          leftFrame, rightFrame, backIcon, closeIcon, helpIcon, avatarIcon, logoIcon, arrowIcon,
          checkIcon, clearIcon, sectionOneLayout, sectionTwoLayout, sectionThreeLayout,
          sectionFourLayout, sectionFiveLayout, sectionSixLayout, loadingView, contentRoot, titleText,
          scrollView, subtitleText, hintText, footerText, dividerView);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form for the message, and itself throws Resources.NotFoundException if
    // the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, such as one ending in id/backIcon, rather than the
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
