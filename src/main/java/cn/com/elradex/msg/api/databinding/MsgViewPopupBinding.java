/*
 * Binds a popup layout whose root is a RelativeLayout. bind requires ll_content, recyclerView and
 * triangle_down under the root and throws a NullPointerException naming the first one absent. The
 * binding keeps the root and the RecyclerView.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.UiKitTriangleView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MsgViewPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns only the root and the RecyclerView; the content layout and triangle view are required
   * by bind but have no field.
   */
  public MsgViewPopupBinding(@NonNull RelativeLayout rootView, @NonNull StateLinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull UiKitTriangleView triangleDown) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Bind msg view popup binding.
   *
   * @param rootView	the root view
   * @return the msg view popup binding
   */
  @NonNull
  public static MsgViewPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      StateLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.triangle_down;
      UiKitTriangleView triangleDown = rootView.findViewById(id);
      if (triangleDown == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // three lookups have succeeded.
      return new MsgViewPopupBinding((RelativeLayout) rootView, llContent, recyclerView,
          triangleDown);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
