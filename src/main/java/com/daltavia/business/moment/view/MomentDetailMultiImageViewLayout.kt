/*
 * Lays out a moment's images as a vertical stack of horizontal rows. One image is sized from its
 * aspect ratio, two sit side by side, four form a 2×2 grid, and any other count fills rows of
 * three. setList stores the moment and posts the build to run later, after onMeasure has had a
 * chance to record the shared MAX_WIDTH. The posted task derives the tile size and layout params
 * from that width, then initView creates one MomentItemImageView per image. Each tile's
 * GestureDetector uses the frame and animation listener given to setOnItemClickListener, so that
 * call has to come before setList to reach the tiles.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.util7.ScreenUtils as DensityUtils
import app.resources3.LogHolder
import app.util7.ScreenUtils
import com.cydanix.dpToPxInt
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentImage

class MomentDetailMultiImageViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "MultiImageViewLayout"

    companion object {
        /**
         * It lives in the companion, so all instances share it; the first positive measurement
         * sets it and nothing resets it.
         */
        private var MAX_WIDTH: Int = 0
        private val IMAGE_PADDING: Int = DensityUtils.dpToPx(2f)
        /**
         * setList overwrites this with MAX_WIDTH, and it then serves as the square size for a
         * single image whose width is 0.
         */
        private var SINGLE_DEFAULT_SIZE: Int = DensityUtils.dpToPx(135f)
        /**
         * A height/width ratio of at least 0.99 is treated as square or portrait.
         */
        const val DEFAULT_SCALE = 0.99
        /**
         * Only the ratios of these default boxes are used: a tall 328×656 box (about 2:1) and a
         * wide 328×198 box.
         */
        private var VERTICAL_DEFAULT_WIDTH: Int = DensityUtils.dpToPx(328f)
        private var VERTICAL_DEFAULT_HEIGHT: Int = DensityUtils.dpToPx(656f)
        private var HORIZONTAL_DEFAULT_WIDTH: Int = DensityUtils.dpToPx(328f)
        private var HORIZONTAL_DEFAULT_HEIGHT: Int = DensityUtils.dpToPx(198f)
    }

    /**
     * initView sets this to 2 for exactly four images and to 3 for other counts of three or more;
     * with one or two images it keeps its previous value.
     */
    private var MAX_PER_ROW_COUNT: Int = 3
    private var mOnItemClickListener: OnItemClickListener? = null
    private var loveFoot: DefaultListener.OnAnimationEndListener? = null
    private var morePara: LinearLayout.LayoutParams? = null
    private var moreParaColumnFirst: LinearLayout.LayoutParams? = null
    private var rowPara: LinearLayout.LayoutParams? = null
    private var onePicPara: LinearLayout.LayoutParams? = null
    private var imagesList: List<MomentImage>? = null
    /**
     * Side length in pixels of each square tile in the multi-image layouts.
     */
    private var pxMoreWandH: Int = 0
    private var relative: FrameLayout? = null

    private var mMoment: Moment? = null


    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     */
    private fun initView() {
        orientation = LinearLayout.VERTICAL
        removeAllViews()

        // Until a width is known, only an empty placeholder View is added.
        if (MAX_WIDTH == 0) {
            addView(View(context))
            return
        }

        if (imagesList.isNullOrEmpty()) {
            return
        }

        when (imagesList?.size) {
            1 -> {
                addView(createMomentImgView(0, false))
            }
            2 -> {
                val rowLayout = LinearLayout(context)
                rowLayout.orientation = LinearLayout.HORIZONTAL
                rowLayout.layoutParams = rowPara
                addView(rowLayout)
                for (i in 0 until 2) {
                    val imageView = createMomentImgView(i, true)
                    rowLayout.addView(imageView)
                }
            }
            else -> {
                //其他多张图的情况
                //4张图显示成2行2个
                MAX_PER_ROW_COUNT = if (imagesList!!.size == 4) 2 else 3
                val allCount = imagesList!!.size
                // For 7 images at 3 per row: 7/3 = 2, and the remainder 1 adds a third row. The
                // last row then has 7%3 = 1 column, and the rows start at indices 0, 3 and 6.
                var rowCount = allCount / MAX_PER_ROW_COUNT
                if (allCount % MAX_PER_ROW_COUNT > 0) {//如果不是整行的，就多加一行
                    rowCount++
                }
                for (rowCursor in 0 until rowCount) {
                    val rowLayout = LinearLayout(context)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    rowLayout.layoutParams = rowPara
                    if (rowCursor != 0) {
                        // This top padding gives the vertical gap between rows, matching the left
                        // margin that later columns get from morePara.
                        rowLayout.setPadding(0, IMAGE_PADDING, 0, 0)
                    }
                    //如果是最后一行,列数为总数%每行显示的列数
                    var columnCount = MAX_PER_ROW_COUNT
                    if (rowCursor == rowCount - 1) {
                        val left = allCount % MAX_PER_ROW_COUNT
                        columnCount = if (left == 0) MAX_PER_ROW_COUNT else left
                    }

                    addView(rowLayout)
                    //计算每行开始的元素
                    val startIndex = MAX_PER_ROW_COUNT * rowCursor
                    for (columnCursor in 0 until columnCount) {
                        val index = columnCursor + startIndex
                        val momentImgView = createMomentImgView(index, true)
                        rowLayout.addView(momentImgView)
                    }
                }
            }
        }
    }

    private fun createMomentImgView(index: Int, isMultiImage: Boolean): MomentItemImageView {
        val image = imagesList!![index]
        val momentImgView = MomentItemImageView(context)
        if (isMultiImage) {
            // The first tile of each row has no left margin, and every other tile is offset by
            // IMAGE_PADDING.
            momentImgView.layoutParams = if (index % MAX_PER_ROW_COUNT == 0) moreParaColumnFirst else morePara
        } else {
            momentImgView.layoutParams = onePicPara
            // The 20dp corner radius is set on the image bean itself, before bindData reads it.
            image.corners = dpToPxInt(20)
        }
        momentImgView.id = image.hashCode()
        val detector = GestureDetector(context, DefaultListener(momentImgView,relative,object : DefaultListener.GestureCallback{
            override fun onLongPressed() {
            }

            override fun onAnimationStart() {
                loveFoot?.onAnimationEnd()
            }

            override fun onSingleClick(e: MotionEvent) {
                mOnItemClickListener
            }
        }))
        // Returning the detector's result means a tile consumes only the touch events the detector
        // handles.
        momentImgView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        // A null moment passes 0×0 as the from-page size.
        momentImgView.setFromPageSize(mMoment?.fromPageMomentWidth ?: 0, mMoment?.fromPageMomentHeight ?: 0)
        momentImgView.bindData(image)
        return momentImgView
    }

    /**
     * Builds the single-image size from the first image's height/width ratio and the square tile
     * params for grids. All params are rebuilt on every call.
     */
    private fun initImageLayoutParams() {

        if (imagesList.isNullOrEmpty()) {
            onePicPara = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        } else {
            // A missing width or height counts as 1, while an explicit width of 0 falls back to
            // the default square.
            val width = imagesList?.get(0)?.width ?: 1
            val height = imagesList?.get(0)?.height ?: 1
            val rate: Float = height.toFloat() / width //高比宽
            var finalWidth = 0
            var finalHeight = 0
            if (width == 0) {
                finalWidth = SINGLE_DEFAULT_SIZE
                finalHeight = finalWidth
            } else {
                val wantedWidth = MAX_WIDTH
                val wantedHeight = (rate * wantedWidth).toInt()
                when {
                    rate >= DEFAULT_SCALE -> {
                        // Example with MAX_WIDTH 1000 and a 1000×3000 image on a 2400px-tall
                        // screen: wantedHeight is 3000, which is above the screen height, so the
                        // size becomes 1000×(about 2000) using the tall box ratio.
                        if (wantedHeight > ScreenUtils.getScreenHeight()) {
                            val rateWidth = VERTICAL_DEFAULT_HEIGHT.toFloat() / VERTICAL_DEFAULT_WIDTH
                            finalWidth = wantedWidth
                            finalHeight = (rateWidth * finalWidth).toInt()
                        } else {
                            finalHeight = wantedHeight
                            finalWidth = wantedWidth
                        }
                    }
                    // A wide image whose scaled height is below the 198dp default gets the wide
                    // box ratio; at width 1000 that gives 1000×198/328 ≈ 603.
                    wantedHeight < HORIZONTAL_DEFAULT_HEIGHT -> {
                        finalWidth = wantedWidth
                        val rateHeight = HORIZONTAL_DEFAULT_HEIGHT.toFloat() / HORIZONTAL_DEFAULT_WIDTH
                        finalHeight = (rateHeight * wantedWidth).toInt()
                    }
                    else -> {
                        finalHeight = wantedHeight
                        finalWidth = wantedWidth
                    }
                }
            }

            if (MAX_WIDTH in 1 until finalWidth) {
                finalWidth = MAX_WIDTH
            }
            LogHolder.logger.d(TAG, "initImageLayoutParams :: width = ${finalWidth}, height = $finalHeight")

            onePicPara = LinearLayout.LayoutParams(finalWidth, finalHeight)
        }

        // Grid tiles are square; only morePara gets the left margin.
        moreParaColumnFirst = LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH)
        morePara = LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH)
        morePara!!.setMargins(IMAGE_PADDING, 0, 0, 0)
        rowPara = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The moment is stored before the build is posted, because tiles read its from-page size when
     * they are created.
     */
    fun setList(mMoment: Moment?) {
        this.mMoment = mMoment
        val lists = mMoment?.moment_images
        // Only an empty list returns early, after clearing the previous images. A null list goes on
        // with imagesList null, so no image views are built.
        if (lists?.isEmpty() == true) {
            LogHolder.logger.e(TAG, "setList:: image list is empty")
            imagesList = lists
            removeAllViews()
            return
        }
        imagesList = lists
        // The build runs after the current pass, so a measure that happens first can set MAX_WIDTH
        // for it.
        post(Runnable {
            if (MAX_WIDTH > 0) {
                pxMoreWandH = (MAX_WIDTH - IMAGE_PADDING * 2) / 3

                when (lists?.size) {
                    2, 4 -> {
                        // With MAX_WIDTH 1000 and a 6px padding, two or four images give
                        // (1000−12)/2 = 494px tiles, and other counts give (1000−12)/3 = 329px
                        // tiles.
                        pxMoreWandH = (MAX_WIDTH - IMAGE_PADDING * 2) / 2
                    }
                    else -> {
                        pxMoreWandH = (MAX_WIDTH - IMAGE_PADDING * 2) / 3
                    }
                }

                SINGLE_DEFAULT_SIZE = MAX_WIDTH
                initImageLayoutParams()
            }
            // initView runs even when MAX_WIDTH is still 0, in which case only the placeholder
            // view is added.
            initView()
            LogHolder.logger.d(TAG, "setList ::")
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only a positive result is stored, so MAX_WIDTH stays 0 until some measure pass produces
        // a width.
        if (MAX_WIDTH == 0) {
            measureWidth(widthMeasureSpec).let {
                if (it > 0) {
                    MAX_WIDTH = it
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogHolder.logger.d(TAG, "onMeasure::")
    }

    /**
     * result starts at 0, so the EXACTLY mode returns the spec size and any other mode returns 0.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        var specSize = MeasureSpec.getSize(widthMeasureSpec)
        var result = 0
        when (specMode) {
            MeasureSpec.AT_MOST -> {
                result = Math.min(result, specSize)
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
            else -> {
            }
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    interface OnItemClickListener

    /**
     * Stores the frame and animation listener that createMomentImgView hands to each tile's
     * DefaultListener; tiles built before this call do not get them.
     */
    fun setOnItemClickListener(relative: FrameLayout?, listener: OnItemClickListener?,loveFoot:DefaultListener.OnAnimationEndListener?) {
        this.relative=relative
        this.loveFoot=loveFoot
    }
}
