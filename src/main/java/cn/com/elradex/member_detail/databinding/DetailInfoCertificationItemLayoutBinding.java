/*
 * Declares the abstract data-binding type for a certification item layout with a type icon and two
 * text views for a value and a description. The constructor stores the views supplied by the
 * concrete subclass. Both inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.detail_info_certification_item_layout.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public abstract class DetailInfoCertificationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCertificationType;

  @NonNull
  public final TextView tvCertificationDes;

  @NonNull
  public final TextView tvCertificationValue;

  /**
   * tvCertificationDes precedes tvCertificationValue in the parameter list; both are TextViews, so
   * swapped arguments would compile and show text in the wrong view.
   */
  public DetailInfoCertificationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCertificationType, TextView tvCertificationDes,
      TextView tvCertificationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCertificationType = ivCertificationType;
    this.tvCertificationDes = tvCertificationDes;
    this.tvCertificationValue = tvCertificationValue;
  }

  @NonNull
  public static DetailInfoCertificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoCertificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding DataBindingUtil creates for this layout; when attachToRoot is true, the
    // view is added to root.
    return ViewDataBinding.<DetailInfoCertificationItemLayoutBinding>inflateInternal(inflater, R.layout.detail_info_certification_item_layout, root, attachToRoot, component);
  }
}
