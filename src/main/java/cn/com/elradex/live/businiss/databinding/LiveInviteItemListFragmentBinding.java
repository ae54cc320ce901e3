/*
 * Declares the views of the invite list fragment layout on top of ViewDataBinding: a
 * ConstraintLayout root, a PreLoadRecyclerView, a RefreshLayout and an empty-state TextView. The
 * static inflate methods pass the layout id to ViewDataBinding.inflateInternal and cast the
 * binding it returns. The concrete subclass fills these fields from its mapped views.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

import com.daltavia.core.uikit.view.recyclerview.PreLoadRecyclerView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public abstract class LiveInviteItemListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PreLoadRecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The local field count passed up tells ViewDataBinding how many observable fields it must track
   * for this layout.
   */
  public LiveInviteItemListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PreLoadRecyclerView recyclerView, RefreshLayout refreshView,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LiveInviteItemListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component registered with DataBindingUtil, which may be
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveInviteItemListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast holds
    // only if that binding is a subtype of this class.
    return (LiveInviteItemListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.live_invite_item_list_fragment, root, attachToRoot, bindingComponent);
  }
}
