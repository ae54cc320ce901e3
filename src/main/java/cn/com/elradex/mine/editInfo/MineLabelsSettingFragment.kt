/*
 * Runs one labels step of a multi-step profile questionnaire: it reads a queue of step types and a
 * progress value from its arguments, asks the presenter for the member's label groups, and shows
 * the group matching the head type as wrapping chips. The adapter reports the current selection
 * into selectedTags, and confirming sends that list to the presenter. The presenter's
 * onStepCompleted callback adds progressUnit to the progress and moves on, while skipping moves on
 * without adding. Moving on opens a page for the next queued type or, when this was the last one,
 * posts a completion event and pops.
 */
package cn.com.elradex.mine.editInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.session.AuthSession
import app.core.modules.mine.common.event.EditInfoCompletedEvent
import feature.app.client.mine.common.util.ToastUtil as MineUtils
import app.core.modules.mine.editinfo.constants.LoveTestType
import app.core.modules.mine.editinfo.contract.LabelsSettingPresenter
import app.core.modules.mine.editinfo.contract.LabelsSettingView
import app.core.modules.mine.editinfo.model.LabelsSettingModel
import app.core.modules.mine.editinfo.presenter.LabelsSettingPresenterImpl

import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineSettingLabelResultBean
import cn.com.elradex.mine.commom.bean.TagBean
import cn.com.elradex.mine.editInfo.adapter.MineSettingLabelsAdapter
import cn.com.elradex.mine.editInfo.databinding.FragmentMineLabelsSettingBinding

import com.google.android.flexbox.FlexboxLayoutManager

import app.event.bus.EventBusProxy as EventBusManager
import app.router.config.Router
/**
 *   描述： 标签设置页面
 */
class MineLabelsSettingFragment : MineBaseFragment<FragmentMineLabelsSettingBinding>(), LabelsSettingView {

    /**
     * Rebuilt on each onLabelResult; it holds the same TagBean objects as tagList, so the choice
     * flags it sets are visible through tagList too.
     */
    private var labelsAdapter: MineSettingLabelsAdapter? = null
    /**
     * Queue of remaining step types. The head is this page's type, and a copy without the head is
     * handed on to the next page.
     */
    private var allSelectTypes: ArrayList<Int> = arrayListOf()
    /**
     * Head of allSelectTypes, read once in initArguments; it picks the subtitle, the tag group key
     * and the adapter's selection limit.
     */
    private var currentSelectType: Int? = null
    /**
     * Shown in the progress bar and passed to the next labels page; it grows by progressUnit only
     * when a save completes, never on skip.
     */
    private var editProgress: Int = 0
    private var progressUnit: Int = 0
    private val tagList: ArrayList<TagBean> = arrayListOf()
    /**
     * Own copy of the adapter's selection, replaced on each adapter callback; this list, not
     * tagList, is what confirm sends.
     */
    private val selectedTags: ArrayList<TagBean> = arrayListOf()
    /**
     * Created with the fragment, so it exists before initData sends the first request.
     */
    private var presenter: LabelsSettingPresenter = LabelsSettingPresenterImpl(this, LabelsSettingModel())

    companion object {
        // Packs the step queue and progress under the keys initArguments reads back;
        // navigateToNextPage passes a copy of its queue here, never the list the current page
        // keeps.
        fun newInstance(selectTypes: ArrayList<Int>, progress: Int, unit: Int): MineLabelsSettingFragment {
            val fragment = MineLabelsSettingFragment()
            val arguments = Bundle()
            arguments.putIntegerArrayList("selectType", selectTypes)
            arguments.putInt("editProgress", progress)
            arguments.putInt("progressUnit", unit)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The back button only pops the top page; it neither touches the queue nor posts the
     * completion event that the last step posts.
     */
    private class LabelsBackClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // 点击返回
            Router.pop()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Presenter callback; it does nothing while getBinding() returns null.
     */
    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            getBinding()?.mineLoadingLl?.show()
        } else {
            getBinding()?.mineLoadingLl?.hide()
        }
    }

    fun onEmptyStateHandled() {

    }

    fun onRetryClick() {
    }

    /**
     * The queue must hold at least one type, since its first entry is read directly; progressUnit
     * falls back to 0 when absent, which leaves the progress unchanged on each save.
     */
    override fun initArguments() {
        arguments?.let {
            allSelectTypes = it.getIntegerArrayList("selectType") as ArrayList<Int>
            currentSelectType = allSelectTypes[0]
            editProgress = it.getInt("editProgress", 0)
            progressUnit = it.getInt("progressUnit")
            MineUtils.log(allSelectTypes.toString())
            MineUtils.log("mEditProgress = $editProgress")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineLabelsSettingBinding {
        return FragmentMineLabelsSettingBinding.inflate(inflater, container, false)
    }

    /**
     * Reads currentSelectType, so initArguments has to have run first; types 4 to 7 get their own
     * subtitle and any other type an empty one. FlexboxLayoutManager wraps the label chips into
     * rows.
     */
    override fun initViews() {
        getBinding()?.apply {
            topBar.tvTitle.text = this@MineLabelsSettingFragment.getString(R.string.mine_love_test_title)
            rvLabels.layoutManager = FlexboxLayoutManager(context)
            when (currentSelectType) {
                4 -> {
                    // 情感测试
                    includeLoveTestTop.tvSubTitle.text = LoveTestType.LOVES_TEST_FEELING.subTitle
                }
                5 -> {
                    // 我的内在
                    includeLoveTestTop.tvSubTitle.text = LoveTestType.LOVES_TEST_INNER.subTitle
                }
                6 -> {
                    // 与TA一起
                    includeLoveTestTop.tvSubTitle.text = LoveTestType.LOVES_TEST_THINGS_WHIT_PARTNER.subTitle
                }
                7 -> {
                    // 兴趣爱好
                    includeLoveTestTop.tvSubTitle.text = LoveTestType.LOVES_TEST_HOBBY.subTitle
                }
                else -> {
                    includeLoveTestTop.tvSubTitle.text = ""
                }
            }
            // Shows the progress carried in, before this step's save adds to it; with 30 here and
            // a unit of 10, the next page shows 40.
            includeLoveTestTop.progressBar.progress = editProgress
        }

    }

    /**
     * The request goes out before the buttons are wired; its result arrives through onLabelResult,
     * which builds the adapter.
     */
    override fun initData() {
        loadLabels()
        getBinding()?.apply {
            topBar.ivBack.setOnClickListener(LabelsBackClickListener())
            includeLoveTestBottom.confirmText.setOnClickListener {
                // 提交
                if (selectedTags.size > 0) {
                    MineUtils.log(selectedTags.toString())
                    presenter.saveLabels(selectedTags)
                } else {
                    MineUtils.toast("请选择标签")
                }
            }
            // Skip moves on without saving and without adding progressUnit.
            includeLoveTestBottom.skipText.setOnClickListener {
                // 下一步
                navigateToNextPage()
            }
        }
    }

    /**
     * Sends the request only when a member id is known; with none, no request is made and the list
     * stays empty.
     */
    fun loadLabels() {
        AuthSession.getInstance().getMemberId()?.let { presenter.getLabels(it) }
    }

    /**
     * Drops the head only when another type follows, so the queue never empties and the returned
     * head is always readable; [4, 6, 1] becomes [6, 1] and returns 6, while [7] stays [7] and
     * returns 7.
     */
    private fun popSelectType(): Int {
        // 移除首个item
        if (allSelectTypes.size > 1) {
            allSelectTypes.removeAt(0)
        }
        return allSelectTypes[0]
    }

    /**
     * Picks one group by the current type; a null result, one with three groups or fewer, or a
     * type outside 4 to 7 leaves tagList empty.
     */
    override fun onLabelResult(labelResultBean: MineSettingLabelResultBean?) {
        tagList.clear()
        when {
            labelResultBean != null && labelResultBean.result.size > 3 -> {
                when (currentSelectType) {
                    4 -> {
                        // 情感测试
                        tagList.addAll(getTagsByType("love_for_you", labelResultBean))
                    }
                    5 -> {
                        // 我的内在
                        tagList.addAll(getTagsByType("want_your_heart", labelResultBean))
                    }
                    6 -> {
                        // 与TA一起
                        tagList.addAll(getTagsByType("be_with_you", labelResultBean))
                    }
                    7 -> {
                        // 兴趣爱好
                        tagList.addAll(getTagsByType("my_interests", labelResultBean))
                    }
                }

            }
        }

        // A fresh adapter replaces any earlier one; its init already reports tags marked as
        // chosen, so selectedTags is filled before any click. A null type falls back to 4 and so
        // to that type's limit.
        labelsAdapter = MineSettingLabelsAdapter(tagList, context, currentSelectType
                ?: 4) {
            // 回调选中的标签
            MineUtils.log(it.toString())
            selectedTags.clear()
            selectedTags.addAll(it)
        }
        getBinding()?.rvLabels?.adapter = labelsAdapter
    }

    /**
     * Returns the tags of the first group whose type_label equals the key, or a new empty list if
     * no group matches.
     */
    private fun getTagsByType(type: String, tagBean: MineSettingLabelResultBean): ArrayList<TagBean> {
        tagBean.result.forEach {
            if (type == it.type_label) {
                return it.tags
            }
        }

        return arrayListOf()
    }

    /**
     * With types still queued, this pops the current one from a copy and opens the page for the new
     * head: 1 opens the declaration page, 2 and 3 the wheel picker, 4 to 7 another labels page. Each
     * gets that copy and the progress.
     */
    private fun navigateToNextPage() {
        // A single remaining type means this page was the last step.
        if (allSelectTypes.size > 1) {
            // The popped copy becomes the new page's queue while this page restores its own queue
            // afterwards, so coming back here and moving on again starts from the same head; with
            // [4, 6, 1] the next labels page gets [6, 1] and this page keeps [4, 6, 1].
            val ownTypes = allSelectTypes
            allSelectTypes = ArrayList(ownTypes)
            when (popSelectType()) {
                1 -> {
                    // Opened with no arguments, so neither the queue nor the progress is handed
                    // on.
                    Router.push(MineLoveTestDeclarationFragment.newInstance(), false)
                }
                2, 3 -> {
                    // The wheel picker receives the queue but not the progress values.
                    Router.push(MineWheelSelectFragment.newInstance(allSelectTypes), false)
                }
                4 -> {
                    Router.push(MineLabelsSettingFragment.newInstance(allSelectTypes, editProgress, progressUnit), false)
                }
                5 -> {
                    Router.push(MineLabelsSettingFragment.newInstance(allSelectTypes, editProgress, progressUnit), false)
                }
                6 -> {
                    Router.push(MineLabelsSettingFragment.newInstance(allSelectTypes, editProgress, progressUnit), false)
                }
                7 -> {
                    Router.push(MineLabelsSettingFragment.newInstance(allSelectTypes, editProgress, progressUnit), false)
                }
            }
            allSelectTypes = ownTypes
        } else {
            // Posted before the pop so listeners learn that editing finished.
            EventBusManager.post(EditInfoCompletedEvent())
            Router.pop()
        }
    }

    /**
     * Presenter callback after a save; progress grows by one unit, so 30 plus 10 gives 40, which
     * the next labels page shows.
     */
    override fun onStepCompleted() {

        MineUtils.log(selectedTags.toString())
        editProgress += progressUnit
        MineUtils.log("mEditProgress----- = $editProgress")
        navigateToNextPage()
    }

}
