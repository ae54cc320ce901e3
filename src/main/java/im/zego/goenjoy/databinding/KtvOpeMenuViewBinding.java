/*
 * Binds the ktv_ope_menu_view layout to six typed fields: five image views and a LinearLayout
 * under a StateLinearLayout root. The inflate methods create the tree and hand it to bind. bind
 * looks the children up in a fixed order and stops at the first one that is absent. Because the
 * constructor is private and only bind calls it, every field of a built instance refers to a view
 * that was found.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import im.zego.goenjoy.R;

public final class KtvOpeMenuViewBinding implements ViewBinding {
  @NonNull
  private final StateLinearLayout rootView;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivExpandOrClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivOri;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llOpe;

  private KtvOpeMenuViewBinding(@NonNull StateLinearLayout rootView, @NonNull ImageView ivAdjust,
      @NonNull ImageView ivExpandOrClose, @NonNull ImageView ivNext, @NonNull ImageView ivOri,
      @NonNull ImageView ivPause, @NonNull LinearLayout llOpe) {
    this.rootView = rootView;
    this.ivAdjust = ivAdjust;
    this.ivExpandOrClose = ivExpandOrClose;
    this.ivNext = ivNext;
    this.ivOri = ivOri;
    this.ivPause = ivPause;
    this.llOpe = llOpe;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvOpeMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvOpeMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since it would then return the parent and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.ktv_ope_menu_view, parent, false);
    if (attachToParent) {
      // The caller must supply a parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvOpeMenuViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_adjust;
      ImageView ivAdjust = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.iv_expand_or_close;
      ImageView ivExpandOrClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandOrClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_ori;
      ImageView ivOri = ViewBindings.findChildViewById(rootView, id);
      if (ivOri == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_ope;
      LinearLayout llOpe = ViewBindings.findChildViewById(rootView, id);
      if (llOpe == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a StateLinearLayout; otherwise it
      // throws ClassCastException.
      return new KtvOpeMenuViewBinding((StateLinearLayout) rootView, ivAdjust, ivExpandOrClose,
          ivNext, ivOri, ivPause, llOpe);
    }
    // The reported ID follows lookup order. If both iv_next and ll_ope are absent, only iv_next is
    // named, because the search stops at iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
