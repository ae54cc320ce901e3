/*
 * Implements the ViewBinding interface for a picker dialog; getRoot returns null and the class
 * holds no views.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogDoublePickerviewBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
