/*
 * Lets the user pick interest tags. A presenter loads interest categories into typeList, which
 * both a horizontal tab list and a ViewPager read, and the first category whose selected is false
 * is checked and shown. Tag events from the event bus add entries to or remove them from
 * selectedTags, which starts from the session member's saved interests and backs the selected-tags
 * strip. Submitting turns the tags into int ids, checks the count against NoAuthConfig's min and
 * max and sends them through the presenter; leaving with changes opens a dialog that either saves
 * or discards them. fromSetting and isRegisterFlow decide which toolbar buttons show and where
 * back and skip lead.
 */
package cn.com.elradex.mine.editInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import feature.app.client.mine.common.util.ToastUtil
import app.module.base.mine.interest.contract.InterestSelectPresenter
import app.module.base.mine.interest.contract.InterestSelectView
import app.module.base.mine.interest.model.InterestSelectModel
import app.module.base.mine.interest.presenter.InterestSelectPresenterImpl
import app.session.AuthSession as AppSession
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.editInfo.adapter.InterestSelectedAdapter
import cn.com.elradex.mine.editInfo.adapter.InterestTypeAdapter
import cn.com.elradex.mine.editInfo.adapter.MineInterestDetailVPAdapter
import cn.com.elradex.mine.editInfo.bean.InterestUpdateRequestBody
import cn.com.elradex.mine.editInfo.databinding.FragmentMineInterestSelectBinding
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import app.common2.NetworkUtils as NetworkUtil
import app.common2.NetworkUtils
import app.util.StringUtils
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import base.kit.common.core.util.NoAuthConfigHelper as NoAuthConfigProvider
import app.router.config.Router
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class MineInterestSelectFragment : MineBaseFragment<FragmentMineInterestSelectBinding>(),
    InterestSelectView {

    companion object {
        fun createFragment() = MineInterestSelectFragment()
    }

    /**
     * The JVM names rename the accessors so that the property's generated setter does not clash
     * with the explicit setFromSetting below, which has the same signature.
     */
    @get:JvmName("fromSettingValue")

    @set:JvmName("fromSettingValue")

    var fromSetting: Boolean = false // 是否从设置进入
    /**
     * Renamed for the same reason: the generated setter would clash with the explicit
     * setRegisterFlow(Boolean).
     */
    @set:JvmName("registerFlowValue")
    var isRegisterFlow: Boolean = false // 是否是注册流程
    /**
     * Read from the session in onCreate; initSelectedList seeds the selection from its tags, and
     * checkBeforeExit compares their count against the current one.
     */
    private var member: Member? = null
    private val presenter: InterestSelectPresenter = InterestSelectPresenterImpl(
        this,
        InterestSelectModel()
    )
    private var typeAdapter: InterestTypeAdapter? = null
    private var selectedAdapter: InterestSelectedAdapter? = null
    private var detailAdapter: MineInterestDetailVPAdapter? = null
    private var exitDialog: CustomTextHintDialog? = null
    /**
     * Shared by reference with both typeAdapter and detailAdapter, so it is cleared and refilled
     * in place and never replaced.
     */
    private val typeList = arrayListOf<Tag>()
    /**
     * Shared with selectedAdapter, so each change here must be followed by notifyDataSetChanged on
     * that adapter.
     */
    private val selectedTags = arrayListOf<Tag>()
    var typeLayoutManager: LinearLayoutManager? = null
    /**
     * Set only when some category is found unselected; onTypesLoaded uses it to pick the pager
     * page and the tab scroll position.
     */
    private var selectedTypeIndex = 0 // 第一个未选中大类的下标
    private var noAuthConfig: NoAuthConfig? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMineInterestSelectBinding.inflate(inflater, container, false)

    override fun initArguments() {
        Router.inject(this)
        // Paired with the unregister in onDestroyView; while registered, picUploadSuccess receives
        // Tag events.
        EventBusHelper.register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        member = AppSession.getInstance().get(Member::class.java)
    }

    override fun initViews() {
        noAuthConfig = NoAuthConfigProvider.getConfig()

        // 初始化Toolbar
        initToolbar()
        // 初始化大类列表
        initTypeList()
        // 初始化已选列表
        initSelectedList()
        // 初始化详细标签 ViewPager
        initViewPager()
        // 获取数据
        presenter.loadInterestTypes()
    }

    override fun initData() {
        binding?.let {
            it.topBar.ivBack.setOnClickListener {
                checkBeforeExit()
            }

            // Skip button: it saves nothing. It only checks that the current count reaches the
            // configured minimum, and with no config the minimum is 0, so any count passes.
            it.topBar.tvTitleRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val selectedLimit = noAuthConfig?.member_common_config?.tags_conf?.min_num ?: 0
                    if (selectedTags.size >= selectedLimit) {
                        if (isRegisterFlowEnabled()) {
                            Router.navigate("/home/main")
                        } else {
                            finishActivity()
                        }
                    } else {
                        ToastUtil.show("请至少选择${selectedLimit}个标签")
                    }
                }
            })

            it.submitText.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    saveSelectedTags()
                }
            })
        }
        // In the register flow the back listener does nothing, so the user cannot leave the page
        // that way.
        setOnBackListener {
            if (!isRegisterFlowEnabled()) {
                checkBeforeExit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        // Unregistering here means tag events that arrive after the view is gone no longer touch
        // selectedTags or a released adapter.
        selectedAdapter?.release()
    }

    // 获取最新数据 --- InterestSelectView
    override fun onTypesLoaded(types: MutableList<Tag>?) {
        typeList.clear()
        if (!types.isNullOrEmpty() && types.size > 0) {
            typeList.addAll(types)
            var isSelectTypeSetting = false
            // Checks only the first category whose selected is false. For [A selected, B not, C
            // not], B gets isChecked and selectedTypeIndex becomes 1.
            typeList.forEachIndexed { index, tag ->
                if (!tag.selected) {
                    if(!isSelectTypeSetting){
                        tag.isChecked = true
                        selectedTypeIndex = index
                        isSelectTypeSetting = true
                    }
                }
            }
            // When every category is already selected, the first tab is checked instead so that
            // one tab is always highlighted.
            if(!isSelectTypeSetting){
                typeList.first().isChecked = true
            }
        }
        detailAdapter?.notifyDataSetChanged()
        // Page 0 is the pager's default, so a jump is made only for a later index, and without
        // animation.
        if (selectedTypeIndex > 0) {
            binding?.interestListPager?.setCurrentItem(selectedTypeIndex, false)
        }
        typeAdapter?.notifyDataSetChanged()
        // Keeps the checked tab in view with up to two tabs before it; for index 5 the list
        // scrolls to position 3, and for index 1 to position 0.
        typeLayoutManager?.scrollToPositionWithOffset(max(selectedTypeIndex - 2, 0), 0)
    }

    /**
     * 标签选中状态变化后，同步已选标签列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun picUploadSuccess(tag: Tag) {
        // The event's selected flag says whether the tag was picked or dropped. Adding is skipped
        // if ToastUtil.containsTag finds it already there, and removal drops every entry with the
        // same id.
        if (tag.selected) {
            if (!ToastUtil.containsTag(selectedTags, tag)) {
                selectedTags.add(tag)
                selectedAdapter?.notifyDataSetChanged()
            }
        } else {
            if (ToastUtil.containsTag(selectedTags, tag)) {
                selectedTags.removeAll { temp -> temp.id == tag.id }
                selectedAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initToolbar() {
        binding?.topBar?.apply {
            tvTitle.setText(R.string.interest_page_title)
            tvTitleRight.apply {
                setText(R.string.interest_page_ignore)
                visibility = View.VISIBLE
            }

            // The skip button is hidden when coming from settings, but the register flow below
            // forces it back on and hides the back arrow.
            if (fromSetting) {
                tvTitleRight.visibility = View.GONE
            } else {
                tvTitleRight.visibility = View.VISIBLE
            }

            if (isRegisterFlow) {
                tvTitleRight.visibility = View.VISIBLE
                ivBack.visibility = View.GONE
            }

        }
    }

    private fun initTypeList() {
        binding?.let {
            it.typeList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Tapping a category tab moves the pager with animation; onPageSelected then moves the
            // checked state to that tab.
            typeAdapter = InterestTypeAdapter(mContext, typeList) { position ->
                binding?.interestListPager?.setCurrentItem(position, true)
            }
            it.typeList.adapter = typeAdapter
            typeLayoutManager = it.typeList.layoutManager as? LinearLayoutManager
        }
    }

    private fun initViewPager() {
        // The pages are child fragments of this fragment.
        // It shares typeList, so onTypesLoaded refills its pages.
        detailAdapter =
            MineInterestDetailVPAdapter(childFragmentManager, typeList)
        binding?.interestListPager?.adapter = detailAdapter
        binding?.interestListPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The checked flags are rewritten only when the new page's tab is not already
                // checked, so a page change caused by the tab adapter itself does not refresh the
                // list twice.
                if (!typeList[min(position, typeList.size)].isChecked) {
                    typeList.forEach {
                        it.isChecked = false
                    }
                    typeList[min(position, typeList.size)].isChecked = true
                    typeAdapter?.notifyDataSetChanged()
                }
                typeLayoutManager?.scrollToPositionWithOffset(max(position - 2, 0), 0)
            }
        })

    }

    private fun initSelectedList() {
        binding?.let {
            // Seeds the selection with the member's saved tags before the adapter is created, so
            // the strip shows them from the start.
            member?.interest?.tags?.let { tags ->
                selectedTags.addAll(tags)
            }
            it.selectedList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            selectedAdapter =
                InterestSelectedAdapter(mContext, selectedTags)
            it.selectedList.adapter = selectedAdapter
        }
    }

    private fun saveSelectedTags() {
        val selectedInfo = arrayListOf<Int>()
        // Example: ids "12", "7" and "x" are sent as 12, 7 and 0.
        selectedTags.forEach {
            // Tag ids are sent as ints (0 for an id that is no number).
            selectedInfo.add(it.id?.toIntOrNull() ?: 0)
        }

        // The count is checked against both bounds before anything is sent; with no config the
        // minimum is 0 and the maximum 100, so 3 tags against a minimum of 5 only shows the toast.
        val selectedLimit = noAuthConfig?.member_common_config?.tags_conf?.min_num ?: 0
        if (selectedInfo.size < selectedLimit) {
            ToastUtil.show("请至少选择${selectedLimit}个标签")
            return
        }
        val maxSelectedLimit = noAuthConfig?.member_common_config?.tags_conf?.max_num ?: 100
        if (selectedInfo.size > maxSelectedLimit) {
            ToastUtil.show("最多选${maxSelectedLimit}个哦！")
            return
        }

        presenter.updateInterests(InterestUpdateRequestBody(selectedInfo))
    }

    /**
     * Closing the page goes through AnalyticsUtil.finishCurrentPage.
     */
    private fun finishActivity() {
        AnalyticsUtil.finishCurrentPage()
    }

    private fun showExitDialog() {
        if (!NetworkUtils.isContextValid(mContext)) {
            return
        }

        // The dialog is built once and reused on later exits. Its positive button saves through
        // the same count checks, and its negative button closes without saving.
        if (exitDialog == null) {
            val hostContext = mContext!!
            exitDialog = CustomTextHintDialog(hostContext).apply {
                setContentText(hostContext.getString(R.string.interest_dialog_exit_content))
                setNegativeText(hostContext.getString(R.string.interest_dialog_exit_negative))
                setPositiveText(hostContext.getString(R.string.interest_dialog_exit_positive))
                setClickListener(object : CustomTextHintDialog.SimpleClickCallback() {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        saveSelectedTags()
                    }

                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        finishActivity()
                    }
                })
            }
        }

        exitDialog?.show()
    }

    private fun checkBeforeExit() {
        // A dialog is shown if any tag is flagged isNewSelected.
        if (selectedTags.isNotEmpty()) {
            for (tag in selectedTags) {
                if (tag.isNewSelected) {
                    showExitDialog()
                    return
                }
            }
        }

        // The dialog is also shown when the member already had tags and the count has changed, for
        // example 3 saved and 2 now. If the member had no saved tags, a change in count alone does
        // not trigger it.
        if (!member?.interest?.tags.isNullOrEmpty() && member?.interest?.tags?.size != selectedTags.size) {
            showExitDialog()
            return
        }

        finishActivity()
    }

    override fun showLoading(state: Int) {
        // Here state is a View visibility constant: VISIBLE shows the loading view and any other
        // value hides it.
        if (state == View.VISIBLE) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    override fun showEmptyState(state: Int, emptyDataTip: String?) {
        binding?.let {
            if (state == View.VISIBLE) {
                mContext?.let { context ->
                    var imageId = R.drawable.uikit_img_refresh_empty_data
                    var mainTip = context.getString(R.string.uikit_empty_view_no_data)
                    var subTip = ""
                    // With no network, the network-error image and texts are used; otherwise a
                    // non-empty emptyDataTip replaces the default "no data" title.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        imageId = R.drawable.uikit_img_network_error
                        mainTip = context.getString(R.string.uikit_empty_view_network_error)
                        subTip = context.getString(R.string.uikit_empty_view_network_error2)
                    } else if (!StringUtils.isEmpty(emptyDataTip)) {
                        mainTip = emptyDataTip!!
                    }
                    it.emptyDataView.setImage(imageId)
                    it.emptyDataView.setTitle(mainTip)
                    it.emptyDataView.setDescription(subTip)
                    // The retry button reloads the categories, which returns through
                    // onTypesLoaded.
                    it.emptyDataView.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                        override fun onClick(view: View?) {
                            presenter.loadInterestTypes()
                        }
                    })
                }
            }
            // The same state value sets the empty view's visibility, so GONE or INVISIBLE hide it
            // without changing its texts.
            it.emptyDataView.visibility = state
        }
    }

    fun onBackPressed() {
        // Only the case where fromSetting and isRegisterFlow are both true behaves differently,
        // going to /home/main; every other path calls finishCurrentPage, directly or through
        // finishActivity.
        if (fromSetting) {
            if (isRegisterFlow) {
                Router.navigate("/home/main")
            } else {
                AnalyticsUtil.finishCurrentPage()
            }
        } else {
            finishActivity()
        }
    }

    fun setFromSetting(fromSetting: Boolean) {
        this.fromSetting = fromSetting
    }

    fun setRegisterFlow(registerFlow: Boolean) {
        isRegisterFlow = registerFlow
    }

    /**
     * This is the value read by the skip button and the back listener in initData.
     */
    fun isRegisterFlowEnabled() = isRegisterFlow

}
