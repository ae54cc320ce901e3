/*
 * Gives typed access to views in the login_fragment_upload_location layout, whose root is a
 * ScrollView. inflate builds the view tree from that layout and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind checks thirteen view ids in a fixed order.
 * It either returns a holder built from them or throws, naming the first id it could not find.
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
import cn.com.elradex.login.captcha.view.DoubleHeadedDragonBar;

import com.elradex.login.common.view.Loading;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginFragmentUploadLocationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  @NonNull
  public final StateTextView buttonSelectHometown;

  @NonNull
  public final StateTextView buttonSelectWorkLocation;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final Loading loading;

  /**
   * Called by bind with every view it found. All fields are final, so each inflated tree needs its
   * own binding.
   */
  public LoginFragmentUploadLocationBinding(@NonNull ScrollView rootView,
      @NonNull DoubleHeadedDragonBar ageRangeSlide, @NonNull StateButton buttonNext,
      @NonNull StateTextView buttonSelectHometown, @NonNull StateTextView buttonSelectWorkLocation,
      @NonNull CustomProgressBar customProgressBar, @NonNull Loading loading,
      @NonNull TextView textAgeRange, @NonNull TextView textHometown,
      @NonNull TextView textHometownDes, @NonNull TextView textLocationInfo,
      @NonNull TextView textSelectAge, @NonNull TextView textWorkLocation,
      @NonNull TextView textWorkLocationDes) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSelectHometown = buttonSelectHometown;
    this.buttonSelectWorkLocation = buttonSelectWorkLocation;
    this.customProgressBar = customProgressBar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and return the
    // inflated root itself rather than the parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.login_fragment_upload_location, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadLocationBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A break leaves this block, skips the return and reaches the throw below; passing every check
    // returns from inside it.
    missingId: {
      id = R.id.ageRangeSlide;
      // The unchecked result is cast to the declared type, so a view with this id but another
      // class throws ClassCastException.
      DoubleHeadedDragonBar ageRangeSlide = rootView.findViewById(id);
      if (ageRangeSlide == null) {
        break missingId;
      }

      // Example: if ageRangeSlide is found but buttonNext is not, the break runs with id equal to
      // R.id.buttonNext. The message names buttonNext, and no later id is checked.
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSelectHometown;
      StateTextView buttonSelectHometown = rootView.findViewById(id);
      if (buttonSelectHometown == null) {
        break missingId;
      }

      id = R.id.buttonSelectWorkLocation;
      StateTextView buttonSelectWorkLocation = rootView.findViewById(id);
      if (buttonSelectWorkLocation == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.loading;
      Loading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textAgeRange;
      TextView textAgeRange = rootView.findViewById(id);
      if (textAgeRange == null) {
        break missingId;
      }

      id = R.id.textHometown;
      TextView textHometown = rootView.findViewById(id);
      if (textHometown == null) {
        break missingId;
      }

      id = R.id.textHometownDes;
      TextView textHometownDes = rootView.findViewById(id);
      if (textHometownDes == null) {
        break missingId;
      }

      id = R.id.textLocationInfo;
      TextView textLocationInfo = rootView.findViewById(id);
      if (textLocationInfo == null) {
        break missingId;
      }

      id = R.id.textSelectAge;
      TextView textSelectAge = rootView.findViewById(id);
      if (textSelectAge == null) {
        break missingId;
      }

      id = R.id.textWorkLocation;
      TextView textWorkLocation = rootView.findViewById(id);
      if (textWorkLocation == null) {
        break missingId;
      }

      id = R.id.textWorkLocationDes;
      TextView textWorkLocationDes = rootView.findViewById(id);
      if (textWorkLocationDes == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a ScrollView.
      return new LoginFragmentUploadLocationBinding((ScrollView) rootView, ageRangeSlide,
          buttonNext, buttonSelectHometown, buttonSelectWorkLocation, customProgressBar, loading,
          textAgeRange, textHometown, textHometownDes, textLocationInfo, textSelectAge,
          textWorkLocation, textWorkLocationDes);
    }
    // Turns the integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
