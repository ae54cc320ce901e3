package cn.com.elradex.home.swipecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.home.swipecard.R;

/** Data binding of R.layout.swipe_card_img_progress_item_layout. */
public abstract class SwipeCardImgProgressItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox indicator;

    public SwipeCardImgProgressItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox indicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
    }

    @NonNull
    public static SwipeCardImgProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.swipe_card_img_progress_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwipeCardImgProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeCardImgProgressItemLayoutBinding bind(@NonNull View view) {
        return (SwipeCardImgProgressItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.swipe_card_img_progress_item_layout);
    }
}
