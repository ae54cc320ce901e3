/*
 * Gives typed access to the views of the login_fragment_upload_album layout, whose root must be a
 * ScrollView. inflate builds the layout and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up every required ID in a fixed order. It either throws on
 * the first one not found or passes all found views to the constructor, which fills the public
 * final fields.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.elradex.login.common.view.Loading;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class LoginFragmentUploadAlbumBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final Loading loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSkip;

  public LoginFragmentUploadAlbumBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonNext, @NonNull CustomProgressBar customProgressBar,
      @NonNull Loading loading, @NonNull RecyclerView recyclerView,
      @NonNull TextView textAlbumTips, @NonNull TextView textMyAlbum,
      @NonNull TextView textSkip) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.customProgressBar = customProgressBar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.textSkip = textSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while false leaves the root
    // detached so attaching happens below. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.login_fragment_upload_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, if buttonNext is found and customProgressBar is not, the exception names
    // R.id.customProgressBar.
    missingId: {
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAlbumTips;
      TextView textAlbumTips = rootView.findViewById(id);
      if (textAlbumTips == null) {
        break missingId;
      }

      id = R.id.textMyAlbum;
      TextView textMyAlbum = rootView.findViewById(id);
      if (textMyAlbum == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextView textSkip = rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, or it throws ClassCastException once
      // all lookups have passed.
      return new LoginFragmentUploadAlbumBinding((ScrollView) rootView, buttonNext,
          customProgressBar, loading, recyclerView, textAlbumTips, textMyAlbum, textSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
