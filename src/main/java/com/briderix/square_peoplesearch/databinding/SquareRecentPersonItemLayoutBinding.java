package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * The type Square recent person item layout binding.
 */
public abstract class SquareRecentPersonItemLayoutBinding extends ViewDataBinding {
  /**
   * The Root.
   */

  @NonNull
 public final ConstraintLayout root;

  /**
   * The Avatar.
   */

  @NonNull
 public final ImageView avatar;

  /**
   * The Name text.
   */

  @NonNull
 public final StateTextView nameText;

  /**
   * The Time text.
   */

  @NonNull
 public final TextView timeText;

  /**
   * The Content text.
   */

  @NonNull
 public final TextView contentText;

  /**
   * The Divider.
   */

  @NonNull
 public final View divider;

  /**
   * Instantiates a new Square recent person item layout binding.
   *
   * @param _bindingComponent  the  binding component
   * @param _root              the  root
   * @param _localFieldCount   the  local field count
   * @param root               the root
   * @param avatar             the avatar
   * @param nameText           the name text
   * @param timeText           the time text
   * @param contentText        the content text
   * @param divider            the divider
   */
  public SquareRecentPersonItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ImageView avatar, StateTextView nameText,
      TextView timeText, TextView contentText, View divider) {
    // _root goes to the superclass as the layout root. The root field is its own argument, so a
    // subclass must pass the ConstraintLayout explicitly.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.divider = divider;
  }

  /**
   * Inflate square recent person item layout binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the square recent person item layout binding
   */
  @NonNull
  public static SquareRecentPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the overload below, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate square recent person item layout binding.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @param bindingComponent the  binding component
   * @return the square recent person item layout binding
   */
  @NonNull
  @Deprecated
  public static SquareRecentPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while square_recent_person_item_layout is bound to this type. Any other
    // binding class fails with ClassCastException.
    return (SquareRecentPersonItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.briderix.square_peoplesearch.R.layout.square_recent_person_item_layout, root, attachToRoot, bindingComponent);
  }
}
