/*
 * Keeps public references to the row's child views once they are inflated, and configures the row
 * once, in the constructor. initView reads each item attribute through a helper that queries a
 * single attribute. It sets the icon, the texts and the arrow, lets the switch override the arrow,
 * and then chooses a background and divider from the location value. After construction,
 * setItemLocation and setRedPointVisible change the row from code.
 */
package cn.com.elradex.mine.commom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elradex.mine.common.R;

import com.daltavia.core.uikit.view.UiKitSwitchButton;

/**
 * Settings-style row: icon, title, right text, arrow or switch, red dot and divider. The row is
 * inflated from daltavia_frag_me_line_item and configured through XML attributes.
 */
public class MineFragMeLineItem extends RelativeLayout {

  /**
   * Values of mineItemLocation give the row's place in a group. The top and single rows hide the
   * divider; the center and bottom rows show it.
   */
  private static final int LINE_ITEM_LOCATION_UP = 0;
  private static final int LINE_ITEM_LOCATION_CENTER = 1;
  private static final int LINE_ITEM_LOCATION_BOTTOM = 2;
  private static final int LINE_ITEM_LOCATION_SINGLE = 3;

  public ImageView redPoint;
  public TextView title;
  public RelativeLayout root;
  public Context context;
  public UiKitSwitchButton switchButton;
  public ImageView icon;
  public TextView rightText;
  public ImageView arrowRight;
  public View divider;

  public MineFragMeLineItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView(attrs);
  }

  /**
   * Each helper wraps the one id in an array, so index 0 of the TypedArray is that attribute, and
   * recycles the array before returning. A missing boolean reads as false.
   */
  public final boolean getBooleanAttribute(AttributeSet attrs, int id) {
    int[] set = {id};
    TypedArray ta = context.obtainStyledAttributes(attrs, set);
    boolean value = ta.getBoolean(0, false);
    ta.recycle();
    return value;
  }

  public final Drawable getDrawableAttribute(AttributeSet attrs, int id) {
    int[] set = {id};
    TypedArray ta = context.obtainStyledAttributes(attrs, set);
    Drawable drawable = ta.getDrawable(0);
    ta.recycle();
    return drawable;
  }

  public final int getIntAttribute(AttributeSet attrs, int id) {
    int[] set = {id};
    TypedArray ta = context.obtainStyledAttributes(attrs, set);
    // A missing integer defaults to 1. A row without mineItemLocation is therefore treated as
    // LINE_ITEM_LOCATION_CENTER, and a row without arrowRightVisibility shows its arrow.
    int value = ta.getInt(0, 1);
    ta.recycle();
    return value;
  }

  public final String getStringAttribute(AttributeSet attrs, int id) {
    int[] set = {id};
    TypedArray ta = context.obtainStyledAttributes(attrs, set);
    // Returns null when the attribute is absent; initView turns that into an empty string.
    String str = ta.getString(0);
    ta.recycle();
    return str;
  }

  public final void initView(AttributeSet attrs) {
    // The child views must exist before any lookup below. With null attrs they are still found but
    // keep the inflated layout's defaults.
    RelativeLayout.inflate(getContext(), R.layout.daltavia_frag_me_line_item, this);
    icon = (ImageView) findViewById(R.id.icon);
    title = (TextView) findViewById(R.id.title);
    rightText = (TextView) findViewById(R.id.right_text);
    arrowRight = (ImageView) findViewById(R.id.arrow_right);
    redPoint = (ImageView) findViewById(R.id.iv_red_point);
    root = (RelativeLayout) findViewById(R.id.rl_root);
    divider = findViewById(R.id.view_divide);
    switchButton = (UiKitSwitchButton) findViewById(R.id.right_switch);

    if (attrs == null) {
      return;
    }
    Drawable icon_src = getDrawableAttribute(attrs, R.attr.itemIcon);
    // This local shadows the title field, which is why the TextView is reached as this.title
    // below.
    String title = getStringAttribute(attrs, R.attr.itemTitle);
    String rightTextval = getStringAttribute(attrs, R.attr.itemRightText);
    int line_itemLostion = getIntAttribute(attrs, R.attr.mineItemLocation);
    int arrow_right = getIntAttribute(attrs, R.attr.arrowRightVisibility);

    // Without itemIcon, the icon keeps its current drawable but is hidden.
    icon.setImageDrawable(icon_src != null ? icon_src : icon.getDrawable());
    icon.setVisibility(icon_src != null ? VISIBLE : GONE);
    this.title.setText(TextUtils.isEmpty(title) ? "" : title);
    rightText.setText(TextUtils.isEmpty(rightTextval) ? "" : rightTextval);
    arrowRight.setVisibility(arrow_right == 1 ? VISIBLE : GONE);

    // The switch check runs after the arrow's visibility is set, so itemSwitch set to true hides
    // the arrow even when arrowRightVisibility is 1.
    if (getBooleanAttribute(attrs, R.attr.itemSwitch)) {
      switchButton.setVisibility(VISIBLE);
      arrowRight.setVisibility(GONE);
    } else {
      switchButton.setVisibility(GONE);
    }

    setItemLocation(line_itemLostion);
  }

  /**
   * Any value outside 0 to 3 leaves the background and divider as they were.
   */
  public void setItemLocation(int location) {
    if (location == LINE_ITEM_LOCATION_UP) {
      root.setBackgroundResource(R.drawable.mine_item_edit_up_selector);
      divider.setVisibility(GONE);
    } else if (location == LINE_ITEM_LOCATION_CENTER) {
      root.setBackgroundResource(R.drawable.mine_item_edit_center_selector);
      divider.setVisibility(VISIBLE);
    } else if (location == LINE_ITEM_LOCATION_BOTTOM) {
      root.setBackgroundResource(R.drawable.mine_item_edit_bottom_selector);
      divider.setVisibility(VISIBLE);
    } else if (location == LINE_ITEM_LOCATION_SINGLE) {
      root.setBackgroundResource(R.drawable.mine_item_edit_single_selector);
      divider.setVisibility(GONE);
    }
  }

  public void setRedPointVisible(boolean visible) {
    // The null check covers a layout without iv_red_point, since findViewById returns null for an
    // id it cannot find.
    if (redPoint != null) {
      redPoint.setVisibility(visible ? VISIBLE : GONE);
    }
  }
}
