/*
 * Abstract binding for a label item: a background View plus text views for the label's content and
 * its count. There is no inflate method here, so instances come from the implementing subclass.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveLabelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View labelBg;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelCount;

  /**
   * Keeps the three views given by the subclass and passes the component, root and observable
   * field count up to ViewDataBinding.
   */
  public LiveLabelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View labelBg, TextView tvLabelContent, TextView tvLabelCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBg = labelBg;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelCount = tvLabelCount;
  }
}
