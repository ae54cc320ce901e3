package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.com.elradex.live.businiss.view.scaletablayout.ScaleTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_wait_invite_list_fragment. */
public abstract class LiveWaitInviteListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView femaleCountText;

    @NonNull
    public final TextView maleCountText;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ScaleTabLayout tabLayout;

    public LiveWaitInviteListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView femaleCountText
        , TextView maleCountText
        , ViewPager viewPager
        , ScaleTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.femaleCountText = femaleCountText;
        this.maleCountText = maleCountText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static LiveWaitInviteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_wait_invite_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveWaitInviteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveWaitInviteListFragmentBinding bind(@NonNull View view) {
        return (LiveWaitInviteListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_wait_invite_list_fragment);
    }
}
