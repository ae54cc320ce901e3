/*
 * Abstract data-binding base for a label item. It keeps its single TextView in tvLabel after
 * passing the component, root and local field count up to ViewDataBinding.
 */
package cn.com.elradex.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardInfoLabelItemLayoutBinding extends ViewDataBinding {


    @NonNull
    public final TextView tvLabel;

    public HomeCardInfoLabelItemLayoutBinding( Object bindingComponent,  View root, int localFieldCount,
         TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
    }


}
