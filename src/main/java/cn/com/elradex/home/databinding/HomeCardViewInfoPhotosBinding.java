/*
 * Wraps a LinearLayout root and its required list child. bind looks the child up by id and builds
 * the binding with the root passed as both root arguments. If the child is absent, bind throws a
 * NullPointerException naming the id. getRoot returns the stored root.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class HomeCardViewInfoPhotosBinding
  implements ViewBinding
{
  @NonNull
  public final LinearLayout cardInfoPhotosList;
  @NonNull
  public final LinearLayout rootView;
  
  // The first argument is not stored.
  public HomeCardViewInfoPhotosBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView, @NonNull LinearLayout cardInfoPhotosList)
  {
    this.rootView = rootView;
    this.cardInfoPhotosList = cardInfoPhotosList;
  }
  
  @NonNull
  public static HomeCardViewInfoPhotosBinding bind(@NonNull View view)
  {
    // Throws ClassCastException if the view passed in is not a LinearLayout.
    LinearLayout root = (LinearLayout)view;
    int id = R.id.card_info_photos_list;
    LinearLayout cardInfoPhotosList = (LinearLayout)view.findViewById(id);
    if (cardInfoPhotosList != null) {
      return new HomeCardViewInfoPhotosBinding(root, root, cardInfoPhotosList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
