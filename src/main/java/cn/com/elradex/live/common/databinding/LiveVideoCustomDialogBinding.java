/*
 * Holds the root RelativeLayout of a dialog view and returns it through getRoot; its one
 * constructor is private, so only this class can create instances.
 */
package cn.com.elradex.live.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveVideoCustomDialogBinding
  implements ViewBinding
{
  @NonNull
  private final RelativeLayout rootView;
  
  private LiveVideoCustomDialogBinding(@NonNull RelativeLayout rootView)
  {
    this.rootView = rootView;
  }
  
  @NonNull
  public RelativeLayout getRoot()
  {
    return this.rootView;
  }
}
