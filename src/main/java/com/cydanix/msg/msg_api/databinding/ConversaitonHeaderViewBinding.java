/*
 * Holds typed references to a FrameLayout root and the three ViewStubs of the
 * conversaiton_header_view layout. Callers obtain an instance from inflate, which defers to bind,
 * or call bind directly on an existing root. bind checks the stubs in first, second, third order
 * and throws on the first one it cannot find. The rootView and rootContainer fields both end up
 * referring to the same view.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ConversaitonHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  public ConversaitonHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull ViewStub firstStub, @NonNull ViewStub secondStub,
      @NonNull ViewStub thirdStub) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversaitonHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the FrameLayout itself; it is added to
    // parent afterward only on request, and then a null parent would throw.
    View root = inflater.inflate(R.layout.conversaiton_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversaitonHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root view cast, not a child lookup, so the layout root must be a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // bind must run while the stubs are still in the hierarchy; an inflated ViewStub removes
      // itself, so looking up its id would no longer find it.
      id = R.id.headerFirstStub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.headerSecondStub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      // Because the checks run in order, if both the second and third stubs are missing, the
      // message names only headerSecondStub.
      id = R.id.headerThirdStub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      return new ConversaitonHeaderViewBinding((FrameLayout) rootView, rootContainer, firstStub,
          secondStub, thirdStub);
    }
    // getResourceName turns the numeric id into its resource name, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
