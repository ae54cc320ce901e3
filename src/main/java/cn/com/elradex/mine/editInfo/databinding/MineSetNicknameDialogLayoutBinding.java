/*
 * Implements ViewBinding for the nickname dialog layout by holding only its root view, which
 * getRoot returns as it was given to the private constructor.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MineSetNicknameDialogLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private MineSetNicknameDialogLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
