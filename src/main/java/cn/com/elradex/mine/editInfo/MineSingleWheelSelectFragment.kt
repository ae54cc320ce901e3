/*
 * Shows one wheel picker for the current step of a multi-step profile flow. The step is the head
 * of the selectType argument list, and types 5, 6 and 7 take their options from the no-auth
 * config. initArguments must run before initViews, because the head type picks the subtitle and
 * option list, and selectPosition sets the starting wheel item and selection. Confirm sends the
 * chosen option's id to the presenter under a key that matches the step. Skip and back instead
 * drop the head type and open the next step's screen, or, when only one type is left, post
 * ProfileCompleteEvent and close.
 */
package cn.com.elradex.mine.editInfo

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.databinding.FragmentMineSingleWheelSelectLayoutBinding

import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.common.bean.SelectInfoBean

import lib.app.core.mine.common.event.ProfileCompleteEvent
import feature.app.client.mine.common.util.ToastUtil
import app.core.modules.mine.editinfo.constants.LoveTestType as LoveTestTitle
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.android.module.mine.edit.repository.SchoolRepository
import base.kit.common.core.util.NoAuthConfigHelper
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.log6.LogUtil
import app.view.click.DebouncedClickListener
import java.util.ArrayList
import java.util.HashMap

class MineSingleWheelSelectFragment : MineBaseFragment<FragmentMineSingleWheelSelectLayoutBinding>(), SchoolView {

    /**
     * Head of allSelectTypes when arguments are read; it stays fixed for this fragment even after
     * popSelectType shrinks the list.
     */
    private var firstSelectType: Int = 0
    private var selectPosition: Int = 0
    /**
     * Remaining steps with the current one first; the remainder is handed to the next fragment.
     */
    private var allSelectTypes: java.util.ArrayList<Int> = ArrayList()
    private var currentSelectBeans: ArrayList<SelectInfoBean> = ArrayList()
    /**
     * Option that confirm submits; while it is null, confirm shows an error toast instead.
     */
    private var selectedInfo: SelectInfoBean? = null
    /**
     * Read once at construction; a null config leaves every option list empty.
     */
    private var noAuthConfig: NoAuthConfig? = NoAuthConfigHelper.getConfig()

    private var presenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())

    override fun initArguments() {
        arguments?.apply {
            // A missing list throws at !! and an empty one throws at index 0.
            allSelectTypes = this.getIntegerArrayList("selectType")!!
            firstSelectType = allSelectTypes[0]
            selectPosition = this.getInt("selectPosition", 0)
            ToastUtil.showDebug(allSelectTypes.toString())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineSingleWheelSelectLayoutBinding {
        return FragmentMineSingleWheelSelectLayoutBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding?.run {

            MineLabelsSettingTopBar.tvTitle.text = getString(R.string.mine_love_test_title)

            wheelOne.setCyclic(false)
            wheelOne.setItemsVisibleCount(5)
            // Each scroll replaces the selection with the option at the new wheel index.
            wheelOne.setOnItemSelectedListener { index -> selectedInfo = currentSelectBeans[index] }

            // 5: height, 6: education, 7: salary
            when (firstSelectType) {
                // Any other head type keeps the empty starting list, so the wheel shows no items.
                5 -> {
                    tvSubTitle.text = LoveTestTitle.LOVES_TEST_HEIGHT.subTitle
                    currentSelectBeans = noAuthConfig?.heightSelectBeans ?: ArrayList()
                    LogUtil.i("MineSingleWheelSelectFragment", currentSelectBeans.toString())
                }
                6 -> {
                    tvSubTitle.text = LoveTestTitle.LOVES_TEST_EDUCATION.subTitle
                    currentSelectBeans = noAuthConfig?.educationSelectBeans ?: ArrayList()
                }
                7 -> {
                    tvSubTitle.text = LoveTestTitle.LOVES_TEST_SALARY.subTitle
                    currentSelectBeans = noAuthConfig?.salarySelectBeans ?: ArrayList()
                }
            }
            wheelOne.adapter = ArrayWheelAdapter(currentSelectBeans)
            wheelOne.currentItem = selectPosition

            // getOrNull keeps an out-of-range start from throwing: with three options and
            // selectPosition 5, the selection stays null until the user scrolls.
            selectedInfo = currentSelectBeans.getOrNull(selectPosition)
        }
    }


    override fun initData() {
        setOnBackListener { onBackPressed() }
        binding?.run {
            // The top bar icon closes directly, without posting ProfileCompleteEvent, unlike
            // system back.
            MineLabelsSettingTopBar.ivBack.setOnClickListener(CloseClickListener)
            loveTestBottom.confirmText.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Submits only when both a selection and its id exist, then returns past the
                    // toast; a head type outside 5 to 7 with an id does nothing.
                    selectedInfo?.run {
                        id?.run {
                            // The key mirrors the step; for example, type 5 sends "height" mapped
                            // to the id as Int.
                            when (firstSelectType) {
                                5 -> {
                                    submitSelection("height", this.toInt())
                                }
                                6 -> {
                                    submitSelection("education", this.toInt())
                                }
                                7 -> {
                                    submitSelection("salary", this.toInt())
                                }
                            }
                            return
                        }
                    }
                    // No option or no id: the screen stays on this step.
                    ToastUtil.show("网络错误")
                }

            })

            loveTestBottom.skipText.setOnClickListener(onSkipClick)
        }
    }

    // Drops the finished step and returns the next select type
    private fun popSelectType(): Int {
        // With one element nothing is removed and that element is returned; for example, [5, 2, 8]
        // becomes [2, 8] and yields 2.
        if (allSelectTypes.size > 1) allSelectTypes.removeAt(0)
        return allSelectTypes[0]
    }

    private fun navigateNext() {
        // Reached only with two or more types, so the current head is always removed here; for
        // example, [6, 8] opens the school screen with [8] left.
        if (allSelectTypes.size > 1) {
            // Types 2, 3 and 5 to 7 replace this fragment and pass the shortened list on, types 1,
            // 4 and 8 start a fragment without it, and any other type opens nothing.
            when (popSelectType()) {
                1 -> {
                    AnalyticsUtil.startFragment(MineLoveTestDeclarationFragment.newInstance())
                }
                2 -> {
                    AnalyticsUtil.replaceFragment(MineWheelSelectFragment.newInstance(types = allSelectTypes), false)
                }
                3 -> {
                    AnalyticsUtil.replaceFragment(MineWheelSelectFragment.newInstance(types = allSelectTypes), false)
                }
                4 -> {
                    AnalyticsUtil.startFragment(MineInterestSelectFragment.createFragment())
                }
                8 -> {
                    AnalyticsUtil.startFragment(MineSelectSchoolFragment.newInstance())
                }
                5, 6, 7 -> {
                    AnalyticsUtil.replaceFragment(MineSingleWheelSelectFragment.newInstance(types = allSelectTypes), false)
                }
            }
        } else {
            // Last step: notify subscribers, then close.
            EventBusHelper.post(ProfileCompleteEvent())
            AnalyticsUtil.finishFragment()
        }
    }

    private fun submitSelection(type: String, id: Any?) {
        // One-entry map from the step key to the id; this call does not navigate.
        presenter.updateInfo(HashMap<String, Any?>().apply {
            put(type, id)
        })
    }

    /**
     * SchoolView callback; once the binding is gone, neither branch does anything.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            binding?.loading?.show()
        } else {
            binding?.loading?.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        /**
         * i is the starting wheel index, and types is the step list with the current step first.
         */
        fun newInstance(i: Int = 0, types: ArrayList<Int>): MineSingleWheelSelectFragment =
            MineSingleWheelSelectFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("selectType", types)
                    putInt("selectPosition", i)
                }
            }
    }

    fun onBackPressed() {
        // Back advances the flow instead of only leaving this screen.
        navigateNext()
    }

    private val onSkipClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            navigateNext()
        }

    }

    /**
     * Only forwards to the inherited implementation.
     */
    override fun onEduSchoolResult(node: VeryEduSchoolResultBean?) {
        super.onEduSchoolResult(node)
    }


    private var cachedViews: HashMap<Any, Any>? = null



    override fun clearCache() {
        cachedViews?.clear()
    }
}
