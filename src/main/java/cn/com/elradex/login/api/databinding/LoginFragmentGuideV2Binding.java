/*
 * Holds typed, non-null references to the seventeen views of the login_fragment_guide_v2 layout,
 * and provides the static methods that inflate it. inflate passes the default binding component to
 * inflateWithBindingComponent. That method hands the layout id to ViewDataBinding.inflateInternal
 * and casts the result to this type. A subclass supplies the view instances through the
 * constructor, which stores each one once in a final field, so callers read views directly instead
 * of looking them up by id.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.api.R;
public abstract class LoginFragmentGuideV2Binding extends ViewDataBinding {

    @NonNull
    public final StateTextView agreeButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final UiKitHrefTextView agreementText;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * A ConstraintLayout Group only refers to other views, so changing its visibility shows or
     * hides all of those views together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView descriptionText;

    /**
     * Like contentGroup, this switches a set of views as one unit, which lets the screen flip
     * between two arrangements without touching each view.
     */
    @NonNull
    public final Group guideGroup;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final StateTextView loginButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView phoneLoginText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, and each argument is assigned by its
     * position. A caller must therefore pass the views in exactly this sequence. obj and i go
     * unchanged to ViewDataBinding, where i is the number of observed local fields.
     */
    public LoginFragmentGuideV2Binding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, Group group, StateTextView stateTextView, TextView textView, LinearLayout linearLayout, StateLinearLayout stateLinearLayout, UiKitLoadingView uiKitLoadingView, TextView textView2, StateTextView stateTextView2, CheckBox checkBox, UiKitHrefTextView uiKitHrefTextView, ConstraintLayout constraintLayout, ImageView imageView5, TextView textView3, TextView textView4, Group group2) {
        super(obj, view, i);
        this.logoImage = imageView;
        this.backgroundImage = imageView2;
        this.contentGroup = group;
        this.loginButton = stateTextView;
        this.phoneLoginText = textView;
        this.bottomLayout = linearLayout;
        this.stateLayout = stateLinearLayout;
        this.loadingView = uiKitLoadingView;
        this.titleText = textView2;
        this.agreeButton = stateTextView2;
        this.agreeCheckBox = checkBox;
        this.agreementText = uiKitHrefTextView;
        this.rootLayout = constraintLayout;
        this.closeImage = imageView5;
        this.descriptionText = textView3;
        this.subtitleText = textView4;
        this.guideGroup = group2;
    }

    @Deprecated
    @NonNull
    public static LoginFragmentGuideV2Binding inflateWithBindingComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is attached to viewGroup. The cast succeeds only if
        // the binding built for this layout resource is a subtype of this class, otherwise it
        // throws ClassCastException.
        return (LoginFragmentGuideV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_fragment_guide_v2, viewGroup, z, obj);
    }

    @NonNull
    public static LoginFragmentGuideV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil's default component, so callers do not have to pass one through
        // the deprecated overload.
        return inflateWithBindingComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
