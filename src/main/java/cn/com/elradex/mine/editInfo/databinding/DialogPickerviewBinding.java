/*
 * Implements the ViewBinding interface for a picker dialog layout; getRoot returns null and the
 * class stores nothing.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogPickerviewBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
