/*
 * Wraps a root view as a ViewBinding without looking up any children, so bind accepts any view and
 * getRoot returns it unchanged.
 */
package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgViewFloatHintBinding implements ViewBinding {
    private final android.view.View rootView;

    private MsgViewFloatHintBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static MsgViewFloatHintBinding bind(android.view.View rootView) {
        return new MsgViewFloatHintBinding(rootView);
    }

}
