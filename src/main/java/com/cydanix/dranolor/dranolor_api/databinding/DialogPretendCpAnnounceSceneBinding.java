/*
 * Binds the layout named by pretendCpAnnounceSceneLayout to typed references for its root
 * ConstraintLayout, six text views and a ViewPager. inflate creates the view tree and hands the
 * root to bind. bind resolves the seven children by id one after another and stops at the first
 * miss, so a returned binding has all seven set. The pager is checked last, so a layout missing
 * both a text and the pager reports the text.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogPretendCpAnnounceSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final ViewPager pager;

  public DialogPretendCpAnnounceSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPretendCpAnnounceSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's root view; when attachToParent
    // is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(DranolorApiResourceIds.pretendCpAnnounceSceneLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPretendCpAnnounceSceneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id left at the value that failed, and the
    // lines after the block turn that value into an error message.
    missingId: {
      id = DranoLorApiConstants.announceText1Id;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.announceText2Id;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // text3 is taken from the shared textId rather than an announce-prefixed id, so the layout
      // has to use that id for this child.
      id = DranoLorApiConstants.textId;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.announceText4Id;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.announceText5Id;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.announceText6Id;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.announcePagerId;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type fails here
      // after all lookups pass.
      return new DialogPretendCpAnnounceSceneBinding((ConstraintLayout) rootView, text1, text2,
          text3, text4, text5, text6, pager);
    }
    // For example, if only the pager is absent, id still equals announcePagerId here, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
