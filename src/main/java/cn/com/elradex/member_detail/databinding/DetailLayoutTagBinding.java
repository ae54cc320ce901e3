/*
 * Base binding for the tag layout: the constructor takes icon, title and flow-layout views but
 * forwards only the component, root and field count, keeping none of them.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nex3z.flowlayout.FlowLayout;

public abstract class DetailLayoutTagBinding extends ViewDataBinding {
  public DetailLayoutTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView titleTv, FlowLayout tagVg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
