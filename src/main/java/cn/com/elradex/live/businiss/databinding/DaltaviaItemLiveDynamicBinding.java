package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import cn.com.elradex.live.businiss.view.FadeTopCustomListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of R.layout.daltavia_item_live_dynamic. */
public abstract class DaltaviaItemLiveDynamicBinding extends ViewDataBinding {

    @NonNull
    public final View gradientBackground;

    @NonNull
    public final FadeTopCustomListView msgList;

    @NonNull
    public final RelativeLayout rootLayout;

    public DaltaviaItemLiveDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View gradientBackground
        , FadeTopCustomListView msgList
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientBackground = gradientBackground;
        this.msgList = msgList;
        this.rootLayout = rootLayout;
    }
}
