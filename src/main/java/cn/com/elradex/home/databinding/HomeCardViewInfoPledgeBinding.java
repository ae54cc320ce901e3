/*
 * Wraps a LinearLayout root and its required declaration TextView. bind finds the text view by id
 * and builds the binding with the root used for both root arguments. If the lookup returns null,
 * bind throws a NullPointerException carrying the id's resource name. getRoot hands back the root.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class HomeCardViewInfoPledgeBinding
  implements ViewBinding
{
  @NonNull
  public final TextView cardInfoDeclarationTv;
  @NonNull
  public final LinearLayout rootView;
  
  // The first argument is not stored.
  public HomeCardViewInfoPledgeBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView, @NonNull TextView cardInfoDeclarationTv)
  {
    this.rootView = rootView;
    this.cardInfoDeclarationTv = cardInfoDeclarationTv;
  }
  
  @NonNull
  public static HomeCardViewInfoPledgeBinding bind(@NonNull View view)
  {
    // A view that is not a LinearLayout fails here with ClassCastException, before any lookup.
    LinearLayout root = (LinearLayout)view;
    int id = R.id.card_info_declaration_tv;
    // findViewById searches the whole subtree under the root, not just its direct children.
    TextView cardInfoDeclarationTv = (TextView)view.findViewById(id);
    if (cardInfoDeclarationTv != null) {
      return new HomeCardViewInfoPledgeBinding(root, root, cardInfoDeclarationTv);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
