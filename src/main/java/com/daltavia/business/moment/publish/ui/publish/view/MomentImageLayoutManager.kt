/*
 * Arranges images inside a RecyclerView so the view sizes itself to fit them: counts from one to
 * eight each get a fixed template, and nine or more fill a three-column grid. onMeasure works out
 * the view's height from its width and itemCount alone. onLayoutChildren reads that width back and
 * cuts each template into cells from it. Each cell is sized through setItemSize, then measured and
 * placed, so the child's layout params must hold the cell size before measureChildWithMargins
 * runs. imagePadding sets both the margin of imagePadding around the edge and the gap of twice
 * that between cells, and onMeasure's height formulas must follow the same offsets.
 */
package com.daltavia.business.moment.publish.ui.publish.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.log6.LogFacade
import app.util7.dp2px

/**
 * Lays out every adapter position in one pass with absolute offsets and keeps no scroll offset, so
 * each cell's place depends only on the measured width and the item count.
 */
class MomentImageLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Log tag for every LogFacade call here; each placement logs its position, offsets and size.
     */
    private val tag: String = MomentImageLayoutManager::class.java.simpleName

    //每张图片左右的间隔
    private val imagePadding = 2.dp2px()

    /**
     * The WRAP_CONTENT sizes given here do not survive for cells placed in onLayoutChildren,
     * because setItemSize writes an exact width and height into each child's params before it is
     * measured.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Takes the width from the spec's size whatever its mode and ignores heightSpec. The height is
     * chosen to equal the rows onLayoutChildren will place, plus a margin of imagePadding above
     * the first row and below the last.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        // Below, s stands for (width - 6*imagePadding)/3, the small cell size. With imagePadding 6
        // and width 1080, s is 348. One item gives 1068*160/280 = 610 plus 12 = 622; two give 528
        // + 12 = 540; three give 696 + 24 = 720, which is the big cell's height plus the top and
        // bottom margins.
        val height = when (itemCount) {
            0 -> 0
            // One item is a single square whose side is the inner width scaled by 160/280, so it
            // does not fill the row; the 2*imagePadding adds the margin above and below it.
            1 -> (width - imagePadding * 2) * 160 / 280 + imagePadding * 2
            2 -> (width - imagePadding * 4) / 2 + imagePadding * 2
            3 -> (width - imagePadding * 6) * 2 / 3 + imagePadding * 4
            4 -> width
            // Five items make one row of two halves over one row of three small cells. With the
            // example numbers this is 528 + 348 + 24 = 900, which equals 6 + 528 + 12 + 348 + 6.
            5 -> (width - imagePadding * 4) / 2 + (width - imagePadding * 6) / 3 + imagePadding * 4
            // Counts 4 and 6, and counts 7 to 9 through the else branch, take the width as their
            // height, because their rows add up to about the width (for example 3*348 + 6*6 =
            // 1080). Above nine, (itemCount + 2)/3 rounds the row count up and each row takes s +
            // 2*imagePadding, so ten items give 4 rows of 360, which is 1440.
            6 -> width
            else -> if (itemCount > 9) (itemCount + 2) / 3 * ((width - imagePadding * 6) / 3 + imagePadding * 2) else width
        }
        //设置宽高
        LogFacade.info(tag, "onMeasure::width=${width},height=${height}")
        // onLayoutChildren cuts its cells from the width set here, so the two methods must agree
        // on it for the rows to fill the height exactly.
        setMeasuredDimension(width, height)
    }

    /**
     * Rebuilds the children from scratch on each pass. All attached views are scrapped, then
     * positions 0 to itemCount - 1 are each fetched in order, sized, added, measured and placed.
     * Every branch fetches exactly as many positions as the count it handles, so no fetch goes out
     * of range.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // For an empty adapter, during a pre-layout pass or without a recycler, the method returns
        // before anything is scrapped, so the views already attached stay where they are.
        if (itemCount == 0 || state?.isPreLayout == true || recycler == null) {
            return
        }
        //先detach掉全部child，以便我们在后面对可见的child进行重新layout
        detachAndScrapAttachedViews(recycler)
        // These are the sizes set in onMeasure. Every branch derives both axes from MAX_WIDTH, and
        // MAX_HEIGHT only feeds the log lines.
        val MAX_WIDTH = width
        val MAX_HEIGHT = height
        // Both cursors start at imagePadding, which gives the outer margin. Moving on to the next
        // cell adds the cell size plus 2*imagePadding, so neighbouring cells sit 2*imagePadding
        // apart.
        var itemLeft = imagePadding
        var itemTop = imagePadding
        LogFacade.info(
            tag,
            "onLayoutChildren::itemCount=${itemCount},state=${state?.isPreLayout},recycler=${recycler}，MAX_WIDTH=${MAX_WIDTH},MAX_HEIGHT=${MAX_HEIGHT}"
        )
        // Counts 1 to 8 each have a hand-placed template, and the else branch handles 9 and up as
        // a plain grid. Some branches pass imagePadding, or reset itemLeft to s + 3*imagePadding
        // (the second small column's left edge), instead of adding to itemLeft.
        when (itemCount) {
            1 -> {
                // With the example numbers the square is 610 wide and spans (6, 6) to (616, 616),
                // so the rest of the row stays empty.
                val itemWidth = (MAX_WIDTH - imagePadding * 2) * 160 / 280
                val view = recycler.getViewForPosition(0)
                // The cell size must be in the layout params before measureChildWithMargins, which
                // builds the child's measure specs from them together with its decoration insets
                // and margins. layoutDecorated then places the child, decorations included, within
                // the given bounds.
                setItemSize(view, itemWidth, itemWidth)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                layoutDecorated(view, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::1::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                )
            }
            2 -> {
                // Two squares of 528 share the row. The first spans 6 to 534; the second starts at
                // 6 + 528 + 12 = 546 and ends at 1074, which leaves imagePadding at the right.
                val itemWidth = (MAX_WIDTH - imagePadding * 4) / 2
                // Both positions share itemTop; only itemLeft moves.
                for (i in 0 until itemCount) {
                    val view = recycler.getViewForPosition(i)
                    setItemSize(view, itemWidth, itemWidth)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    layoutDecorated(view, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                    LogFacade.info(
                        tag,
                        "onLayoutChildren::2::position::${i}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                    )
                    itemLeft += imagePadding * 2 + itemWidth
                }
            }
            3 -> {
                // The big cell covers two small columns plus the 2*imagePadding gap between them,
                // so its bottom lines up with the lower cell of the right column. In the example
                // it is 348*2 + 12 = 708 and spans 6 to 714 on both axes.
                var itemWidth = (MAX_WIDTH - imagePadding * 6) / 3 * 2 + imagePadding * 2 //第一张高度，原宽度两格+中间间隔
                var descView = recycler.getViewForPosition(0)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::3::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                // Moves to the right column at 6 + 708 + 12 = 726, whose cells end at 726 + 348 =
                // 1074.
                itemLeft += itemWidth + imagePadding * 2

                // The right column divides (width - 6 * padding) by 3, the same base as the
                // large cell. Items 1 and 2 stack in this column at the same itemLeft.
                itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::3::position::${1}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                // Only itemTop moves, so item 2 sits under item 1 in the same column, at 6 + 348 +
                // 12 = 366 and ending at 714.
                itemTop += itemWidth + imagePadding * 2

                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::3::position::${2}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
            }
            4 -> {
                // Four items form a 2x2 grid of half-width squares, each 528 in the example.
                var itemWidth = (MAX_WIDTH - imagePadding * 4) / 2
                var descView = recycler.getViewForPosition(0)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::4::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                )
                itemLeft += imagePadding * 2 + itemWidth

                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::4::position::${1}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                )
                // The second row starts at 6 + 528 + 12 = 546. Its first cell is placed at x =
                // imagePadding directly, not by resetting itemLeft.
                itemTop += imagePadding * 2 + itemWidth

                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::4::position::${2}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                )
                // This equals imagePadding + itemWidth + 2*imagePadding, the left edge of the
                // second column (546 in the example).
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(3)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::4::position::${3}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                )
            }
            5 -> {
                // Five items give a top row of two half-width squares, then a row of three small
                // squares below it.
                var itemWidth = (MAX_WIDTH - imagePadding * 4) / 2
                var descView = recycler.getViewForPosition(0)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::5::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2

                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::5::position::${1}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                // The lower row begins at 6 + 528 + 12 = 546, and the cell size drops to s (348)
                // for its three cells.
                itemTop += itemWidth + imagePadding * 2
                itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::5::position::${2}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth" + "，MAX_WIDTH=$MAX_HEIGHT" + ",IMAGE_PADDING=$imagePadding"
                )
                // Left edge of the second small column: imagePadding + s + 2*imagePadding = 366.
                // The third column follows at 366 + 348 + 12 = 726.
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(3)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::5::position::${3}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(4)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::5::position::${4}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
            }
            6 -> {
                // Six items repeat the three-item top (a big cell plus a right column of two small
                // cells) and add a row of three small cells under it.
                var itemWidth = (MAX_WIDTH - imagePadding * 6) / 3 * 2 + imagePadding * 2
                var descView = recycler.getViewForPosition(0)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                // The right column uses the small size s, and its left edge is 6 + 708 + 12 = 726.
                itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemWidth)

                addView(descView)
                measureChildWithMargins(descView, 0, 0)

                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${1}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemTop += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)

                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(descView, itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth)
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${2}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                // After two small cells itemTop is 6 + 2*(348 + 12) = 726, which is 12 below the
                // big cell's bottom at 714, so the bottom row keeps the usual gap.
                itemTop += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(3)
                setItemSize(descView, itemWidth, itemWidth)

                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${3}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(4)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${4}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(5)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::6::position::${5}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
            }
            7 -> {
                // Seven items give a banner as wide as the inner width with the height of one
                // small cell, then two rows of three small squares. That makes three small rows in
                // all, which matches the width onMeasure uses as the height.
                var itemWidth = MAX_WIDTH - imagePadding * 2
                val itemHeight = (MAX_WIDTH - imagePadding * 6) / 3
                var descView = recycler.getViewForPosition(0)
                addView(descView)
                setItemSize(descView, itemWidth, itemHeight)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemHeight
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth" + ",itemHeight1=$itemHeight"
                )
                // The rows below the banner start at 6 + 348 + 12 = 366 and at 726.
                itemTop += itemHeight + imagePadding * 2
                itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemWidth)

                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${1}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${2}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(3)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${3}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                // For the third row itemTop moves down by one small cell plus the gap, and item 4
                // goes back to x = imagePadding.
                itemTop += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(4)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${4}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(5)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${5}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(6)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::7::position::${6}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
            }
            8 -> {
                // Eight items give a top row of two half-width cells only one small cell tall (528
                // x 348 in the example), then two rows of three small squares.
                var itemWidth = (MAX_WIDTH - imagePadding * 4) / 2
                val itemHeight = (MAX_WIDTH - imagePadding * 6) / 3
                var descView = recycler.getViewForPosition(0)
                setItemSize(descView, itemWidth, itemHeight)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemHeight
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${0}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(1)
                setItemSize(descView, itemWidth, itemHeight)

                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemHeight
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${1}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth1=$itemWidth"
                )
                // The second row starts below the short top row, at 6 + 348 + 12 = 366.
                itemTop += itemHeight + imagePadding * 2
                itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                descView = recycler.getViewForPosition(2)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    imagePadding,
                    itemTop,
                    imagePadding + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${2}::xOffset=$imagePadding" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft = itemWidth + imagePadding * 3
                descView = recycler.getViewForPosition(3)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${3}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(4)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${4}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                // The last row resets itemLeft to imagePadding, while the earlier rows pass
                // imagePadding to layoutDecorated directly. Its final cell ends at 6 + 2*360 + 348
                // = 1074.
                itemTop += itemWidth + imagePadding * 2
                itemLeft = imagePadding
                descView = recycler.getViewForPosition(5)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${5}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(6)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${6}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
                itemLeft += itemWidth + imagePadding * 2
                descView = recycler.getViewForPosition(7)
                setItemSize(descView, itemWidth, itemWidth)
                addView(descView)
                measureChildWithMargins(descView, 0, 0)
                layoutDecorated(
                    descView,
                    itemLeft,
                    itemTop,
                    itemLeft + itemWidth,
                    itemTop + itemWidth
                )
                LogFacade.info(
                    tag,
                    "onLayoutChildren::8::position::${7}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth2=$itemWidth"
                )
            }
            else -> {
                if (itemCount < 9) return
                // 九张及以上按三列网格排列
                val itemWidth = (MAX_WIDTH - imagePadding * 6) / 3
                var descView: View
                // Nine or more items form a three-column grid of small squares in position order.
                // Ten items give rows whose tops are 6, 366, 726 and 1086, and the last row holds
                // only position 9, at x = 6.
                for (i in 0 until itemCount) {
                    descView = recycler.getViewForPosition(i)
                    setItemSize(descView, itemWidth, itemWidth)
                    addView(descView)
                    measureChildWithMargins(descView, 0, 0)
                    layoutDecorated(
                        descView,
                        itemLeft,
                        itemTop,
                        itemLeft + itemWidth,
                        itemTop + itemWidth
                    )
                    LogFacade.info(
                        tag,
                        "onLayoutChildren::9::position::${i}::xOffset=$itemLeft" + ",yOffset=$itemTop" + ",itemWidth=$itemWidth"
                    )
                    itemLeft += itemWidth + imagePadding * 2
                    // Wraps after positions 2, 5, 8 and so on. The row advance of s +
                    // 2*imagePadding matches the height per row that onMeasure uses for counts
                    // above nine.
                    if (i % 3 == 2) {
                        itemTop += itemWidth + imagePadding * 2
                        itemLeft = imagePadding
                    }
                }
            }
        }
    }

    /**
     * Writes an exact pixel size into the child's layout params. It reuses the existing params
     * object when there is one, and otherwise creates RecyclerView.LayoutParams, the type that
     * measureChildWithMargins and layoutDecorated read. The params are assigned back to the view
     * so it picks up the new size.
     */
    fun setItemSize(view: View, width: Int, height: Int) {
        LogFacade.info(tag, "generateCustomLayoutParams::itemCount::${itemCount}::width=${width},height=${height}")
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        } else {
            view.layoutParams = RecyclerView.LayoutParams(width, height)
        }
    }
}
