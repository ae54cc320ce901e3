/*
 * Declares the typed handle to the chat-styled real-name screen, which has its own back button and
 * title in place of a toolbar include. The static factories inflate fragment_chat_auth_real_name
 * through the data-binding library, which returns the concrete subclass. The constructor fixes the
 * final view fields once.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentChatAuthRealNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backButton;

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
    public final TextView titleText;

    /**
     * Fields take arguments by position. The first EditText becomes idCardInput and the second
     * nameInput. The first two ImageViews become avatarImage and backButton. The three TextViews,
     * in order, become nextButton, privacyPolicyDes and titleText.
     */
    public FragmentChatAuthRealNameBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, UikitLoading uikitLoading, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.idCardInput = editText;
        this.nameInput = editText2;
        this.avatarImage = imageView;
        this.backButton = imageView2;
        this.loadingView = uikitLoading;
        this.nextButton = textView;
        this.privacyPolicyDes = textView2;
        this.titleText = textView3;
    }

    @NonNull
    public static FragmentChatAuthRealNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatAuthRealNameBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while the library maps this layout to a subclass of this type.
        return (FragmentChatAuthRealNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_chat_auth_real_name, viewGroup, z, obj);
    }
}
