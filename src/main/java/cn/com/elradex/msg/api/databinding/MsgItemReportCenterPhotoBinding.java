/*
 * Binds a report-center photo tile whose root is a LinearLayout. inflate creates it from
 * msg_item_report_center_photo and passes the root to bind. bind requires five children in order:
 * card, delete icon, photo, photo container, play icon. It then keeps only the delete icon and the
 * photo. If any of the five is absent, it throws, naming that view's ID.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgItemReportCenterPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imagePhoto;

  /**
   * cardView, layoutPhotos and play are checked by bind but not stored, so callers can reach only
   * imageDelete and imagePhoto.
   */
  public MsgItemReportCenterPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageDelete, @NonNull ImageView imagePhoto,
      @NonNull RelativeLayout layoutPhotos, @NonNull ImageView play) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imagePhoto = imagePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request, which keeps the returned root the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.msg_item_report_center_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReportCenterPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup here is required, including those whose views are not exposed; removing, say,
      // the play view from the layout makes bind throw.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      RelativeLayout layoutPhotos = rootView.findViewById(id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgItemReportCenterPhotoBinding((LinearLayout) rootView, cardView, imageDelete,
          imagePhoto, layoutPhotos, play);
    }
    // id names the first of the five lookups that returned null, since later ones are never
    // reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
