/*
 * Exposes the icon, title and FlowLayout views of the home_card_layout_tag layout, and inflates
 * that layout. The three-argument inflate supplies the default binding component to the
 * four-argument one. That one has ViewDataBinding inflate the layout under the given parent and
 * casts the result to this type.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.nex3z.flowlayout.FlowLayout;

public abstract class HomeCardLayoutTagBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView cardInfoTagIconIv;
  @NonNull
  public final TextView cardInfoTagTitleTv;
  @NonNull
  public final FlowLayout cardInfoTagVg;
  
  public HomeCardLayoutTagBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardInfoTagIconIv, TextView cardInfoTagTitleTv, FlowLayout cardInfoTagVg)
  {
    super(bindingComponent, root, localFieldCount);
    this.cardInfoTagIconIv = cardInfoTagIconIv;
    this.cardInfoTagTitleTv = cardInfoTagTitleTv;
    this.cardInfoTagVg = cardInfoTagVg;
  }
  
  @NonNull
  public static HomeCardLayoutTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static HomeCardLayoutTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent)
  {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters, and a null parent supplies none.
    return (HomeCardLayoutTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_card_layout_tag, parent, attachToParent, bindingComponent);
  }
}
