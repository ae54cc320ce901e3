/*
 * Puts a vertical LinearLayout inside the ScrollView and fills it in rebuild with offset blank
 * rows, one row per item, then offset blank rows again, every row rowHeight tall; onMeasure fixes
 * the view at 2 * offset + 1 rows. Because of the blank rows above, a scroll of index * rowHeight
 * puts list item index in the middle row. Releasing a touch or tapping another row posts
 * settleTask, which waits until the scroll stops and then calls settle. settle snaps to the
 * nearest row, moves selectedIndex, recolours the rows and reports the change; setSeletion moves
 * the wheel without reporting.
 */
package com.daltavia.business.moment.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scroll wheel for CustomDialog: the items stand in rows of one height, with `offset`
 * blank rows above and below, so the middle row of the 2 * offset + 1 visible rows is the
 * selection. Positions reported to the listener count the blank rows (list index + offset).
 */
public class WheelView extends ScrollView {

    /** Selection callbacks; both do nothing unless overridden. */
    public static class OnWheelViewListener {
        /**
         * Called from settle, and only when the snapped row differs from the previous selection.
         */
        public void onSelected(int position, String item) {
        }

        /** The selected (middle) row was tapped. */
        public void onItemConfirmed() {
        }
    }

    private static final int ROW_HEIGHT_DP = 40;

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * With the default of 1 the wheel shows three rows.
     */
    private int offset = 1;
    private int rowHeight;
    /**
     * A child index in container, not a list index. The default of 1 is the first item under the
     * default offset.
     */
    private int selectedIndex = 1;
    private int ems = 0;
    private OnWheelViewListener listener;

    private final Runnable settleTask = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // The scroll counts as stopped once two reads 50 ms apart agree. For example, reads of
            // 300, 320 and 320 settle on the third run.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next posting starts a fresh comparison instead of settling at once on a
            // stale match.
            lastY = -1;
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // For example, at a density of 3 the 40 dp row is 120 pixels.
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        // Keeps the same list item selected. Going from offset 1 to 2 moves selectedIndex from 3
        // to 4, which is still list item 2.
        selectedIndex += offset - this.offset;
        this.offset = offset;
        rebuild();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        rebuild();
    }

    /** As setItems(list), with each row `ems` characters wide. */
    public void setItems(List<String> list, int ems) {
        // Set before setItems because row reads ems while rebuild creates the rows.
        this.ems = ems;
        setItems(list);
    }

    /** Scrolls so that list item `position` stands in the middle row. */
    public void setSeletion(final int position) {
        // Highlights at once but reports nothing to the listener. The scroll is posted so it runs
        // after layout, and position needs no added offset because the blank rows already centre
        // item 0 at scroll 0.
        selectedIndex = position + offset;
        highlight();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * rowHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public String getSeletedItem() {
        int index = selectedIndex - offset;
        // Returns null for an empty list or a selection outside the items.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        for (int i = 0; i < items.size(); i++) {
            TextView row = row(items.get(i));
            final int position = i + offset;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap on the middle row confirms. A tap on another row scrolls it to
                    // the middle, and the settle poll then selects and reports it; removing the
                    // pending task first keeps just one poll running.
                    if (position == selectedIndex) {
                        if (listener != null) {
                            listener.onItemConfirmed();
                        }
                    } else {
                        smoothScrollTo(0, (position - offset) * rowHeight);
                        removeCallbacks(settleTask);
                        postDelayed(settleTask, 50);
                    }
                }
            });
            container.addView(row);
        }
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        highlight();
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (ems > 0) {
            tv.setEms(ems);
        }
        tv.setText(text);
        return tv;
    }

    private void highlight() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
            }
        }
    }

    private void settle() {
        // There is nothing to snap to without a row height or any items.
        if (rowHeight <= 0 || items.isEmpty()) {
            return;
        }
        // For example, with 120-pixel rows a scroll of 250 gives 2.08, which rounds to row 2. The
        // result is then clamped between 0 and the last item.
        int index = Math.round(getScrollY() / (float) rowHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        // Snaps even when the selection is unchanged, so a half-scrolled row lines up with the
        // middle.
        smoothScrollTo(0, index * rowHeight);
        int position = index + offset;
        if (position != selectedIndex) {
            selectedIndex = position;
            highlight();
            if (listener != null) {
                listener.onSelected(position, items.get(index));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With offset 1 and 120-pixel rows the height is 360, whatever the parent asks for.
        int height = rowHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A fling may still be moving after the finger lifts, and the settle poll waits it out.
        // Any pending poll is dropped first so only one runs.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settleTask);
            postDelayed(settleTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // The fling speed is cut to a third, so a flick passes fewer rows.
        super.fling(velocityY / 3);
    }
}
