/*
 * Binding that only holds its root view; the private constructor means instances come from bind,
 * which keeps the given view without checking its type or nullness.
 */
package cn.com.elradex.msg.api.databinding;

import androidx.viewbinding.ViewBinding;

public final class MsgViewLikemeUnlockDialogBinding implements ViewBinding {
    private final android.view.View rootView;

    private MsgViewLikemeUnlockDialogBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static MsgViewLikemeUnlockDialogBinding bind(android.view.View rootView) {
        return new MsgViewLikemeUnlockDialogBinding(rootView);
    }

}
