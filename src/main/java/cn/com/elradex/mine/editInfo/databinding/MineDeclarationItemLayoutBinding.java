/*
 * Holds the single TextView of a declaration item layout for subclasses to fill in, and passes the
 * binding component, root and observable-value count straight to ViewDataBinding.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineDeclarationItemLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView tvDeclaration;
  
  public MineDeclarationItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDeclaration)
  {
    super(bindingComponent, root, localFieldCount);
    this.tvDeclaration = tvDeclaration;
  }
}
