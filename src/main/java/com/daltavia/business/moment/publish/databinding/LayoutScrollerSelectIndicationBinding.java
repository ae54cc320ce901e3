/*
 * Binds layout_scroller_select_indication: a RelativeLayout root holding a
 * ScrollerSelectIndication view and three TextViews. bind resolves the four children in order
 * (indication, then the first, second and third text) and stops at the first one not found,
 * throwing with that ID's name. Unlike the FrameLayout bindings, there is no separate container
 * field; the root is exposed as rootView.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.publish.ui.view.ScrollerSelectIndication;


/**
 * @Description：layout_scroller_select_indication.xml对应的视图工具类
 */
public final class LayoutScrollerSelectIndicationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollerSelectIndication indication;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutScrollerSelectIndicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollerSelectIndication indication, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.indication = indication;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollerSelectIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach directly. The explicit addView keeps the returned root as the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.layout_scroller_select_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollerSelectIndicationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // name the missing view below.
    int id;
    missingId: {
      id = R.id.indicationId;
      // The search runs below rootView through ViewBindings, so the root's own ID is not matched
      // here.
      ScrollerSelectIndication indication = ViewBindings.findChildViewById(rootView, id);
      if (indication == null) {
        break missingId;
      }

      id = R.id.indicationFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.indicationSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.indicationThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException, even with every child present.
      return new LayoutScrollerSelectIndicationBinding((RelativeLayout) rootView, indication, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
