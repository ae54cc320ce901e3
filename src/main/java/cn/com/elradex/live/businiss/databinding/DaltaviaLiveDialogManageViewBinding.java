/*
 * Holds typed references to twelve views of the manage dialog layout. The constructor hands them
 * in once, and they are never reassigned because every field is final. The only way shown to
 * create one is the three-argument inflate, which inflates the layout with the default binding
 * component and returns the concrete binding. The caller's attachToRoot decides whether the result
 * is already added to the given parent.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;
import cn.com.elradex.live.businiss.view.CustomAvatarWithRole;

import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.elradex.login.common.view.Loading;

/** Data binding of R.layout.daltavia_live_dialog_manage_view: the room's member manage card. */
public abstract class DaltaviaLiveDialogManageViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final Loading progressBar;

    @NonNull
    public final TextView textGag;

    @NonNull
    public final StateTextView textInvite;

    @NonNull
    public final CustomAvatarWithRole daltaviaDialogManageAvatar;

    @NonNull
    public final RelativeLayout daltaviaDialogManageClose;

    @NonNull
    public final TextView daltaviaDialogManageDesc;

    /**
     * Declared as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View daltaviaDialogManageDivider;

    @NonNull
    public final TextView daltaviaDialogManageInfo;

    @NonNull
    public final RelativeLayout daltaviaDialogManageLayout;

    @NonNull
    public final TextView daltaviaDialogManageName;

    @NonNull
    public final RelativeLayout daltaviaDialogManageRootView;

    /**
     * The argument order must match the field order used by the caller. Swapping two views of the
     * same type, such as two of the TextViews or RelativeLayouts, would still compile but put the
     * wrong view in each field.
     */
    public DaltaviaLiveDialogManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout infoLayout
        , Loading progressBar
        , TextView textGag
        , StateTextView textInvite
        , CustomAvatarWithRole daltaviaDialogManageAvatar
        , RelativeLayout daltaviaDialogManageClose
        , TextView daltaviaDialogManageDesc
        , View daltaviaDialogManageDivider
        , TextView daltaviaDialogManageInfo
        , RelativeLayout daltaviaDialogManageLayout
        , TextView daltaviaDialogManageName
        , RelativeLayout daltaviaDialogManageRootView
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.textGag = textGag;
        this.textInvite = textInvite;
        this.daltaviaDialogManageAvatar = daltaviaDialogManageAvatar;
        this.daltaviaDialogManageClose = daltaviaDialogManageClose;
        this.daltaviaDialogManageDesc = daltaviaDialogManageDesc;
        this.daltaviaDialogManageDivider = daltaviaDialogManageDivider;
        this.daltaviaDialogManageInfo = daltaviaDialogManageInfo;
        this.daltaviaDialogManageLayout = daltaviaDialogManageLayout;
        this.daltaviaDialogManageName = daltaviaDialogManageName;
        this.daltaviaDialogManageRootView = daltaviaDialogManageRootView;
    }

    @NonNull
    public static DaltaviaLiveDialogManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is given, the new view is added to root. Otherwise
        // root only supplies layout parameters, or nothing at all if it is null.
        return inflateInternal(inflater, R.layout.daltavia_live_dialog_manage_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
