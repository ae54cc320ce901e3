/*
 * Shows one of two pages that share a single binding. The first is a bind page, where the user
 * picks a relation type and a zalvonor gift for a target member. The second is a become-relation
 * page, which shows either an incoming request to accept or reject, or a waiting screen. Each
 * onResume calls loadData, which either asks the ViewModel to fetch page data for targetId or
 * renders the receive page directly from receiveRelationBean. Fetched data flows through
 * onBindPageDataLoaded into showZalvonorBindPage, while operation results arrive on a second
 * LiveData and go to handlerPageOp, which shows toasts, navigates, refreshes or opens dialogs.
 * Render and selection handlers write zalvonorPageData, selectedZalvonor, selectedRelation and
 * bindType, and the bottom button's click listener reads them only when it fires.
 */
package com.cydanix.zalvonor

import app.session.AuthSession
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.zalvonor.ZalvonorPageOpBean
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import com.cydanix.core.common.data.zalvonor.RelationBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.zalvonor.adapter.ZalvonorAdapter
import com.cydanix.zalvonor.adapter.RelationSelectAdapter
import com.cydanix.zalvonor.databinding.FragmentZalvonorBinding
import com.cydanix.zalvonor.dialog.SwitchZalvonorDialog
import com.cydanix.zalvonor.viewmodel.ZalvonorViewModel
import com.cydanix.visible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.common.util.isNullish
import app.common3.ToastUtils
import java.net.URL

/**
 * The public vars targetId, bindType, pageType and receiveRelationBean are read by loadData, so
 * they must hold their values before the first onResume.
 */
class ZalvonorFragment : BaseImmersiveFragment() {
    companion object {
        const val TAG: String = "ZalvonorFragment"
        /**
         * pageType values handled by loadData; any other pageType leaves both sections unrendered.
         */
        const val PAGE_TYPE_ZALVONOR_BIND = 0
        /**
         * bindType values checked by showZalvonorBindPage and updateRelationAnimUI; any other
         * value makes both skip their card-specific work.
         */
        const val BIND_TYPE_CP = 1
        const val BIND_TYPE_NORMAL = 2
        const val PAGE_TYPE_RECEIVE_RELATION = 1
        const val SHOW_SELF_STATUS_BAR = true
    }

    /**
     * Id of the other member, passed to every fetch and send call; on the bind page a blank value
     * pops the fragment in loadData.
     */
    var targetId: String? = null

    /**
     * Starts at -1, which matches neither constant: initZalvonorBindPage then shows the normal
     * card, but showZalvonorBindPage and updateRelationAnimUI do nothing card-specific until a
     * server relation sets it.
     */
    var bindType: Int? = -1

    var pageType: Int? = PAGE_TYPE_ZALVONOR_BIND

    /**
     * Read only on the receive page; when null, every text is set to an empty string and
     * removeZalvonor is not called.
     */
    var receiveRelationBean: ReceiveRelationResultBean? = null

    /**
     * Kept across view recreation, because onCreateView inflates only when this is null and
     * otherwise returns the same root.
     */
    var binding: FragmentZalvonorBinding? = null

    /**
     * Created in initViewModelObserver, so it is null until onViewCreated has run; every call on
     * it is null-safe and does nothing before then.
     */
    internal var zalvonorViewModel: ZalvonorViewModel? = null

    private var currentMember: Member? = null
    private var relationAdapter: RelationSelectAdapter? = null
    private var zalvonorAdapter: ZalvonorAdapter? = null
    /**
     * Set by a tap on a gift, or by showZalvonorBindPage to the in-use or first gift; the bottom
     * button and operations 0 and 1 read it.
     */
    private var selectedZalvonor: Gift? = null
    /**
     * The last rendered page data; its relation object is changed in place by the relation picker
     * and by the defaults in showZalvonorBindPage.
     */
    private var zalvonorPageData: ZalvonorResultBean? = null

    /**
     * Three fixed relation choices with types 2, 3 and 4; only the first has its selected flag
     * set, matching the initial selectedRelation below.
     */
    private val relationList: ArrayList<RelationBean> = arrayListOf(
        RelationBean(true, "闺蜜", 2),
        RelationBean(false, "铁铁", 3),
        RelationBean(false, "知己", 4),
    )
    private var selectedRelation: RelationBean? = relationList[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reusing an existing binding keeps the adapters and the title-bar button that were
        // already attached to these views.
        if (binding == null) {
            binding = FragmentZalvonorBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This runs on every resume, so each return to the fragment refetches bind data, or re-renders
     * the receive page and calls removeZalvonor again.
     */
    override fun onResume() {
        super.onResume()
        // Observers are registered in onViewCreated, before loadData, so the fetch result already
        // has a listener when it arrives.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        initView()
    }

    private fun initView() {
        setImmersive(true)
        initZalvonorBindPage()
        initZalvonorBecomeRelationPage()
    }

    private fun initViewModelObserver() {
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so it outlives the view,
        // while the observers use viewLifecycleOwner and are tied to the current view.
        zalvonorViewModel = ViewModelProvider(this)[ZalvonorViewModel::class.java]
        zalvonorViewModel?.getResultLiveData()?.observeSelectively(
            false, viewLifecycleOwner, { result: ZalvonorResultBean ->
                onBindPageDataLoaded(result)
            })
        zalvonorViewModel?.getPageOpLiveData()?.observeSelectively(
            false, viewLifecycleOwner, { pageOp: ZalvonorPageOpBean ->
                handlerPageOp(pageOp)
            })
    }

    /**
     * Dispatches on the operation code; a null bean or an unlisted code does nothing.
     */
    private fun handlerPageOp(bean: ZalvonorPageOpBean?) {
        bean ?: return
        when (bean.operation) {
            0 -> {
                // Switching to the waiting page needs both loaded page data and a selected
                // zalvonor; without either nothing happens.
                zalvonorPageData?.let { pageData ->
                    selectedZalvonor?.let { showBecomeRelationWaitingPage(pageData, it) }
                }
            }
            // Accept and reject both show a toast and leave the page through popBack.
            3 -> {
                ToastUtils.showText("已接受")
                NavigatorHolder.popBack()
            }
            4 -> {
                ToastUtils.showText("已拒绝")
                NavigatorHolder.popBack()
            }
            2 -> {
                ToastUtils.showText("装扮成功，马上生效~")
            }
            // Only opens the route; nothing on this page changes.
            6 -> {
                Router.navigate("/pay/buy_rose_dialog")
            }
            1 -> {
                ToastUtils.showText("赠送成功")
                // extraBean is used only when it is a Gift; any other payload still shows the
                // toast but skips the adapter update.
                if (bean.extraBean is Gift) {
                    val gift = bean.extraBean as Gift
                    zalvonorAdapter?.markZalvonorOwned(gift)
                    // 如果赠送的恰好是当前选中的信物，同步刷新底部按钮
                    if (selectedZalvonor?.id == gift.id) {
                        zalvonorPageData?.let { updateBottomBtnUI(it) }
                    }
                }
            }
            9 -> {
                // 关闭切换弹窗并提示
                (childFragmentManager.findFragmentByTag("SwitchZalvonorDialog") as? SwitchZalvonorDialog)?.dismissAllowingStateLoss()
                ToastUtils.showText("装扮成功，马上生效~")
                // 重新拉取页面数据
                targetId?.let { zalvonorViewModel?.fetchZalvonorByMember(it) }
            }
            // Operations 7 and 8 both fetch the unlock cost for targetId, or for an empty string
            // when it is null, and differ only in which dialog builder receives the cost and this
            // fragment.
            7 -> {
                zalvonorViewModel?.fetchUnlockCost(targetId.orEmpty()) { unlockCost ->
                    DialogFactory.show(ExpandSeatDialogBuilder(unlockCost, this))
                }
            }
            8 -> {
                zalvonorViewModel?.fetchUnlockCost(targetId.orEmpty()) { unlockCost ->
                    DialogFactory.show(TaExpandSeatDialogBuilder(unlockCost, this))
                }
            }
        }
    }

    /**
     * Sets up the bind section once per view: both grids use 3 columns, and both adapters are
     * created here, so calls on them before initView do nothing.
     */
    private fun initZalvonorBindPage() {
        binding?.bindSection?.apply {
            titleBar.setMiddleTitle("赠送信物")
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.leftImg.setOnClickListener {
                NavigatorHolder.popBack()
            }
            // titleLayout must be a RelativeLayout, because the non-safe cast throws otherwise.
            setupSwitchZalvonorNavButton(titleBar.titleLayout as RelativeLayout)

            // 关系列表
            rvRelation.layoutManager = GridLayoutManager(requireContext(), 3)
            relationAdapter = RelationSelectAdapter()
            rvRelation.adapter = relationAdapter
            // The adapter gets relationList itself, so it sees the selected flag of the first
            // item.
            relationAdapter?.addData(relationList)

            // 信物列表
            primaryList.layoutManager = GridLayoutManager(requireContext(), 3)
            zalvonorAdapter = ZalvonorAdapter()
            primaryList.adapter = zalvonorAdapter

            // This is only the initial card choice; showZalvonorBindPage may change bindType from
            // server data and toggle the cards again.
            if (bindType == BIND_TYPE_CP) {
                relationNormal.root.gone()
                ralrirelFriendCp.root.visible()
            } else {
                ralrirelFriendCp.root.gone()
                relationNormal.root.visible()
            }

            // Taps update the fragment state; without these listeners, selections in the grids
            // would not reach the bottom button.
            relationAdapter?.setOnItemClickListener { relation: RelationBean ->
                onSelectedBindRelationChanged(relation)
            }
            zalvonorAdapter?.setOnItemClickListener { zalvonor: Gift ->
                onSelectedZalvonorChanged(zalvonor)
            }
        }
    }

    /**
     * Clears the title and makes the back arrow pop the page; the receive and waiting renderers
     * fill in the rest.
     */
    private fun initZalvonorBecomeRelationPage() {
        binding?.becomeRelation?.apply {
            topTitleBar.setMiddleTitle("")
            topTitleBar.leftImg.setOnClickListener { NavigatorHolder.popBack() }
        }
    }

    /**
     * Ignores results that arrive with no binding or as null; otherwise it stores the data before
     * rendering, so handlers that run during the render already see it.
     */
    private fun onBindPageDataLoaded(zalvonorPageData: ZalvonorResultBean?) {
        if (binding == null) return
        zalvonorPageData ?: return
        this.zalvonorPageData = zalvonorPageData
        zalvonorPageData.apply {
            gifts?.forEach { gift: Gift ->
                gift.extra?.zalvonor_status
            }
        }
        showZalvonorBindPage(zalvonorPageData)
    }

    private fun loadData() {
        // Re-read on each load so the avatar and nickname on both pages follow the current
        // session.
        currentMember = AuthSession.store.currentMember
        when (pageType) {
            PAGE_TYPE_ZALVONOR_BIND -> {
                if (targetId.isNullOrBlank()) {
                    ToastUtils.showText("targetId is empty")
                    NavigatorHolder.popBack()
                    return
                }
                // In CP mode the default relation becomes type 1, so showZalvonorBindPage writes
                // relation_type 1 instead of the type 2 from relationList.
                if (bindType == BIND_TYPE_CP) selectedRelation = RelationBean(true, "CP", 1)
                targetId?.let { zalvonorViewModel?.fetchZalvonorByMember(it) }
            }

            PAGE_TYPE_RECEIVE_RELATION -> {
                // The receive page renders straight from the stored bean, without a fetch.
                showBecomeRelationReceivePage(receiveRelationBean)
            }
        }
    }

    /**
     * The chosen type is written into the loaded relation, so later renders and sends see it;
     * before data loads, only selectedRelation changes.
     */
    private fun onSelectedBindRelationChanged(selectedRelation: RelationBean) {
        this.selectedRelation = selectedRelation
        zalvonorPageData?.relation?.relation_type = selectedRelation.type
        this.zalvonorPageData?.apply { updateNormalRelationUI(this) }
    }

    /**
     * The selection is always stored, but the button and animation refresh only once page data
     * exists.
     */
    private fun onSelectedZalvonorChanged(selectedZalvonor: Gift) {
        this.selectedZalvonor = selectedZalvonor
        zalvonorPageData?.let {
            updateBottomBtnUI(it)
            updateRelationAnimUI(selectedZalvonor)
        }
    }

    /**
     * Builds the bind page from server data in a fixed order: layout and relation card, then gift
     * selection and its animation, then the gift list, then the bottom button.
     */
    @SuppressLint("SetTextI18n")
    private fun showZalvonorBindPage(zalvonorPageData: ZalvonorResultBean) {
        binding?.apply {
            container.background = null
            bindSection.root.visible()
            becomeRelation.root.gone()
            // Sets the divider height to the status bar height, so the content starts below the
            // status bar.
            val layoutParams = bindSection.divider.layoutParams
            context?.let { layoutParams.height = StatusBarUtils.getStatusBarHeight(it) }
            bindSection.divider.layoutParams = layoutParams
        }

        // 1.设置 UI
        binding?.bindSection?.apply {
            // An existing relation decides the card. For example, intimacy_relation 1 gives
            // BIND_TYPE_CP, while 3 gives BIND_TYPE_NORMAL.
            if (hasRelation(zalvonorPageData)) {
                rvRelation.gone()
                tvSelectRelation.gone()
                tvDesc.gone()
                // 根据已有关系设置绑定类型
                bindType = if ((zalvonorPageData.relation?.intimacy_relation ?: 0) == 1) BIND_TYPE_CP else BIND_TYPE_NORMAL
            } else {
                // With no relation, a blank relation is created if needed and given the picked
                // type with zero days and level, so the card shows 0 days; bindType keeps its
                // current value.
                rvRelation.visible()
                tvSelectRelation.visible()
                // 如果当前 relation 为空，初始化默认值
                if (zalvonorPageData.relation == null) zalvonorPageData.relation = RalrirelFriendBean()
                // 设置默认选中的关系类型
                zalvonorPageData.relation?.relation_type = selectedRelation?.type ?: 0
                zalvonorPageData.relation?.has_been_day = 0
                zalvonorPageData.relation?.intimacy_level = 0
            }
        }
        // In the CP card, when there is no score icon the relation name is shown instead; when
        // there is one, the name view turns invisible rather than gone.
        if (bindType == BIND_TYPE_CP) {
            binding?.bindSection?.apply {
                rvRelation.gone()
                tvSelectRelation.gone()
                relationNormal.root.gone()
                ralrirelFriendCp.root.visible()
            }
            binding?.bindSection?.ralrirelFriendCp?.apply {
                if (zalvonorPageData.relation?.intimacy_score_icon.isNullish()) {
                    tvFriendGrade.text = zalvonorPageData.relation?.relationName ?: ""
                    ivLevel.gone()
                    tvFriendGrade.visible()
                } else {
                    ImageLoader.loadUrl(ivLevel, zalvonorPageData.relation?.intimacy_score_icon)
                    ivLevel.visible()
                    tvFriendGrade.invisible()
                }
                ImageLoader.loadUrl(imageView2, currentMember?.avatar, isCircle = true)
                ImageLoader.loadUrl(
                    imageView, zalvonorPageData.relation?.user?.avatar_url, isCircle = true
                )
                tvName1.text =
                    currentMember?.nickname ?: ""
                tvName2.text = zalvonorPageData.relation?.user?.nickname ?: ""
                // A null day count is shown as "0".
                tvDays.text = zalvonorPageData.relation?.has_been_day?.toString() ?: "0"
                ivFriendCpAdd.gone()
            }
        } else if (bindType == BIND_TYPE_NORMAL) {
            // The normal card's content comes from updateNormalRelationUI, which the relation
            // picker also calls.
            binding?.bindSection?.apply {
                ralrirelFriendCp.root.gone()
                relationNormal.root.visible()
            }
            updateNormalRelationUI(zalvonorPageData)
        }

        // 2.设置选中的信物
        zalvonorPageData.gifts?.forEach { gift ->
            if (gift.extra?.is_using == true) {
                // The selected flag of every gift is rewritten; if several gifts have is_using
                // true, the last one becomes selectedZalvonor.
                gift.selected = true
                selectedZalvonor = gift
            } else {
                gift.selected = false
            }
        }
        // Falls back to the first gift; with a null or empty gift list the selection stays null,
        // and a tap on the bottom button then does nothing.
        if (selectedZalvonor == null) {
            zalvonorPageData.gifts?.firstOrNull()?.selected = true
            selectedZalvonor = zalvonorPageData.gifts?.firstOrNull()
        }

        // 2.1.信物展示动画
        selectedZalvonor?.let { updateRelationAnimUI(it) }

        // 3.设置信物列表
        val isFreeZalvonor = if ((zalvonorPageData.relation?.intimacy_relation ?: 0) != 0) {
            zalvonorPageData.relation?.intimacy_relation == 1
        } else {
            bindType == BIND_TYPE_CP
        }
        zalvonorAdapter?.filterGifts(zalvonorPageData.gifts, isFreeZalvonor)

        updateBottomBtnUI(zalvonorPageData)

        // Stores the object again after the render, including any relation created or changed
        // above.
        this.zalvonorPageData = zalvonorPageData
    }

    /**
     * Source 1 renders as a transparent overlay with no status bar or title, where a tap anywhere
     * on the root pops back; any other source, including a null bean, gets the container drawable.
     */
    private fun showBecomeRelationReceivePage(bean: ReceiveRelationResultBean?) {
        binding?.apply {
            if (bean?.source == 1) {
                container.setBackgroundColor(Color.TRANSPARENT)
                becomeRelation.root.setBackgroundColor(Color.TRANSPARENT)
                becomeRelation.root.setOnClickListener { NavigatorHolder.popBack() }
                becomeRelation.statusBar.invisible()
                becomeRelation.topTitleBar.invisible()
            } else {
                container.setBackgroundResource(ZalvonorDrawables.CONTAINER_BG)
            }
            bindSection.root.gone()
            becomeRelation.root.visible()
            becomeRelation.llWaitingLayout.gone()
            becomeRelation.llReceiveLayout.visible()
            val layoutParams = becomeRelation.statusBar.layoutParams
            context?.let { layoutParams.height = StatusBarUtils.getStatusBarHeight(it) }
            becomeRelation.statusBar.layoutParams = layoutParams
            // Runs on every render of this page, so it runs on each resume too.
            if (bean != null) {
                zalvonorViewModel?.removeZalvonor(bean.apply_id)
            }
        }
        binding?.becomeRelation?.apply {
            ImageLoader.loadUrl(
                ivIcon1, bean?.data?.target?.avatar_url, isCircle = true
            )
            ImageLoader.loadUrl(
                ivIcon3, bean?.data?.member?.avatar_url, isCircle = true
            )
            tvText2.text = bean?.data?.title ?: ""
            tvText3.text = bean?.data?.sub_title ?: ""
            ImageLoader.loadUrl(ivIcon2, bean?.data?.gift?.icon_url)
            tvText4.text = bean?.data?.gift?.name ?: ""
            // The accept and reject listeners receive the bean, which may be null, along with this
            // fragment.
            tvText1.setOnClickListener(ReceiveRelationAcceptListener(bean, this@ZalvonorFragment))
            tvText5.setOnClickListener(ReceiveRelationRejectListener(bean, this@ZalvonorFragment))
        }
    }

    /**
     * Unlike the receive page, the other member's avatar goes in ivIcon1 and the current member's
     * in ivIcon3; both texts embed the relation name, or nothing when the relation is null.
     */
    @SuppressLint("SetTextI18n")
    private fun showBecomeRelationWaitingPage(bean: ZalvonorResultBean, gift: Gift) {
        binding?.apply {
            container.setBackgroundResource(ZalvonorDrawables.CONTAINER_BG)
            bindSection.root.gone()
            becomeRelation.root.visible()
            becomeRelation.llReceiveLayout.gone()
            becomeRelation.llWaitingLayout.visible()
            val layoutParams = becomeRelation.statusBar.layoutParams
            context?.let { layoutParams.height = StatusBarUtils.getStatusBarHeight(it) }
            becomeRelation.statusBar.layoutParams = layoutParams
        }
        binding?.becomeRelation?.apply {
            ImageLoader.loadUrl(
                ivIcon1, bean.relation?.user?.avatar_url, isCircle = true
            )
            ImageLoader.loadUrl(
                ivIcon3, currentMember?.avatar, isCircle = true
            )
            tvText2.text = "我想和你成为${bean.relation?.relationName ?: ""}"
            tvText3.text =
                "${gift.price}金币的【${gift.name}】代表我真挚的心意，和我成为${bean.relation?.relationName ?: ""}吧，一起记录我们的每日点滴"
            ImageLoader.loadUrl(ivIcon2, gift.icon_url)
            tvText4.text = gift.name
        }
    }

    /**
     * zalvonor_status 2 counts as owned; anything else, or a null gift, does not.
     */
    private fun hasZalvonor(zalvonor: Gift?): Boolean {
        return zalvonor?.extra?.zalvonor_status == 2
    }

    /**
     * Only a positive intimacy_relation counts; null, zero or a negative value means no relation.
     */
    private fun hasRelation(bean: ZalvonorResultBean): Boolean {
        return (bean.relation?.intimacy_relation ?: 0) > 0
    }

    /**
     * The tag prefers intimacy_score_text and falls back to relationName; nameText shows the day
     * count, "0" when it is missing.
     */
    @SuppressLint("SetTextI18n")
    private fun updateNormalRelationUI(bean: ZalvonorResultBean) {
        binding?.apply {
            bindSection.relationNormal?.apply {
                if (bean.relation?.intimacy_score_text.isNullish()) {
                    tagText.text = bean.relation?.relationName ?: ""
                } else {
                    tagText.text = bean.relation?.intimacy_score_text
                }
                ImageLoader.loadUrl(
                    secondImage, bean.relation?.user?.avatar_url, isCircle = true
                )
                remarkText.text = bean.relation?.user?.nickname ?: ""
                nameText.text = bean.relation?.has_been_day?.toString() ?: "0"
            }
        }
    }

    /**
     * Each call first clears every layer of the current card, so the new gift's images never mix
     * with the previous gift's; a bindType of neither constant changes nothing.
     */
    private fun updateRelationAnimUI(gift: Gift) {
        if (bindType == BIND_TYPE_CP) binding?.apply {
            bindSection.ralrirelFriendCp?.apply {
                imageView4.setImageResource(ZalvonorDrawables.HEART_BG)
                ivHeartBg.invisible()
                imageView6.background = null
                imageView6.setImageDrawable(null)
                svgaImageView.stopEffect()
                svgaImageView.setImageDrawable(null)
                svgaImageView.background = null
                svgaImageView2.stopEffect()
                svgaImageView2.setImageDrawable(null)
                svgaImageView2.background = null
                if (gift.extra?.zalvonor_bg_img?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_bg_img?.let {
                        ImageLoader.loadUrl(imageView4, it)
                    }
                }
                // The loop count is set to -1 before the effect starts; runCatching absorbs a
                // malformed URL or a failed effect, which leaves that layer empty.
                if (gift.extra?.zalvonor_bg_svg?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_bg_svg?.let {
                        svgaImageView.setmLoops(-1)
                        runCatching {
                            svgaImageView.showEffect(URL(it), null)
                        }
                    }
                }
                // The default heart background returns only when both the background image and the
                // background svg are null or blank.
                if ((gift.extra?.zalvonor_bg_img != null
                            && gift.extra?.zalvonor_bg_img?.isBlank() ?: false) || gift.extra?.zalvonor_bg_img == null) {
                    if (gift.extra?.zalvonor_bg_svg == null || gift.extra?.zalvonor_bg_svg!!.isBlank()) {
                        ivHeartBg.visible()
                    }
                }
                // For the effect layer, the svg wins over the image, and the placeholder icon is
                // used only when both are blank or missing.
                if (gift.extra?.zalvonor_effect_svg?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_effect_svg?.let {
                        svgaImageView2.setmLoops(-1)
                        runCatching {
                            svgaImageView2.showEffect(URL(it), null)
                        }
                    }
                } else if (gift.extra?.zalvonor_effect_img?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_effect_img?.let {
                        ImageLoader.loadUrl(imageView6, it)
                    }
                } else {
                    imageView6.setImageResource(ZalvonorDrawables.PLACEHOLDER_ICON)
                }
            }
        }
        else if (bindType == BIND_TYPE_NORMAL) binding?.apply {
            bindSection.relationNormal?.apply {
                thirdImage.background = null
                thirdImage.setImageDrawable(null)
                animationView.background = null
                animationView.setImageDrawable(null)
                animationView.stopEffect()
                firstImage.setImageDrawable(null)
                firstImage.background = null
                // The normal card has no placeholder: without an effect svg or image, thirdImage
                // stays cleared.
                if (gift.extra?.zalvonor_effect_svg?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_effect_svg?.let {
                        animationView.setmLoops(-1)
                        runCatching {
                            animationView.showEffect(URL(it), null)
                        }
                    }
                } else {
                    gift.extra?.zalvonor_effect_img?.let { ImageLoader.loadUrl(thirdImage, it) }
                }
                // firstImage keeps its cleared state unless zalvonor_nocp_bg_img is non-blank.
                if (gift.extra?.zalvonor_nocp_bg_img?.isNotBlank() ?: false) {
                    gift.extra?.zalvonor_nocp_bg_img?.let { ImageLoader.loadUrl(firstImage, it) }
                }
            }
        }
    }

    /**
     * 设置标题栏右侧"切换信物"按钮
     */
    private fun setupSwitchZalvonorNavButton(layout: RelativeLayout) {
        // The tag check stops a second button being added when initView runs again on the reused
        // binding.
        val switchTag = "switchZalvonorNav"
        if (layout.findViewWithTag<View>(switchTag) != null) return
        val tvSwitchZalvonor = TextView(requireContext()).apply {
            tag = switchTag
            text = "切换信物"
            setTextColor(Color.WHITE)
            textSize = 10f
            gravity = android.view.Gravity.CENTER
            setBackgroundResource(ZalvonorDrawables.SWITCH_BUTTON_BG)
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    requestOwnedKeepsakesAndShowPopup()
                }
            })
        }
        // The button is 64 by 24 dp, pinned to the end of the title layout, vertically centered,
        // with a 16 dp end margin.
        val params = RelativeLayout.LayoutParams(dpToPx(64), dpToPx(24)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginEnd = dpToPx(16)
        }
        tvSwitchZalvonor.layoutParams = params
        layout.addView(tvSwitchZalvonor)
    }

    /**
     * 显示"切换信物"弹窗并绑定回调
     */
    private fun requestOwnedKeepsakesAndShowPopup() {
        // Uses owned_gifts from the last loaded page data, so before the first load the list is
        // empty and only the toast appears.
        val list = this.zalvonorPageData?.owned_gifts ?: emptyList()
        if (list.isEmpty()) {
            ToastUtils.showText("暂无可切换的信物")
            return
        }
        // The popup opens only if at least one owned gift is marked in use.
        val hasUsing = list.any { it.extra?.is_using == true }
        if (!hasUsing) {
            ToastUtils.showText("当前没有正在使用的信物，无法切换")
            return
        }
        // This tag must match the lookups that dismiss the dialog after a switch or when the
        // chosen zalvonor is already in use.
        SwitchZalvonorDialog.newInstance(list) { gift -> requestSwitchZalvonor(gift) }
            .show(childFragmentManager, "SwitchZalvonorDialog")
    }

    /**
     * 请求切换信物
     */
    private fun requestSwitchZalvonor(gift: Gift) {
        // A null or blank targetId stops here with a toast and no request.
        val tid = targetId
        if (tid.isNullOrBlank()) {
            ToastUtils.showText("target id is empty")
            return
        }
        // 所选信物已在使用，关闭弹窗
        if (gift.extra?.is_using == true) {
            (childFragmentManager.findFragmentByTag("SwitchZalvonorDialog") as? SwitchZalvonorDialog)?.dismissAllowingStateLoss()
            return
        }
        // 非当前信物：请求切换
        zalvonorViewModel?.sendGiftUnlock(tid, gift)
    }

    /**
     * Recomputed after each render, each gift tap and each matching gift grant.
     */
    private fun updateBottomBtnUI(zalvonorBean: ZalvonorResultBean) {
        binding?.apply {
            bindSection.apply {
                // The label has three states: "使用" when a relation exists and the zalvonor is
                // owned, "赠送" when a relation exists but it is not owned, "发送邀请" when there is no
                // relation.
                if (hasRelation(zalvonorBean)) {
                    if (hasZalvonor(selectedZalvonor)) firstText.text = "使用"
                    else firstText.text = "赠送"
                } else {
                    firstText.text = "发送邀请"
                }
                // The listener is replaced on every call and captures this zalvonorBean, but reads
                // selectedZalvonor when clicked, so it always acts on the latest selection.
                firstText.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Reads the session member when clicked, not the currentMember cached in
                        // loadData.
                        if (AuthSession.store.currentMember.is_young == true) {
                            ToastUtils.showText("未成年人不允许使用此功能")
                            return
                        }
                        // With no selected zalvonor a click does nothing.
                        selectedZalvonor?.let { sZalvonor ->

                            if (hasRelation(zalvonorBean)) {
                                // Owned gift: the existing intimacy_relation is sent as the
                                // relation type; if it is null, the click silently does nothing.
                                if (hasZalvonor(sZalvonor)) {
                                    val tid = targetId ?: run {
                                        ToastUtils.showText("target id is empty")
                                        return
                                    }

                                    val relationType =
                                        zalvonorBean.relation?.intimacy_relation ?: return
                                    zalvonorViewModel?.sendGiftBasic(
                                        tid, sZalvonor, relationType
                                    )
                                } else {
                                    // Not owned: sent with the relation, or 0 when it is missing,
                                    // through the checked send.
                                    val tid = targetId ?: run {
                                        ToastUtils.showText("target id is empty")
                                        return
                                    }

                                    zalvonorViewModel?.sendGiftWithCheck(
                                        tid,
                                        zalvonorBean.relation?.intimacy_relation ?: 0,
                                        sZalvonor
                                    )
                                }
                            } else {
                                // No relation yet: the picked relation type must be positive.
                                val tid = targetId ?: run {
                                    ToastUtils.showText("target id is empty")
                                    return
                                }

                                val targetType = selectedRelation?.type ?: 0
                                // For example, the default pick has type 2 and a CP load has type
                                // 1, so both pass; a null selection becomes 0 and is rejected.
                                if (targetType <= 0) {
                                    ToastUtils.showText("请选择绑定关系类型")
                                    return
                                }
                                zalvonorViewModel?.sendGiftToRoomWithCheck(tid, targetType, sZalvonor)
                            }
                        }
                    }
                })
            }
        }
    }

}
