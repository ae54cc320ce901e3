/*
 * Defines the data-binding holder for the layout fragment_convetrsation_ai_reply: eight non-null
 * view references, each set once in the constructor, plus two static inflate factories. The
 * three-argument inflate fills in DataBindingUtil's default binding component and delegates to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type. FragmentConvetrsationAiReplyBindingImpl supplies the actual views
 * to the constructor.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonSwitchItem;


public abstract class FragmentConvetrsationAiReplyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MoreCommonSwitchItem firstSwitchItem;
    @NonNull
    public final MoreCommonSwitchItem secondSwitchItem;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The layout's top-level view; the Impl subclass fills it from slot 0 of its mapped array,
     * which has no ID entry of its own.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MemberTitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Stores each view as passed, with no null checks. The third argument goes to ViewDataBinding
     * unchanged as its local field count, and the Impl subclass always passes 0.
     */
    public FragmentConvetrsationAiReplyBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MoreCommonSwitchItem moreCommonSwitchItem, MoreCommonSwitchItem moreCommonSwitchItem2, RecyclerView recyclerView, LinearLayout linearLayout, MemberTitleBar memberTitleBar, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.firstSwitchItem = moreCommonSwitchItem;
        this.secondSwitchItem = moreCommonSwitchItem2;
        this.recyclerView = recyclerView;
        this.rootLayout = linearLayout;
        this.titleBar = memberTitleBar;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Deprecated
    @NonNull
    public static FragmentConvetrsationAiReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is passed on as the attach-to-parent flag and obj as the binding component; the cast
        // assumes inflateInternal built a binding of this type for this layout.
        return (FragmentConvetrsationAiReplyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_convetrsation_ai_reply, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentConvetrsationAiReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Callers that have no component of their own get the process-wide default from
        // DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
