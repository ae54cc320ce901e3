/*
 * Wraps the root view of the presenter label layout. It exposes that view only through getRoot,
 * and the only constructor is private.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveLayoutLiveRoomPresenterLabelBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private LiveLayoutLiveRoomPresenterLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
