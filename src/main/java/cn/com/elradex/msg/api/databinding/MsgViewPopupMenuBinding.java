/*
 * Wraps an existing root view without any child lookups, so bind accepts any View and never fails
 * on missing ids; the private constructor leaves bind as the only way to create it.
 */
package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgViewPopupMenuBinding implements ViewBinding {
    private final android.view.View rootView;

    private MsgViewPopupMenuBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static MsgViewPopupMenuBinding bind(android.view.View rootView) {
        return new MsgViewPopupMenuBinding(rootView);
    }

}
