/*
 * Draws a two-state switch and keeps its whole state in one boolean, opened, which onDraw reads
 * for the track colour and the thumb position. A click, handled by the listener set in the
 * constructor, flips the flag, redraws and then calls the state listener. setState and
 * toggleSwitch route through setOpened, which only redraws. onMeasure asks for 44 by 24 dp, and
 * onDraw scales the track and thumb to whatever size the view is given.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click flips it and tells the
 * listener; setOpened, setState and toggleSwitch set it without telling the listener.
 */
public class UiKitSwitchButton extends View {

    /**
     * Told when a click opens or closes the switch. onSwitchOpened and onSwitchClosed fall back to
     * onOn and onOff, so a listener implements whichever pair it uses.
     */
    public interface OnStateChangedListener {
        default void onSwitchOpened(@Nullable UiKitSwitchButton switchButton) {
            onOn(switchButton);
        }

        default void onSwitchClosed(@Nullable UiKitSwitchButton switchButton) {
            onOff(switchButton);
        }

        default void onOn(@Nullable UiKitSwitchButton view) {
        }

        default void onOff(@Nullable UiKitSwitchButton view) {
        }
    }

    /**
     * Reused on every frame; onDraw sets its colour twice per draw, for the track first and then
     * the thumb.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened = false;
    @Nullable
    private OnStateChangedListener listener;

    public UiKitSwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public UiKitSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Android runs click listeners only for an enabled view, so a disabled switch, drawn with
        // its grey track, never flips by touch. The flag changes before the listener runs, so
        // isOpened called inside onSwitchOpened or onSwitchClosed already returns the new state.
        setOnClickListener(v -> {
            opened = !opened;
            invalidate();
            if (listener != null) {
                if (opened) {
                    listener.onSwitchOpened(this);
                } else {
                    listener.onSwitchClosed(this);
                }
            }
        });
    }

    public void setOnStateChangedListener(@Nullable OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setState(boolean opened) {
        setOpened(opened);
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless the parent fixes or caps it. At density 2 the
        // wish is 88 by 48 px: an exact spec of 100 wins, and an at-most spec of 60 cuts the width
        // to 60.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height serves as both the track's corner radius and the thumb's inset, so the
        // track ends are semicircles. For 88 by 48 px, the thumb centre sits at x 24 when closed
        // or 64 when open, with radius 24 minus 2 dp, which is 20 px at density 2.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(!isEnabled() ? 0xFFE0E0E0 : (opened ? 0xFF35DCC5 : 0xFFDDDDDD));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = opened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
