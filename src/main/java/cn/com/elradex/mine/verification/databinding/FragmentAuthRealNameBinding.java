/*
 * Declares the typed handle to the real-name entry screen's views: name and ID-card inputs, a next
 * button, a privacy text, a loading view and the shared toolbar include. The static factories
 * inflate fragment_auth_real_name through the data-binding library, which builds the concrete
 * subclass. Callers then use the final fields fixed by the constructor.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentAuthRealNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText idCardInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView privacyPolicyDes;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final IncludeCommonToolbarBinding toolbar;

    /**
     * Field order differs from argument order: the first EditText becomes idCardInput and the
     * second nameInput. Swapping them at the call site would swap the two inputs.
     */
    public FragmentAuthRealNameBinding(Object obj, View view, int i, EditText editText, EditText editText2, UikitLoading uikitLoading, IncludeCommonToolbarBinding includeCommonToolbarBinding, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.idCardInput = editText;
        this.nameInput = editText2;
        this.loadingView = uikitLoading;
        this.toolbar = includeCommonToolbarBinding;
        this.nextButton = textView;
        this.privacyPolicyDes = textView2;
    }

    @NonNull
    public static FragmentAuthRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthRealNameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object obj) {
        // obj is passed on as the DataBindingComponent, and the cast holds only while the library
        // maps this layout to a subclass of this type.
        return (FragmentAuthRealNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_real_name, container, attachToParent, obj);
    }
}
