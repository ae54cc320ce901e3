/*
 * Wraps the character info dialog's LinearLayout and looks up every view once, at bind time. The
 * trait and love sections reuse one inner layout, so each is a TextBlock that searches only its
 * own subtree; this keeps their same-named title and desc ids apart. The matching row is a
 * MatchingBlock that builds two MatchItems the same way, from first_item and second_item. Callers
 * reach nested views through these holders, for example
 * characterInfoMatchingCl.secondItem.iconView.
 */
package cn.com.elradex.character_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.character_api.R;

/**
 * View binding of R.layout.character_info_dialog: the result's title and icon, its trait and love
 * texts, the two best-matching types, and the close and enter buttons.
 */
public final class CharacterInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView enterButton;
  @NonNull
  public final TextView characterInfoTitleTv;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final View characterInfoDescFl;
  @NonNull
  public final TextBlock characterInfoTraitCl;
  @NonNull
  public final TextBlock characterInfoLoveCl;
  @NonNull
  public final MatchingBlock characterInfoMatchingCl;

  /** A titled text block (character_info_text_layout). */
  public static final class TextBlock {
    @NonNull
    public final View characterInfoTextLayout;
    @NonNull
    public final TextView characterInfoTextTitle;
    @NonNull
    public final TextView characterInfoTextDesc;

    /**
     * Searches inside the given layout, not the dialog root, so the trait and love blocks resolve
     * the same two ids to different views.
     */
    TextBlock(@NonNull View layout) {
      characterInfoTextLayout = layout;
      characterInfoTextTitle = layout.findViewById(R.id.character_info_text_title);
      characterInfoTextDesc = layout.findViewById(R.id.character_info_text_desc);
    }
  }

  /** One matching type: its icon and name (character_info_item_layout). */
  public static final class MatchItem {
    @NonNull
    public final View characterInfoItemLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView characterInfoItemName;

    MatchItem(@NonNull View layout) {
      characterInfoItemLayout = layout;
      iconView = layout.findViewById(R.id.icon_view);
      characterInfoItemName = layout.findViewById(R.id.character_info_item_name);
    }
  }

  /** The matching types' row (character_info_matching_layout). */
  public static final class MatchingBlock {
    @NonNull
    public final View characterInfoMatchingLayout;
    @NonNull
    public final MatchItem firstItem;
    @NonNull
    public final MatchItem secondItem;

    MatchingBlock(@NonNull View layout) {
      characterInfoMatchingLayout = layout;
      // Each item looks up icon_view and character_info_item_name under its own container, so the
      // first and second items never share a view.
      firstItem = new MatchItem(layout.findViewById(R.id.first_item));
      secondItem = new MatchItem(layout.findViewById(R.id.second_item));
    }
  }

  /**
   * All lookups happen here, once; the nested holders are built from the sub-layouts found on the
   * root.
   */
  private CharacterInfoDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    closeButton = rootView.findViewById(R.id.close_button);
    enterButton = rootView.findViewById(R.id.enter_button);
    characterInfoTitleTv = rootView.findViewById(R.id.character_info_title_tv);
    avatarView = rootView.findViewById(R.id.avatar_view);
    characterInfoDescFl = rootView.findViewById(R.id.character_info_desc_fl);
    characterInfoTraitCl = new TextBlock(rootView.findViewById(R.id.character_info_trait_cl));
    characterInfoLoveCl = new TextBlock(rootView.findViewById(R.id.character_info_love_cl));
    characterInfoMatchingCl = new MatchingBlock(rootView.findViewById(R.id.character_info_matching_cl));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent by hand, so bind always receives the
    // dialog's own root.
    View root = inflater.inflate(R.layout.character_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterInfoDialogBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type fails this cast with
    // ClassCastException.
    return new CharacterInfoDialogBinding((LinearLayout) rootView);
  }
}
