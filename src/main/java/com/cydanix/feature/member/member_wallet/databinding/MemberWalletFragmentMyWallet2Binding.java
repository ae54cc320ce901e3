/*
 * Binds the views of the member_wallet_fragment_my_wallet2 layout to typed final fields, so
 * callers can reach each view without repeated id lookups. inflate builds the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * by id in a fixed order and builds the binding only when all of them are found. The first missing
 * id stops the lookups and is reported by resource name in a NullPointerException. getRoot returns
 * the view that bind received.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UikitNoScrollViewPager;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Holds one reference per view in the layout. Every field is final and set only in the
 * constructor, so a binding stays tied to the single view tree it was built from and is not
 * updated if that tree changes later.
 */
public final class MemberWalletFragmentMyWallet2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The root of the inflated layout, which is the view handed to bind rather than a child found by
   * id. The cast in bind means the layout's root element must be a ConstraintLayout; any other
   * type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StateConstraintLayout stateConstraintLayout;

  @NonNull
  public final StateLinearLayout stateLinearLayout;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Found by id like every other child. bind treats it as required, so a layout variant without a
   * viewPager id cannot be bound.
   */
  @NonNull
  public final UikitNoScrollViewPager viewPager;

  /**
   * Parameters come in a different order from the field declarations, with the root and
   * stateTextView first and viewPager last. bind passes its arguments in exactly this order. Many
   * parameters share the TextView or ImageView type, so a reordering here would still compile but
   * would silently swap views.
   */
  public MemberWalletFragmentMyWallet2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull StateTextView stateTextView, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull StateConstraintLayout stateConstraintLayout,
      @NonNull StateLinearLayout stateLinearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull UikitNoScrollViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.stateTextView = stateTextView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.stateConstraintLayout = stateConstraintLayout;
    this.stateLinearLayout = stateLinearLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.viewPager = viewPager;
  }

  /**
   * rootView must be the root of this layout. Only the children under rootView are searched, so
   * passing a child view makes the lookups for its siblings fail.
   */
  @NonNull
  public static MemberWalletFragmentMyWallet2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // The labelled block gives every failed lookup a single exit. Leaving the block by break skips
    // the return and reaches the error path below, and at that point id still holds the id that
    // was not found.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Only the first missing view
      // is reported, even if several are absent.
      id = R.id.stateTextView;
      // findChildViewById searches the views below rootView and returns null when no view there
      // has the id. Each null result triggers the break on the next line.
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.stateConstraintLayout;
      StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.stateLinearLayout;
      StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The eighteen TextView lookups run in numeric order from textView1 to textView18. For
      // example, if textView7 is missing, textView1 through textView6 are found first, and the
      // break leaves id set to R.id.textView7.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all thirty child views were found
      // and none of them is null.
      id = R.id.viewPager;
      UikitNoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only successful binding leaves the method here. Every other path falls through to the
      // exception after the block.
      return new MemberWalletFragmentMyWallet2Binding((ConstraintLayout) rootView, stateTextView,
          icon1, icon2, icon3, icon4, icon5, stateConstraintLayout, stateLinearLayout,
          constraintLayout, linearLayout1, linearLayout2, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
          textView12, textView13, textView14, textView15, textView16, textView17, textView18,
          viewPager);
    }
    // getResourceName turns the stored numeric id into its full resource name, which includes the
    // package, the id type and the entry name. It throws Resources.NotFoundException if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here as an ordinary exception. No null reference is ever
    // dereferenced, and the message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberWalletFragmentMyWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent can still supply
    // layout parameters for the root, and the result is always the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.member_wallet_fragment_my_wallet2, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the children whether or not the root was attached. If a required view is
    // missing after attachToParent was true, the exception is thrown with the root already added
    // to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received and cast, typed as ConstraintLayout.
    return rootLayout;
  }
}
