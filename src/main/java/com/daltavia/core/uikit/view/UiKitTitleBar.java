/*
 * Builds a fixed-height title bar entirely in code. The constructor creates five children, places
 * them with RelativeLayout rules and keeps them in final fields. The getters hand out those same
 * views so callers can style them directly. Each chainable setter changes one child's content or
 * visibility and returns the bar. The right text and the right image both start gone and are both
 * aligned to the end; each appears only when its setter shows it.
 */
package com.daltavia.core.uikit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A page title bar: a back image on the left (finishes the activity unless given another
 * listener), the title in the middle, a text or image on the right, and a divider at the bottom.
 * The setters return the bar so calls can be chained.
 */
public class UiKitTitleBar extends RelativeLayout {

    private final ImageView leftImg;
    private final TextView middleTitle;
    private final TextView rightText;
    private final ImageView rightImg;
    private final View bottomDivide;

    public UiKitTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public UiKitTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp rounds to the nearest pixel. At density 2.625, 44 dp gives 115.5 plus 0.5, which
        // truncates to 116 px, and 12 dp gives 31.5 plus 0.5, which is 32 px.
        int height = dp(44);
        int side = dp(12);

        leftImg = new ImageView(context);
        leftImg.setId(View.generateViewId());
        leftImg.setPadding(side, 0, side, 0);
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        leftImg.setImageResource(android.R.drawable.ic_media_previous);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImg, leftParams);
        // The click goes back only when the bar's context is itself an Activity. A bar inflated
        // with a wrapping context, such as a ContextThemeWrapper, fails the instanceof check, and
        // the click does nothing. Setting another listener on getLeftImg replaces this one.
        leftImg.setOnClickListener(v -> {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                ((Activity) ctx).onBackPressed();
            }
        });

        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        middleTitle.setEllipsize(TextUtils.TruncateAt.END);
        middleTitle.setGravity(Gravity.CENTER);
        LayoutParams middleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // The title is centred on the whole bar rather than between the side views, so its
        // position does not depend on what sits at the ends. Single-line text with an end ellipsis
        // keeps it on one row.
        middleParams.addRule(CENTER_IN_PARENT);
        addView(middleTitle, middleParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(side, 0, side, 0);
        rightText.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightParams);

        rightImg = new ImageView(context);
        rightImg.setScaleType(ImageView.ScaleType.CENTER);
        rightImg.setPadding(side, 0, side, 0);
        rightImg.setVisibility(GONE);
        LayoutParams rightImgParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightImgParams.addRule(ALIGN_PARENT_END);
        rightImgParams.addRule(CENTER_VERTICAL);
        addView(rightImg, rightImgParams);

        bottomDivide = new View(context);
        bottomDivide.setBackgroundColor(0xFFEEEEEE);
        LayoutParams divideParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // below the bar's row (a rule to the parent's bottom would stretch a wrap_content bar to its parent)
        divideParams.topMargin = height - 1;
        addView(bottomDivide, divideParams);

        // Gives the bar its 44 dp floor directly, whatever its children measure.
        setMinimumHeight(height);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public ImageView getLeftImage() {
        return leftImg;
    }

    public TextView getMiddleTxt() {
        return middleTitle;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightText() {
        return rightText;
    }

    /** The right text under the name some callers read (rightTxt). */
    public TextView getRightTxt() {
        return getRightText();
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    /**
     * A resource id of 0 hides the left image.
     */
    public UiKitTitleBar setLeftImg(int resId) {
        // The image is made invisible rather than gone, so it keeps its slot at the start but is
        // not drawn. No other child is placed relative to it, so only that slot is affected.
        if (resId == 0) {
            leftImg.setVisibility(INVISIBLE);
        } else {
            leftImg.setVisibility(VISIBLE);
            leftImg.setImageResource(resId);
        }
        return this;
    }

    public UiKitTitleBar setMiddleTitle(@Nullable CharSequence title) {
        middleTitle.setText(title);
        return this;
    }

    public UiKitTitleBar setTitle(@Nullable CharSequence title) {
        return setMiddleTitle(title);
    }

    /**
     * A null or empty text hides the right text.
     */
    public UiKitTitleBar setRightText(@Nullable CharSequence text) {
        rightText.setText(text);
        // TextUtils.isEmpty is true for null and for zero-length text, so "" hides the view while
        // a single space still shows it.
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public UiKitTitleBar setRightImg(int resId) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * A resource id of 0 keeps the current image; the visibility is applied either way.
     */
    public UiKitTitleBar setRightIcon(int resId, int visibility) {
        if (resId != 0) {
            rightImg.setImageResource(resId);
        }
        // Takes the View constants VISIBLE, INVISIBLE or GONE, as View.setVisibility expects.
        rightImg.setVisibility(visibility);
        return this;
    }

    public UiKitTitleBar setBottomDivideWithVisibility(int visibility) {
        bottomDivide.setVisibility(visibility);
        return this;
    }

    /**
     * colorRes is a colour resource id.
     */
    public UiKitTitleBar setBarBackgroundColor(int colorRes) {
        // ContextCompat.getColor resolves the id against the context's theme and throws
        // Resources.NotFoundException for an id that names no colour.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public UiKitTitleBar setBarBackgroundRes(int drawableRes) {
        setBackgroundResource(drawableRes);
        return this;
    }

    /** The bar's own layout, whose background callers set. */
    public View getTitleLayout() {
        return this;
    }
}
