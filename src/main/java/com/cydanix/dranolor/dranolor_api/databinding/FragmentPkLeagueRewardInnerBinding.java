/*
 * Wraps one inflated reward layout and hands out typed references to its nineteen child views, so
 * callers reach them through fields instead of repeated id lookups. inflate builds the view tree
 * from DranolorApiResourceIds.fragment_pk_league_reward_inner, optionally adds it to a parent, and
 * passes it to bind. bind looks up each required child in a fixed order by its id from
 * DranoLorApiConstants. Only when every child is present does it call the constructor, which
 * stores them in final fields. If any child is missing, bind throws instead of returning a partial
 * binding, so every field of a constructed instance is set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/** Binding for League Reward Inner Fragment */
public final class FragmentPkLeagueRewardInnerBinding implements ViewBinding {
  
  /**
   * Top view of the layout and the value of getRoot. bind fills it by casting the view it is
   * given, so that view must be a ConstraintLayout, or bind fails with a ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout root;
  /**
   * bind matches firstImage, secondImage and thirdImage to pk_reward_image_1 through _3, and the
   * three LinearLayouts to pk_reward_layout_1 through _3, in that order.
   */
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final ImageView thirdImage;
  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final LinearLayout thirdLayout;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Typed as the uikit StateTextView rather than a plain TextView, so the view under
   * pk_reward_state_text must be of that class or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StateTextView stateTextView;
  /**
   * textView1 through textView11 map in order to pk_reward_text_1 through pk_reward_text_11. Keep
   * that pairing when adding or reordering views, since the constructor takes them by position.
   */
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView textView10;
  @NonNull
  public final TextView textView11;

  /**
   * Stores the given views as they are, with no checks. bind is the path that ensures they are
   * non-null and come from the layout, so constructing directly leaves that to the caller.
   */
  public FragmentPkLeagueRewardInnerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateTextView stateTextView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    this.stateTextView = stateTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  /**
   * Returns the same root field, meeting the ViewBinding contract so generic code can attach or
   * show the layout without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentPkLeagueRewardInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false, so the inflater can take layout params from the parent without
    // attaching. With true, inflate would return the parent instead of the new layout root, and
    // bind would search the wrong tree.
    View view = inflater.inflate(DranolorApiResourceIds.fragment_pk_league_reward_inner, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both cases.
    if (attachToParent) {
      parent.addView(view);
    }
    // A missing child throws here, after the view may already have been added to parent.
    return bind(view);
  }

  /**
   * Binds an already inflated view. Each lookup runs only after the previous view was found, so
   * the method stops at the first missing view and never checks the later ones.
   */
  @NonNull
  public static FragmentPkLeagueRewardInnerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when the chain stops, it still holds the id
    // that failed. For example, if images 1 and 2 are found but pk_reward_image_3 is not, id
    // equals pk_reward_image_3 when control falls through to the error.
    int id = DranoLorApiConstants.pk_reward_image_1;
    ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
    // Each null check guards the next lookup. A null at any depth skips the rest and falls to the
    // exception at the end.
    if (firstImage != null) {
      id = DranoLorApiConstants.pk_reward_image_2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage != null) {
        id = DranoLorApiConstants.pk_reward_image_3;
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage != null) {
          id = DranoLorApiConstants.pk_reward_layout_1;
          LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
          if (firstLayout != null) {
            id = DranoLorApiConstants.pk_reward_layout_2;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout != null) {
              id = DranoLorApiConstants.pk_reward_layout_3;
              LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
              if (thirdLayout != null) {
                id = DranoLorApiConstants.pk_reward_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                  id = DranoLorApiConstants.pk_reward_state_text;
                  StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
                  if (stateTextView != null) {
                    id = DranoLorApiConstants.pk_reward_text_1;
                    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                    if (textView1 != null) {
                      id = DranoLorApiConstants.pk_reward_text_2;
                      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                      if (textView2 != null) {
                        id = DranoLorApiConstants.pk_reward_text_3;
                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                          id = DranoLorApiConstants.pk_reward_text_4;
                          TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                          if (textView4 != null) {
                            id = DranoLorApiConstants.pk_reward_text_5;
                            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                              id = DranoLorApiConstants.pk_reward_text_6;
                              TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                              if (textView6 != null) {
                                id = DranoLorApiConstants.pk_reward_text_7;
                                TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                if (textView7 != null) {
                                  id = DranoLorApiConstants.pk_reward_text_8;
                                  TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                  if (textView8 != null) {
                                    id = DranoLorApiConstants.pk_reward_text_9;
                                    TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView9 != null) {
                                      id = DranoLorApiConstants.pk_reward_text_10;
                                      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                      if (textView10 != null) {
                                        id = DranoLorApiConstants.pk_reward_text_11;
                                        TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView11 != null) {
                                          // Reached only when all nineteen child lookups returned
                                          // non-null, so every constructor argument is set.
                                          return new FragmentPkLeagueRewardInnerBinding(
                                              (ConstraintLayout) rootView, firstImage, secondImage,
                                              thirdImage, firstLayout, secondLayout, thirdLayout,
                                              recyclerView, stateTextView, textView1, textView2,
                                              textView3, textView4, textView5, textView6, textView7,
                                              textView8, textView9, textView10, textView11);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failed id into its resource name, so the message names the missing
    // view rather than a raw number.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // Thrown as a NullPointerException, so a caller guarding against a broken layout must catch
    // that type. No partial binding is ever returned.
    throw new NullPointerException(message);
  }
}
