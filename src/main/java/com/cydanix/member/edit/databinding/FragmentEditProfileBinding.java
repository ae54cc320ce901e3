/*
 * Declares the data-binding base for fragment_edit_profile, exposing an EditText, an ImageView and
 * four TextViews as final fields set once in the constructor. Both inflate methods reach
 * ViewDataBinding.inflateInternal and cast its result to this type, which relies on the mapper
 * building FragmentEditProfileBindingImpl for this layout id.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final TextView saveText;

    public FragmentEditProfileBinding(Object obj, View view, int i, EditText editText, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.nameEdit = editText;
        this.avatarImage = imageView;
        this.genderText = textView;
        this.birthdayText = textView2;
        this.heightText = textView3;
        this.saveText = textView4;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with DataBindingUtil's default component so that callers need not pass one.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is forwarded as the binding component; the cast holds because DataBinderMapperImpl
        // maps this layout to FragmentEditProfileBindingImpl.
        return (FragmentEditProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_edit_profile, viewGroup, z, obj);
    }
}
