/*
 * Holds typed, final references to a label TextView and two dot views, set once in the constructor
 * after the component, root and observed-field count are passed to ViewDataBinding.
 */
package cn.com.elradex.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardAvatarLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewDotLeft;

  @NonNull
  public final View viewDotRight;

  public HomeCardAvatarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, View viewDotLeft, View viewDotRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.viewDotLeft = viewDotLeft;
    this.viewDotRight = viewDotRight;
  }
}
