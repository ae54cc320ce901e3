/*
 * Builds a two-image view from an inflated layout: a zoomable large image, a draggable small image
 * on top of it, and a mask shown when the content is covered. setDragList stores the list and the
 * cover flag, then updateView loads the first image into the large view (blurred when covered) and
 * the second into the small one. The listeners are registered once in the constructor. Tapping the
 * small image swaps the two images, a long press or scale on the large image hides the small one,
 * and a tap on the large image goes to the item listener.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.daltavia.business.moment.view.scaleview.MomentScaleImageView
import com.daltavia.feature.moment.common.bean.MomentImage
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.resources3.LogHolder
import app.util7.ScreenUtils
import app.util7.dp2px

class MomentDragImageViewLayout : FrameLayout {
    private val TAG = "NewMultiImageViewLayout"

    private var flNoWatch //蒙版
            : FrameLayout? = null
    private var ivNoWatch //蒙版背景
            : ImageView? = null
    private var llNoWatch: LinearLayout? = null
    private var contentView: View? = null
    private var tvPublic: TextView? = null
    private var bigImageView: MomentScaleImageView? = null
    private var smallImageView: MomentDragImageView? = null
    private var bigImage: MomentImage? = null
    private var smallImage: MomentImage? = null
    /**
     * A radius in dp, read at each image load, so a change only affects loads made afterwards.
     */
    private var smallImageDragCorner = 10f
    private var imagesList: ArrayList<MomentImage>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Null is treated like false, because every check compares it with == true.
     */
    private var shouldCoverUp: Boolean? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with a null root drops the layout_* attributes of the layout's root, so
        // addView gives it FrameLayout's default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.moment_drag_image_view_layout, null)
        // initView must run before initListener; otherwise the safe calls find null views and no
        // listeners are attached.
        initView()
        initListener()
        addView(contentView)
    }

    private fun updateView() {
        if (shouldCoverUp == true) {
            flNoWatch?.visibility = VISIBLE
        } else {
            flNoWatch?.visibility = GONE
        }
        ImageLoader.loadImageRes(
            ivNoWatch, AvatarResources.noWatchImage,
            cornerRadius = dp2px(smallImageDragCorner)
        )
        smallImageView?.visibility = if (shouldCoverUp == true) View.GONE else View.VISIBLE
        // getOrNull returns null when the list is null or too short, so a one-image list leaves
        // smallImage null and loads a null url into the small view.
        bigImage = imagesList?.let { it.getOrNull(0) }
        smallImage = imagesList?.let { it.getOrNull(1) }
        ImageLoader.loadImage(
            bigImageView, bigImage?.url,
            blurRadius = if (shouldCoverUp == true) 60 else 0
        )
        ImageLoader.loadImage(
            smallImageView, smallImage?.url,
            cornerRadius = dp2px(smallImageDragCorner)
        )
    }

    fun canBigImageScale(can: Boolean) {
        if (can) {
            bigImageView?.enable()
        } else {
            bigImageView?.disenable()
        }
    }

    fun canSmallImageDrag(can: Boolean) {
        smallImageView?.canDrag = can
    }

    fun initListener() {
        bigImageView?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The position is always 0, even after the images have been swapped.
                mOnItemClickListener?.onItemClick(bigImageView, 0)
            }
        })
        bigImageView?.setOnLongPressListener(object : MomentScaleImageView.OnLongPressListener {
            override fun onLongPressStart() {
                smallImageView?.visibility = GONE
            }

            override fun onLongPressEnd() {
                smallImageView?.visibility = VISIBLE
            }
        })
        bigImageView?.setOnScaleListener(object : MomentScaleImageView.OnScaleListener {
            override fun onScaleEnd(scaled: Boolean) {
                if (scaled) {
                    smallImageView?.visibility = VISIBLE
                }
            }
            override fun onScaleStart(scaled: Boolean) {
                if (scaled) {
                    smallImageView?.visibility = GONE
                }
            }
        })
        smallImageView?.setOnClickListener {
            // With no second image there is nothing to swap, so the tap is ignored.
            if (smallImage == null) return@setOnClickListener
            //交换两张图
            val temp = bigImage
            bigImage = smallImage
            smallImage = temp
            // Only the two fields and the two loads change here; imagesList keeps its order, so a
            // later updateView puts the original order back.
            ImageLoader.loadImage(
                bigImageView,
                bigImage?.url, cornerRadius = ScreenUtils.dp2px(smallImageDragCorner),
                blurRadius = if (shouldCoverUp == true) 20 else 0
            )
            ImageLoader.loadImage(
                smallImageView,
                smallImage?.url, cornerRadius = ScreenUtils.dp2px(smallImageDragCorner)
            )
        }
        // Every tap shows the same fixed toast message.
        tvPublic?.setOnClickListener({ ToastUtils.showToast("该功能已下线") })
    }

    fun initView() {
        bigImageView = contentView?.findViewById(R.id.ivBigImage)
        bigImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        bigImageView?.setIsEnableDoubleClick(false)
        bigImageView?.setIsEnableRotate(false)
        flNoWatch = contentView?.findViewById(R.id.flNoWatch)
        ivNoWatch = contentView?.findViewById(R.id.ivNoWatch)
        llNoWatch = contentView?.findViewById(R.id.llNoWatch)
        tvPublic = contentView?.findViewById(R.id.tvPublic)
        smallImageView = contentView?.findViewById(R.id.ivSmallImage)
    }

    fun setDragList(lists : ArrayList<MomentImage>? , shouldCoverUp: Boolean? = false) {
        // An empty list is logged and rejected with no state change, while a null list is accepted
        // and clears both images.
        if (lists != null && lists.isEmpty()) {
            LogHolder.ApmConfigurer.e(TAG, "setDragList:: image list is empty")
            return
        }
        imagesList = lists
        // The label makes this assign the field, not the parameter with the same name.
        this@MomentDragImageViewLayout.shouldCoverUp = shouldCoverUp
        updateView()
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        mOnItemClickListener = itemClickListener
    }


    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }


    /**
     * The small view becomes 100x100 dp when showBlack is true and 118x157 dp otherwise, and gets
     * the background in both cases. The corner radius of 16 only applies to images loaded after
     * this call.
     */
    fun showSmallImageBgBlack(showBlack: Boolean) {
        val layoutParams = smallImageView?.layoutParams
        if (showBlack) {
            layoutParams?.width = ScreenUtils.dp2px(100F)
            layoutParams?.height = ScreenUtils.dp2px(100F)
        } else {
            layoutParams?.width = ScreenUtils.dp2px(118F)
            layoutParams?.height = ScreenUtils.dp2px(157F)
        }
        smallImageView?.layoutParams = layoutParams
        smallImageView?.setBackgroundResource(AvatarResources.smallImageBackground)
        smallImageDragCorner = 16f
    }
}
