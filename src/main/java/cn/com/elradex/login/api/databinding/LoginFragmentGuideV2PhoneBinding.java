/*
 * Holds typed, non-null references to the fifteen views of the login_fragment_guide_v2_phone
 * layout, and provides the static methods that inflate it. The layout has no background image,
 * state layout, subtitle or guide group. Instead it has two Guideline references. inflate adds the
 * default binding component and defers to inflateWithBindingComponent, which calls
 * ViewDataBinding.inflateInternal with this layout id and casts the result. A subclass passes in
 * the located views, and the constructor stores them once in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.api.R;
public abstract class LoginFragmentGuideV2PhoneBinding extends ViewDataBinding {

    @NonNull
    public final StateTextView agreeButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final UiKitHrefTextView agreementText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView descriptionText;

    /**
     * Guidelines are not drawn. Other views in the ConstraintLayout can be positioned against
     * them, so these two fields matter mainly for adjusting that position at run time.
     */
    @NonNull
    public final Guideline guideEndLine;

    @NonNull
    public final Guideline guideStartLine;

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
    public final TextView titleText;

    /**
     * Arguments are assigned by position, not by name. guideline becomes guideEndLine and
     * guideline2 becomes guideStartLine, and textView4 is the description. A caller must follow
     * this exact order, and obj and i pass straight to ViewDataBinding.
     */
    public LoginFragmentGuideV2PhoneBinding(Object obj, View view, int i, ImageView imageView, Group group, StateTextView stateTextView, TextView textView, TextView textView2, LinearLayout linearLayout, UiKitLoadingView uiKitLoadingView, StateTextView stateTextView2, CheckBox checkBox, Guideline guideline, Guideline guideline2, UiKitHrefTextView uiKitHrefTextView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView4) {
        super(obj, view, i);
        this.logoImage = imageView;
        this.contentGroup = group;
        this.loginButton = stateTextView;
        this.titleText = textView;
        this.phoneLoginText = textView2;
        this.bottomLayout = linearLayout;
        this.loadingView = uiKitLoadingView;
        this.agreeButton = stateTextView2;
        this.agreeCheckBox = checkBox;
        this.guideEndLine = guideline;
        this.guideStartLine = guideline2;
        this.agreementText = uiKitHrefTextView;
        this.rootLayout = constraintLayout;
        this.closeImage = imageView2;
        this.descriptionText = textView4;
    }

    @Deprecated
    @NonNull
    public static LoginFragmentGuideV2PhoneBinding inflateWithBindingComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The inflated root is attached to viewGroup only when z is true. The cast holds only if
        // the binding built for this layout resource is of this type.
        return (LoginFragmentGuideV2PhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_fragment_guide_v2_phone, viewGroup, z, obj);
    }

    @NonNull
    public static LoginFragmentGuideV2PhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes DataBindingUtil's default component so callers need not supply one themselves.
        return inflateWithBindingComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
