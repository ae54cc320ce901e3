/*
 * Holds typed references to the views of the fragment_register2 layout, so callers can use them
 * without doing their own lookups. A binding comes either from inflate, which inflates the layout
 * and passes its root on, or from bind, which takes a root that is already inflated. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is found.
 * The first absent view ends the search with an exception that names its resource. The root must
 * be a ConstraintLayout and is exposed both as rootView and as containerLayout.
 */
package com.cydanix.feature.login.register.databinding;

import com.cydanix.feature.login.register.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.BaseFlowLayout;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class FragmentRegister2Binding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind stores this same object in containerLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found beneath the root by R.id.flowLayout; like each looked-up child, it is non-null once bind
   * has returned.
   */
  @NonNull
  public final BaseFlowLayout flowLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The eight ImageViews firstImage through eighthImage are looked up by ids of the same names, in
   * that order.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  /**
   * firstText is looked up before loadingView, while the other eleven TextViews are looked up
   * after button.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * bind does not look this up as a child; it assigns the root view here, so containerLayout and
   * rootView are one instance.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  /**
   * Stores the views exactly as given, without checks; bind is the path that ensures each one was
   * found.
   */
  public FragmentRegister2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BaseFlowLayout flowLayout, @NonNull ConstraintLayout innerLayout,
      @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull ImageView eighthImage, @NonNull TextView firstText,
      @NonNull UiKitLoadingView loadingView, @NonNull ConstraintLayout containerLayout,
      @NonNull Button button, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.innerLayout = innerLayout;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.firstText = firstText;
    this.loadingView = loadingView;
    this.containerLayout = containerLayout;
    this.button = button;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    // Attaching is done by hand instead; with attachToParent true, parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child of rootView by id and throws a NullPointerException when one is absent;
   * rootView must be a ConstraintLayout, since it is cast to that type below.
   */
  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so on any break it still holds the id of the view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.flowLayout;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and
      // returns null when nothing there has the id.
      BaseFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.eighthImage;
      ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root needs no lookup and id is left unchanged; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.eleventhText;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.twelfthText;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // Reached only after all 26 child lookups succeed; the root is passed both as rootView and,
      // through containerLayout, a second time.
      return new FragmentRegister2Binding((ConstraintLayout) rootView, flowLayout, innerLayout,
          editText, frameLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
          sixthImage, seventhImage, eighthImage, firstText, loadingView, containerLayout, button,
          secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText,
          tenthText, eleventhText, twelfthText);
    }
    // Example: if secondImage is absent, the block breaks with id set to R.id.secondImage, no
    // later view is searched, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
