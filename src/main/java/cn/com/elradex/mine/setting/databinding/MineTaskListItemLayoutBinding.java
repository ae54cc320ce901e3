/*
 * Abstract binding for the task-list item layout that exposes its task image, its reward, progress
 * and status texts, and its divider as public final fields. The fields are assigned once in the
 * constructor, after ViewDataBinding receives the root and the local field count.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineTaskListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTask;
    @NonNull
    public final TextView tvRewardValue;
    @NonNull
    public final TextView tvTaskProgress;
    @NonNull
    public final TextView tvTaskStatus;
    @NonNull
    public final View viewDivide;

    /**
     * Callers must pass views in this parameter order; the subclass casts each one from its slot
     * in the bindings array.
     */
    public MineTaskListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTask
        , TextView tvRewardValue
        , TextView tvTaskProgress
        , TextView tvTaskStatus
        , View viewDivide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTask = ivTask;
        this.tvRewardValue = tvRewardValue;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskStatus = tvTaskStatus;
        this.viewDivide = viewDivide;
    }

}
