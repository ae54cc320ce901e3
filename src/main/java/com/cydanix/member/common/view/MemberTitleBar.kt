/*
 * A ConstraintLayout that inflates the toolbar layout into itself and hands out its child views
 * for callers to set up. Each view is reachable through a get function and through a property. The
 * @JvmName annotations give the property getters other JVM names, so they don't clash with the get
 * functions of the same signature.
 */
package com.cydanix.member.common.view

import com.cydanix.member.common.view.R

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.member.common.databinding.MemberCommonToolbarBinding
class MemberTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: MemberCommonToolbarBinding? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mBinding = MemberCommonToolbarBinding.bind(View.inflate(context, R.layout.member_common_toolbar, this))
    }

    fun getLeftImage(): ImageView? {
        return mBinding?.leftImage
    }

    /**
     * The left, middle and right titles map to firstText, secondText and thirdText. Every getter
     * returns null whenever mBinding is null.
     */
    fun getLeftTitle(): TextView? {
        return mBinding?.firstText
    }

    fun getMiddleTitle(): TextView? {
        return mBinding?.secondText
    }

    fun getRightTitle(): TextView? {
        return mBinding?.thirdText
    }

    @get:JvmName("leftImageView")
    val leftImage: ImageView? get() = getLeftImage()

    @get:JvmName("leftTitleView")
    val leftTitle: TextView? get() = getLeftTitle()

    @get:JvmName("middleTitleView")
    val middleTitle: TextView? get() = getMiddleTitle()

    @get:JvmName("rightTitleView")
    val rightTitle: TextView? get() = getRightTitle()


    /**
     * The background goes on contentLayout, not on this view, and that layout's colour is first
     * set to transparent.
     */
    fun setBackgroundRes(@DrawableRes resource: Int) {
        mBinding?.contentLayout?.setBackgroundColor(Color.TRANSPARENT)
        mBinding?.contentLayout?.setBackgroundResource(resource)
    }

}
