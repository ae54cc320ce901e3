/*
 * Declares the five views of the DynamicFragmentCommentEmojin data-binding layout as final fields.
 * The concrete subclass looks them up and passes them in through the constructor.
 */
package com.daltavia.business.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

public abstract class DynamicFragmentCommentEmojinBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * obj, view and i go unchanged to ViewDataBinding's constructor; the subclass passes 0 for i.
     * relativeLayout is the view whose tag the subclass clears.
     */
    public DynamicFragmentCommentEmojinBinding(Object obj, View view, int i, RelativeLayout relativeLayout, RecyclerView recyclerView, UiKitRefreshLayout uiKitRefreshLayout, LinearLayout linearLayout, UiKitLoadingView uiKitLoadingView) {
        super(obj, view, i);
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = uiKitRefreshLayout;
        this.linearLayout = linearLayout;
        this.loadingView = uiKitLoadingView;
    }
}
