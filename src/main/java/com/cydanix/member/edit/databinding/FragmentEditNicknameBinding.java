/*
 * Declares the data-binding base for the fragment_edit_nickname layout, exposing six child views
 * as final fields set once by the constructor. The inflate methods go through
 * ViewDataBinding.inflateInternal, and this module's DataBinderMapperImpl maps the layout to index
 * 1, which constructs FragmentEditNicknameBindingImpl.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentEditNicknameBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final EditText nicknameEdit;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView titleText;

    public FragmentEditNicknameBinding(Object obj, View view, int i, EditText editText, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.nicknameEdit = editText;
        this.clearImage = imageView;
        this.contentLayout = relativeLayout;
        this.titleText = textView;
        this.saveText = textView2;
        this.hintText = textView3;
    }

    @NonNull
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set through DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because the mapper builds FragmentEditNicknameBindingImpl for this layout
        // id; obj is passed on as the binding component.
        return (FragmentEditNicknameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_edit_nickname, viewGroup, z, obj);
    }
}
