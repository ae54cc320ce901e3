/*
 * Exposes the message text and confirm button of the kick-out dialog layout, and the ways to get a
 * binding for it. inflate builds a new view tree, while bind attaches to a tree already inflated.
 * Both go through the default DataBindingComponent.
 */
package cn.com.elradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.R;

/** Data binding of R.layout.dialog_kick_out. */
public abstract class DialogKickOutBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final TextView confirmButton;

    public DialogKickOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageTv
        , TextView confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTv = messageTv;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogKickOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_kick_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogKickOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    public static DialogKickOutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_kick_out. The cast holds because that
        // layout id resolves to this binding's subclass.
        return (DialogKickOutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_kick_out);
    }
}
