/*
 * Shows a centered dialog that pages through join-family benefits read from the app configuration,
 * with one child fragment per benefit; touching outside the dialog does not close it. initView
 * builds the pages and a matching row of dot indicators. It then wires a page listener that
 * highlights the current dot and shows or hides the previous and next arrow images. The arrow
 * clicks move the pager by one page, and firstImage dismisses the dialog. The binding is created
 * once in onCreateView and reused, so initView runs only on the first view creation of this
 * instance.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.config6.ConfigManager
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogJoinFamilyBenefitBinding
import com.cydanix.dranolor.dranolor_api.family.ui.FragmentJoinFamilyBenefit
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyDialogJoinBenefit : BaseDialogFragment() {
    /**
     * Kept across view recreations so onCreateView can return the same root without inflating
     * again, which would otherwise add the pages and indicator dots a second time.
     */
    private var mBinding: DialogJoinFamilyBenefitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (null == mBinding) {
            mBinding = DialogJoinFamilyBenefitBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Leaves a 24dp margin on each side; for example, if 24.dpToPx() returns 72 on a
        // 1080px-wide screen, the width is 1080 - 144 = 936px.
        val width = (ScreenUtils.getScreenWidth(context) - 24.dpToPx() * 2)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // A missing config or benefit list falls back to empty, giving an empty pager with no dots
        // and both arrows hidden.
        val joinFmBenefits =
            (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.new_family_config?.join_family_benefits
                ?: emptyList()
        val listOf = mutableListOf<Fragment>()
        joinFmBenefits.forEach {
            val fragment = FragmentJoinFamilyBenefit()
            fragment.bindData(it.imgUrl, it.title, it.desc)
            listOf.add(fragment)

            // One 8dp dot with a 6dp trailing gap per benefit, so child index n of indicatorLayout
            // corresponds to page n in selectIndicator.
            val imageView = ImageView(context)
            mBinding?.indicatorLayout?.addView(imageView, LinearLayout.LayoutParams(8.dpToPx(), 8.dpToPx()).apply { marginEnd = 6.dpToPx() })
        }

        mBinding?.viewPager?.let {
            it.adapter = SimplePagerAdapter(childFragmentManager, listOf)
        }
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                selectIndicator(position)
                // With exactly two pages, position 0 takes the first branch and position 1 the
                // last, so the middle branch only applies to lists of three or more.
                if (joinFmBenefits.size > 1) {
                    if (position == 0) {//第一页
                        mBinding?.secondImage?.visibility = View.GONE
                        mBinding?.thirdImage?.visibility = View.VISIBLE
                    }
                    if (position > 0 && position < joinFmBenefits.size - 1) {//中间页
                        mBinding?.secondImage?.visibility = View.VISIBLE
                        mBinding?.thirdImage?.visibility = View.VISIBLE
                    }
                    if (position == joinFmBenefits.size - 1) {//最后一页
                        mBinding?.secondImage?.visibility = View.VISIBLE
                        mBinding?.thirdImage?.visibility = View.GONE
                    }
                }else{
                    mBinding?.secondImage?.visibility = View.GONE
                    mBinding?.thirdImage?.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // ViewPager does not call onPageSelected for the starting page, so dot 0 and the
        // first-page arrow state are set here by hand.
        selectIndicator(0)

        if (joinFmBenefits.size > 1) {
            mBinding?.secondImage?.visibility = View.GONE
            mBinding?.thirdImage?.visibility = View.VISIBLE
        }else{
            mBinding?.secondImage?.visibility = View.GONE
            mBinding?.thirdImage?.visibility = View.GONE
        }


        mBinding?.secondImage?.setOnClickListener {
            // The arrow for a direction is hidden on the page where that direction would leave the
            // list, so these steps stay within the page range.
            mBinding?.viewPager?.currentItem =
                (mBinding?.viewPager?.currentItem ?: 0) - 1
        }
        mBinding?.thirdImage?.setOnClickListener {
            mBinding?.viewPager?.currentItem =
                (mBinding?.viewPager?.currentItem ?: 0) + 1
        }

        // Closing with state loss allowed avoids an exception if the host has already saved its
        // state.
        mBinding?.firstImage?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Resets every dot to the normal image, then marks the one at index; an index with no child
     * leaves all dots normal because getChildAt returns null.
     */
    private fun selectIndicator(index: Int) {
        mBinding?.indicatorLayout?.children?.asSequence()?.forEach {
            (it as? ImageView)?.setImageResource(ResourceIds.indicatorNormal)
        }
        mBinding?.indicatorLayout?.getChildAt(index)?.let {
            (it as? ImageView)?.setImageResource(ResourceIds.indicatorSelected)
        }
    }
}
