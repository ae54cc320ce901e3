/*
 * Abstract binding for the matched layout, holding typed final references to its root
 * ConstraintLayout, two edit-background images, a state button, a loading view, an SVGA image view
 * and two text views. The static inflate helpers build R.layout.home_card_fragment_matched through
 * ViewDataBinding.inflateInternal. The three-argument version supplies DataBindingUtil's default
 * component.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class HomeCardFragmentMatchedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardMaleEditBgIv;

  /**
   * This field has the same name as in HomeCardFragmentMaleMatchedBinding, but the two bindings
   * are separate classes and cannot replace each other.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardMaleRootCl;

  @NonNull
  public final StateTextView matchedButtonTv;

  @NonNull
  public final ImageView matchedEditBgIv;

  @NonNull
  public final UikitLoading matchedLoadingLl;

  @NonNull
  public final UiKitSVGAImageView matchedSvgaIv;

  @NonNull
  public final TextView matchedTitleTv;

  @NonNull
  public final TextView matchingAgainTv;

  /**
   * The constructor receives matchedBarFl and matchedEditBgLl but keeps no field for them, so
   * callers reach those views only through the view tree. Same-typed neighbours such as
   * matchedTitleTv and matchingAgainTv must come in this exact order.
   */
  public HomeCardFragmentMatchedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardMaleEditBgIv, FrameLayout matchedBarFl,
      androidx.constraintlayout.widget.ConstraintLayout cardMaleRootCl, StateTextView matchedButtonTv,
      ImageView matchedEditBgIv, LinearLayout matchedEditBgLl, UikitLoading matchedLoadingLl,
      UiKitSVGAImageView matchedSvgaIv, TextView matchedTitleTv, TextView matchingAgainTv) {
    // The observed-field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMaleEditBgIv = cardMaleEditBgIv;
    this.cardMaleRootCl = cardMaleRootCl;
    this.matchedButtonTv = matchedButtonTv;
    this.matchedEditBgIv = matchedEditBgIv;
    this.matchedLoadingLl = matchedLoadingLl;
    this.matchedSvgaIv = matchedSvgaIv;
    this.matchedTitleTv = matchedTitleTv;
    this.matchingAgainTv = matchingAgainTv;
  }

  @NonNull
  public static HomeCardFragmentMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument one with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardFragmentMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_fragment_matched, root, attachToRoot, component);
  }
}
