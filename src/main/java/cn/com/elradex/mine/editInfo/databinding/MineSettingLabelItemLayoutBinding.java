/*
 * Holds the title TextView of a label item layout for subclasses to fill in, and forwards the
 * binding component, root and observable-value count to ViewDataBinding.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineSettingLabelItemLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView tvLabelTitle;
  
  public MineSettingLabelItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView tvLabelTitle)
  {
    super(bindingComponent, root, localFieldCount);
    this.tvLabelTitle = tvLabelTitle;
  }
}
