/*
 * Lays out a moment's images as a grid of tappable cells inside a vertical LinearLayout. It picks
 * a fixed pattern of rows and columns for each count from one to nine, and shows only the first
 * nine when more are given. setList records the list, the number of images past nine and the card
 * model, then builds the cells at once if a width is known, or posts the build to run later. That
 * width comes from onMeasure, which stores the first positive exact width in a companion field
 * shared by every instance; every cell size is derived from it and a fixed padding. Each cell gets
 * its own GestureDetector, and a single tap reports the cell and its index through the listener
 * registered by setOnItemClickListener.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.resources3.LogHolder
import app.util7.dp2px
import com.daltavia.feature.moment.common.bean.MomentImage
class NewMultiImageViewLayout : LinearLayout {
    private val TAG = "NewMultiImageViewLayout"

    //显示的最大长度
    private var MAX_VISIBLE_IMAGE_COUNT = 9
    /**
     * Null until setList runs. The cell builders read it with !!, and initView only asks them for
     * indices below its size.
     */
    private var imagesList: List<MomentImage>? = null
    /**
     * Number of images beyond the visible nine, never negative: 12 images give 3, and 9 or fewer
     * give 0.
     */
    private var hideImageCount = 0

    var realMomentItemPicLayoutParam: LayoutParams? = null
    /**
     * Read when a tap fires rather than when the cell is built, so setting it after setList still
     * takes effect.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Passed into each DefaultListener when the cell is created, so it must be set before the
     * cells are built to reach them.
     */
    private var relative: FrameLayout? = null
    /**
     * Read when the gesture callback fires, like the click listener.
     */
    private var loveFoot: DefaultListener.OnAnimationEndListener? = null
    /**
     * Set by setList. It picks the boolean handed to DefaultListener: false for MEMBER_MOMENT and
     * MEMBER_DETAIL_MOMENT, and true for any other model, including null.
     */
    private var mModel: MomentCardView.CardModel? = null

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances. It stays 0 until some
         * instance measures a positive exact width, and is never reset afterwards.
         */
        private var MAX_WIDTH = 0

        //子view之间的间隙
        private val IMAGE_PADDING = dp2px(2).toInt()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    /**
     * 解析整个layout的单个item的长宽
     */
    private fun analyzeImageLayoutParams(limit: Int): LayoutParams {
        val size = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
        val layoutParams = LayoutParams(size, size)
        layoutParams.setMargins(IMAGE_PADDING, 0, IMAGE_PADDING, 0)
        realMomentItemPicLayoutParam = layoutParams
        return layoutParams
    }

    private fun createMomentImgView(index: Int, limit: Int): MomentItemImageView {
        val item: MomentImage = imagesList!![index]
        val imageView = MomentItemImageView(context)
        imageView.setLayoutParams(analyzeImageLayoutParams(limit))
        //使用hashCode作为View唯一id
        imageView.setId(item.hashCode())

        // 手势事件处理
        val detector: GestureDetector = GestureDetector(
            context, DefaultListener(
                imageView, relative,
                object : DefaultListener.GestureCallback {
                    override fun onSingleClick(e: MotionEvent) {
                        mOnItemClickListener?.onItemClick(imageView, index);
                    }

                    override fun onAnimationStart() {
                        loveFoot?.onAnimationEnd()
                    }

                    override fun onLongPressed() {

                    }

                }
                , mModel != MomentCardView.CardModel.MEMBER_MOMENT && mModel != MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
            )
        )
        imageView.setOnTouchListener(View.OnTouchListener { v, event -> detector.onTouchEvent(event) })
        // FIT_CENTER applies only when the list holds exactly one image and its url passes
        // endsWith(".gif"). Every other cell is cropped to fill.
        if (imagesList?.size == 1 && imagesList?.get(0)?.url?.endsWith(".gif") == true) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        imageView.bindData(item, if (index == MAX_VISIBLE_IMAGE_COUNT - 1) hideImageCount else 0)
        return imageView
    }

    /**
     * Builds one cell for imagesList[index] at an explicit width and height, with IMAGE_PADDING as
     * margin on all four sides. The caller chooses the size for the pattern and adds the cell to
     * the row it belongs to.
     */
    private fun createMomentImgViewWithWidth(index: Int, width: Int, height: Int): MomentItemImageView {
        val item: MomentImage = imagesList!![index]
        val imageView = MomentItemImageView(context)
        val layoutParams = LayoutParams(width, height)
        layoutParams.setMargins(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        imageView.setLayoutParams(layoutParams)
        // The view id comes from the item's hashCode, so two items with equal hash codes give
        // their cells the same id.
        imageView.setId(item.hashCode())

        // 手势事件处理
        val detector: GestureDetector = GestureDetector(
            context, DefaultListener(
                imageView, relative,
                object : DefaultListener.GestureCallback {
                    // The index captured here is the cell's position in imagesList, which is what
                    // the listener receives as position.
                    override fun onSingleClick(e: MotionEvent) {
                        mOnItemClickListener?.onItemClick(imageView, index);
                    }

                    // The animation-start callback is forwarded to loveFoot's onAnimationEnd
                    // method; a null loveFoot makes it a no-op.
                    override fun onAnimationStart() {
                        loveFoot?.onAnimationEnd()
                    }

                    override fun onLongPressed() {

                    }

                }
                , mModel != MomentCardView.CardModel.MEMBER_MOMENT && mModel != MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
            )
        )
        // The listener returns whatever the detector returns. When that is false, the touch is not
        // consumed and the view's own touch handling still runs.
        imageView.setOnTouchListener(View.OnTouchListener { v, event -> detector.onTouchEvent(event) })
        // A null url or element fails the check, because the safe-call chain yields null and null
        // == true is false, so such a single image is cropped.
        if (imagesList?.size == 1 && imagesList?.get(0)?.url?.endsWith(".gif") == true) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        // Only index 8 is handed the hidden count, and every other cell gets 0. With 12 images,
        // cell 8 receives 3.
        imageView.bindData(item, if (index == MAX_VISIBLE_IMAGE_COUNT - 1) hideImageCount else 0)
        return imageView
    }

    /**
     * Clears all children first, so calling it again replaces the grid rather than appending to
     * it. Sizes use MAX_WIDTH as it is when this runs, not when setList was called.
     */
    private fun initView() {
        // 纵向
        orientation = LinearLayout.VERTICAL
        removeAllViews()
        // A null list has a null size and falls to the else branch, where 0 fails the >= 9 test,
        // so no cells are added.
        when (imagesList?.size) {
            1 -> {
                // One square scaled to 160/280 of the usable width. With MAX_WIDTH 1080 and
                // padding 6: (1080 - 12) * 160 / 280 = 610.
                val width = (MAX_WIDTH - 2 * IMAGE_PADDING) * 160 / 280
                val height = width
                    addView(createMomentImgViewWithWidth(0, width, height))
            }
            2 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                // Two squares side by side: (1080 - 24) / 2 = 528 each, plus 4 * 6 of margin,
                // fills 1080.
                val width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 2
                val height = width
                layout.addView(createMomentImgViewWithWidth(0, width, height))
                layout.addView(createMomentImgViewWithWidth(1, width, height))
            }
            3 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                // One large square on the left at two thirds of the width after margins: 1056 * 2
                // / 3 = 704.
                var width = (MAX_WIDTH - 4 * IMAGE_PADDING) * 2 / 3
                layout.addView(createMomentImgViewWithWidth(0, width, width))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(VERTICAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                )
                // The right column stacks two squares of 1056 / 3 = 352, so the row spans 704 + 12
                // + 352 + 12 = 1080.
                width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 3
                val height = width
                layout2.addView(createMomentImgViewWithWidth(1, width, height))
                layout2.addView(createMomentImgViewWithWidth(2, width, height))
                layout.addView(layout2)
            }
            4 -> {
                val layout = LinearLayout(context)
                // Two rows of two squares, each the same size as in the two-image case.
                var width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 2
                var height = width
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                layout.addView(createMomentImgViewWithWidth(0, width, height))
                layout.addView(createMomentImgViewWithWidth(1, width, height))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(HORIZONTAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout2)
                layout2.addView(createMomentImgViewWithWidth(2, width, height))
                layout2.addView(createMomentImgViewWithWidth(3, width, height))
            }
            5 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                var width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 2
                var height = width
                addView(layout)
                layout.addView(createMomentImgViewWithWidth(0, width, height))
                layout.addView(createMomentImgViewWithWidth(1, width, height))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(HORIZONTAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                // The second row holds three squares of (1080 - 36) / 3 = 348, smaller than the
                // 528 squares above them.
                width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                height = width
                addView(layout2)
                layout2.addView(createMomentImgViewWithWidth(2, width, height))
                layout2.addView(createMomentImgViewWithWidth(3, width, height))
                layout2.addView(createMomentImgViewWithWidth(4, width, height))
            }
            6 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                // The first row repeats the three-image pattern for images 0 to 2, and a third row
                // adds images 3 to 5 as thirds.
                var width = (MAX_WIDTH - 4 * IMAGE_PADDING) * 2 / 3
                layout.addView(createMomentImgViewWithWidth(0, width, width))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(VERTICAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                )
                width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 3
                var height = width
                layout2.addView(createMomentImgViewWithWidth(1, width, height))
                layout2.addView(createMomentImgViewWithWidth(2, width, height))
                layout.addView(layout2)
                val layout3 = LinearLayout(context)
                layout3.setOrientation(HORIZONTAL)
                layout3.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout3)
                width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                height = width
                layout3.addView(createMomentImgViewWithWidth(3, width, height))
                layout3.addView(createMomentImgViewWithWidth(4, width, height))
                layout3.addView(createMomentImgViewWithWidth(5, width, height))
            }
            7 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                // Image 0 becomes a full-width strip, only as tall as one third-width cell: 1068
                // by 348 in the running example.
                val tempwidth = (MAX_WIDTH - 2 * IMAGE_PADDING).toInt()
                val tempheight = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                val temp = createMomentImgViewWithWidth(0, tempwidth, tempheight)
                layout.addView(temp)
                val layout4 = LinearLayout(context)
                layout4.setOrientation(HORIZONTAL)
                layout4.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout4)
                var width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                var height = width
                layout4.addView(createMomentImgViewWithWidth(1, width, height))
                layout4.addView(createMomentImgViewWithWidth(2, width, height))
                layout4.addView(createMomentImgViewWithWidth(3, width, height))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(HORIZONTAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout2)
                width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                height = width
                layout2.addView(createMomentImgViewWithWidth(4, width, height))
                layout2.addView(createMomentImgViewWithWidth(5, width, height))
                layout2.addView(createMomentImgViewWithWidth(6, width, height))
            }
            8 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                var width = (MAX_WIDTH - 4 * IMAGE_PADDING) / 2
                // The top two cells are half width but only third height, 528 by 348, so the
                // two-column row matches the height of the three-column rows below.
                var height = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                layout.addView(createMomentImgViewWithWidth(0, width, height))
                layout.addView(createMomentImgViewWithWidth(1, width, height))
                val layout5 = LinearLayout(context)
                layout5.setOrientation(HORIZONTAL)
                layout5.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout5)
                width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                height = width
                layout5.addView(createMomentImgViewWithWidth(2, width, height))
                layout5.addView(createMomentImgViewWithWidth(3, width, height))
                layout5.addView(createMomentImgViewWithWidth(4, width, height))
                val layout4 = LinearLayout(context)
                layout4.setOrientation(HORIZONTAL)
                layout4.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout4)
                width = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                height = width
                layout4.addView(createMomentImgViewWithWidth(5, width, height))
                layout4.addView(createMomentImgViewWithWidth(6, width, height))
                layout4.addView(createMomentImgViewWithWidth(7, width, height))
            }
            9 -> {
                val layout = LinearLayout(context)
                layout.setOrientation(HORIZONTAL)
                layout.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout)
                // Three rows of three equal squares, 348 each in the running example.
                var width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                layout.addView(createMomentImgViewWithWidth(0, width1, width1))
                layout.addView(createMomentImgViewWithWidth(1, width1, width1))
                layout.addView(createMomentImgViewWithWidth(2, width1, width1))
                val layout2 = LinearLayout(context)
                layout2.setOrientation(HORIZONTAL)
                layout2.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout2)
                width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                layout2.addView(createMomentImgViewWithWidth(3, width1, width1))
                layout2.addView(createMomentImgViewWithWidth(4, width1, width1))
                layout2.addView(createMomentImgViewWithWidth(5, width1, width1))
                val layout4 = LinearLayout(context)
                layout4.setOrientation(HORIZONTAL)
                layout4.setLayoutParams(
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
                addView(layout4)
                width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                layout4.addView(createMomentImgViewWithWidth(6, width1, width1))
                layout4.addView(createMomentImgViewWithWidth(7, width1, width1))
                layout4.addView(createMomentImgViewWithWidth(8, width1, width1))
            }
            else -> {
                // Reached for more than nine images. Only the first nine get cells; the rest are
                // shown only through hideImageCount passed to cell 8.
                if (imagesList?.size ?: 0 >= 9) {
                    val layout = LinearLayout(context)
                    layout.setOrientation(HORIZONTAL)
                    layout.setLayoutParams(
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    )
                    addView(layout)
                    var width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                    layout.addView(createMomentImgViewWithWidth(0, width1, width1))
                    layout.addView(createMomentImgViewWithWidth(1, width1, width1))
                    layout.addView(createMomentImgViewWithWidth(2, width1, width1))
                    val layout2 = LinearLayout(context)
                    layout2.setOrientation(HORIZONTAL)
                    layout2.setLayoutParams(
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    )
                    addView(layout2)
                    width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                    layout2.addView(createMomentImgViewWithWidth(3, width1, width1))
                    layout2.addView(createMomentImgViewWithWidth(4, width1, width1))
                    layout2.addView(createMomentImgViewWithWidth(5, width1, width1))
                    val layout4 = LinearLayout(context)
                    layout4.setOrientation(HORIZONTAL)
                    layout4.setLayoutParams(
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    )
                    addView(layout4)
                    width1 = (MAX_WIDTH - 6 * IMAGE_PADDING) / 3
                    layout4.addView(createMomentImgViewWithWidth(6, width1, width1))
                    layout4.addView(createMomentImgViewWithWidth(7, width1, width1))
                    layout4.addView(createMomentImgViewWithWidth(8, width1, width1))
                }
            }
        }

    }

    /**
     * Only an EXACTLY spec yields a positive width. AT_MOST gives min(0, size), which is 0 for the
     * non-negative sizes a spec carries, and UNSPECIFIED gives 0.
     */
    private fun measureWidth(measureSpec: Int) : Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
            MeasureSpec.AT_MOST -> {
                result = Math.min(0, specSize)
            }
            MeasureSpec.UNSPECIFIED -> {
                result = 0
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Checked before every measure but written only once. After the first positive value,
        // later measures and other instances keep it even if their widths differ.
        if (MAX_WIDTH == 0) {
            val measuredWidth = measureWidth(widthMeasureSpec)
            if (measuredWidth > 0) {
                MAX_WIDTH = measuredWidth
            }
        }
        // Children already carry fixed pixel layout params, so this pass only stacks the rows that
        // initView added.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogHolder.ApmConfigurer.d(TAG, "onMeasure::")
    }

    /**
     * Replaces the displayed list. The model is stored before the build so each cell's
     * DefaultListener gets the right flag.
     */
    fun setList(
        imagesList: List<MomentImage>?,
        mModel: MomentCardView.CardModel? = null
    ) {
        // An empty list is stored, the previous views are removed, and it returns early. A null
        // list goes on: hideImageCount becomes 0, and initView removes every child and adds none.
        if (imagesList != null && imagesList.isEmpty()) {
            // The model and hidden count are left as they were on this path, since it returns
            // before they are assigned.
            LogHolder.ApmConfigurer.e(TAG, "setList:: image list is empty")
            this.imagesList = imagesList
            removeAllViews()
            return
        }
        this.imagesList = imagesList
        // (size - 9) floored at 0. A null list counts as size 0, giving 0.
        hideImageCount = Math.max((imagesList?.size ?: 0) - MAX_VISIBLE_IMAGE_COUNT, 0)
        this.mModel = mModel
        // Without a known width, the build is posted to run after the current layout pass, by
        // which time onMeasure may have set MAX_WIDTH. The posted call reads imagesList when it
        // runs, so a later setList before then makes both builds use the newest list.
        // removeAllViews keeps them from stacking.
        if (MAX_WIDTH > 0) {
            initView()
        } else {
            post {
                initView()
            }
        }
    }

    /**
     * Stores the click target, the frame handed to each cell's DefaultListener, and the animation
     * listener; all three may be null.
     */
    fun setOnItemClickListener(
        relative: FrameLayout?,
        mOnItemClickListener: OnItemClickListener?,
        loveFoot: DefaultListener.OnAnimationEndListener?
    ) {
        this.mOnItemClickListener = mOnItemClickListener
        this.relative = relative
        this.loveFoot = loveFoot
    }


    /**
     * Callback for a single tap on a cell. position is the image's index in the list passed to
     * setList, from 0 to 8.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
