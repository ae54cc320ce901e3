/*
 * Wraps the character label item in one typed reference, tvLabelTitle, which the constructor
 * stores from its TextView argument.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineCharacterLabelItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabelTitle;

    public MineCharacterLabelItemLayoutBinding(Object component, View view, int i, TextView textView) {
        super(component, view, i);
        this.tvLabelTitle = textView;
    }
}
