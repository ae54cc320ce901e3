/*
 * Wraps a given root view without looking up any children, so bind succeeds for any View passed
 * in; the constructor is private, leaving bind as the sole factory.
 */
package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgViewTopTeamVideoBinding implements ViewBinding {
    private final android.view.View rootView;

    private MsgViewTopTeamVideoBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static MsgViewTopTeamVideoBinding bind(android.view.View rootView) {
        return new MsgViewTopTeamVideoBinding(rootView);
    }

}
