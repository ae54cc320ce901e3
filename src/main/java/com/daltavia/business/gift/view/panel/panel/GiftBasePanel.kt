/*
 * A bottom gift panel fragment where the user picks a sub panel tab, a gift and a quantity, and
 * the send is then routed through category checks, payment checks, dialogs or the send animator.
 * getFragment or updateTarget store the target and scene. onViewCreated binds the subclass views
 * and then shows the sub panel for curSubGiftMode. The tab, send and number views and
 * subPanelListener all write the shared selection fields mSelectGift, mSelectNum, mSelectPosition
 * and mSelectedItemPointInScreen. The send button and repeatSendGift both go through
 * SendGiftListener, which picks a route by gift category. hide removes the fragment and detaches
 * the sub panel listeners, and changeSubPanelAndTab attaches them again.
 */
package com.daltavia.business.gift.view.panel.panel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.feature.config.bean.GiftNumSelectItem
import com.daltavia.business.gift.R
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberRepository
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter
import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.live.room.RoomPanelResolver
import app.gift.panel.MemberListProvider
import app.gift.panel.MemberPanel
import app.common3.ToastUtils
import app.router.config.RequestBuilder
import app.router.config.Router
import callback.RouterCallback
import app.config6.ConfigManager
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent
import app.session.AuthSession
import app.util7.AppUtils
import app.res.values.GiftConfig
import app.tracking2.GiftTrackingReporter
import app.gift.inflate.GiftLayoutInflater
import app.gift.request.GiftRepository
import app.gift2.SelectedModeHolder
import gift.apm.GiftApmReporter
import room.RoomType

/**
 * Base gift panel fragment. Subclasses supply the views and the sub panels.
 */
abstract class GiftBasePanel(@LayoutRes uiId: Int) : Fragment(uiId), QuadeLio,
    QuadeLioView {

    /**
     * Every log line of this class uses this tag, and it resolves to the base class name, so
     * subclasses log under the same tag.
     */
    private val TAG: String = GiftBasePanel::class.java.simpleName

    var mUseNewMemberPanel = true

    var memberListProvider: MemberListProvider? = null

    var giftMemberListener: MemberPanel.MemberPanelListener? = null

    /**
     * Built during construction with this fragment passed in, so it exists before any view does.
     * It is open, so a subclass may replace it or set it to null, and then every mGiftPresenter?.
     * call in this class does nothing.
     */
    open var mGiftPresenter: GiftPresenter? = QuadeLioPresenterImpl(
        this,
        GiftRepository,
        GiftMemberRepository()
    )
    /**
     * Only SendGiftListener uses it, for the final send; like mGiftPresenter it receives this
     * fragment at construction.
     */
    open var mGiftSendPresenter: GiftSendAnimator? = GiftSendAnimatorImpl(
        this,
        GiftRepository
    )

    /**
     * Kept so showGiftPayDialog creates no second pay dialog while one is still showing;
     * mWearFrameDialog serves showWearFrameDialog the same way.
     */
    private var mDialog: GiftHintDialog? = null
    private var mWearFrameDialog: GiftHintDialog? = null
    /**
     * setConfig merges into this object instead of replacing it, so fields left null in a later
     * config keep their earlier values.
     */
    open var mConfig: QuadeLio.PanelConfig =
        QuadeLio.PanelConfig()
    override var mListener: QuadeLio.SendListener? = null
    /**
     * Current selection, shared by the tab, send and number handlers and by subPanelListener.
     * mSelectNum starts at the default item and goes back to it whenever a gift is positioned, or
     * whenever a panel without multi-number selection is shown.
     */
    open var mSelectGift: Gift? = null
    open var mSelectNum: GiftNumSelectItem? = GiftNumSelectItem.defaultItem()
    open var mSelectPosition = 0
    open var mSelectedItemPointInScreen: PointF? = null

    override var targetSource: AppBrand? = null
    override var targetMember: Member? = null
    override var targetMembers: List<Member>? = null
    override var curSubGiftMode: PlayPanelType = PlayPanelType.CLASSIC
    /**
     * Each assignment rewrites the amount text through getCountStr right away; if the amount view
     * is still null, only the stored count changes.
     */
    override var roseCounts: Long = 0
        set(value) {
            field = value
            setRoseCount()
        }
    override var pigletCounts: Long = 0
        set(value) {
            field = value
            setPigletCount()
        }
    override var sceneId: String? = null
    override var sceneType: PageRoute? = null

    /**
     * Clears the shared GiftLayoutInflater and SelectedModeHolder state once the fragment is
     * destroyed, after super has run the platform teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        GiftLayoutInflater.release()
        SelectedModeHolder.reset()
    }

    /**
     * Each of these lifecycle overrides calls super first and then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindView must run before initializeView, because initializeView reads the subclass views
        // and sub panel maps; FragmentTrackHelper is told last.
        GiftConfig.getLogger().d(TAG, "onViewCreated()")
        bindView(view, savedInstanceState)
        initializeView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun beforeGetFragment() {
    }

    override val config: QuadeLio.PanelConfig?
        get() = mConfig

    /**
     * Copies only id, nickname, avatar_url and avatar into a fresh Member, so the panel keeps its
     * own object. A null target still gives a Member with null fields and a one-element
     * targetMembers list. The mode resets to firstMode, or CLASSIC when that is unset. If the view
     * already exists, the fragment is being reused, so the gift list is requested and the sub
     * panel shown here; otherwise initializeView does both from onViewCreated.
     */
    override fun getFragment(
        target: Member?,
        sceneId: String?,
        sceneType: PageRoute?,
        targetSource: AppBrand?,
    ): Fragment {
        val member = Member()
        member.id = target?.id
        member.nickname = target?.nickname
        member.avatar_url = target?.avatar_url
        member.avatar = target?.avatar
        this.targetMember = member
        val list = ArrayList<Member>()
        targetMember?.let { list.add(it) }
        this.targetMembers = list
        this.sceneType = sceneType
        this.targetSource = targetSource
        this.sceneId = sceneId
        this.curSubGiftMode = mConfig.firstMode ?: PlayPanelType.CLASSIC
        if (this.view != null) {
            mGiftPresenter?.requestGiftList(target?.id)
            showSubPanel()
        }
        return this
    }

    /**
     * Requests gifts for the stored target, whose id is null if neither getFragment nor
     * updateTarget ran before. Style is applied before showSubPanel so that each panel has its
     * page type and orientation before it is shown; listeners are attached last.
     */
    open fun initializeView() {
        val target = targetMember
        mGiftPresenter?.requestGiftList(target?.id)
        setSubPanelStyle()
        showSubPanel()

        initBaseListeners()
    }

    abstract fun bindView(view: View, bundle: Bundle?)

    fun initBaseListeners() {
        // A tap on the root view of the fragment hides the whole panel.
        view?.setOnClickListener {
            hide()
        }
        // hide clears these listeners and changeSubPanelAndTab sets them again, so a reused
        // fragment keeps receiving selections.
        subGiftPanels?.forEach { (_, u) ->
            u.setListener(subPanelListener)
        }
        // Every tab is forced visible. A tap on the tab already current does nothing; otherwise
        // the panel switches with a list refresh and takes its selection from the newly shown sub
        // panel, so the send button uses that panel's gift.
        subQuadeLioTabs?.forEach { (panelType, tab) ->
            tab.visibility = View.VISIBLE
            tab.setOnClickListener {
                if (curSubGiftMode == panelType) {
                    return@setOnClickListener
                }
                GiftTrackingReporter.trackShowQuadeLio(panelType, sceneId)
                changeSubPanelAndTab(panelType, true)
                mSelectGift = subGiftPanels?.get(panelType)?.getSelectItem()
                mSelectPosition = subGiftPanels?.get(panelType)?.getSelectPosition() ?: 0
                updateBlindBoxBannerView(mSelectGift?.category == Gift.CATEGORY_BLIND_BOX)
                updateCommonBoxBannerView()
                GiftTrackingReporter.trackTabChange(panelType, targetMember)
            }
        }

        // Opens the purchase route first, then hides the panel and records the charge click for
        // the current scene.
        buyRoseBtn?.setOnClickListener {
            buyRose()
            hide()
            GiftTrackingReporter.trackPanelCharge(sceneType)
        }

        // Guarded against quick repeated taps. The gift is read again from the current sub panel
        // instead of trusting mSelectGift, so the send always matches what the visible panel has
        // selected.
        sendGiftView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mSelectGift = subGiftPanels?.get(curSubGiftMode)?.getSelectItem()
                // Gifts with sell_type 1 stop here with a toast, before any other check.
                if (mSelectGift?.sell_type == 1) {
                    ToastUtils.showToast("该礼物不支持赠送给其他人")
                    return
                }
                // Backpack gifts must cover the chosen number: rest_count 3 with a selected num of
                // 10 stops with a toast. A null rest_count counts as 0 and a null num as 0, so 0 <
                // 0 is false and the send goes on.
                if (mSelectGift?.category == Gift.packageCategory
                    && ((mSelectGift?.rest_count ?: 0) < (mSelectNum?.num ?: 0))
                ) {
                    ToastUtils.showToast("背包礼物数量不足")
                    return
                }
                sendGiftListener.sendGift(
                    mSelectGift,
                    mSelectNum,
                    mSelectPosition,
                    mSelectedItemPointInScreen
                )
            }
        })
        // The picker opens only when the current panel allows multiple numbers, or when no panel
        // is registered for the mode, and the gift is not fixed-number. Options come from remote
        // config and fall back to a single default item when that list is missing or empty; a pick
        // only updates mSelectNum.
        giftNumView?.setOnClickListener {
            val item = subGiftPanels?.get(curSubGiftMode)
            if (item != null && !item.mEnableSelectMultiNum) {
                return@setOnClickListener
            }
            if (mSelectGift?.category == Gift.CATEGORY_FIXED_NUM) {
                return@setOnClickListener
            }
            val listFromConfig: List<GiftNumSelectItem>? =
                ConfigManager.getConfigurationHolder().get()?.tt_gift_config?.gift_select_num_list
            val list: List<GiftNumSelectItem>? = if (listFromConfig.isNullOrEmpty()) {
                listOf(GiftNumSelectItem.defaultItem())
            } else {
                listFromConfig
            }
            showPopupMenu(list, object : GiftSendNumPopupMenuListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: GiftNumSelectItem?) {
                    mSelectNum = item
                }
            })
        }
    }

    /**
     * Callbacks from the sub panels when a gift is chosen or selected.
     */
    private val subPanelListener: IGiftSubPanel.AnimationListener =
        object : IGiftSubPanel.AnimationListener {
            // Sends through mGiftPresenter directly, so a gift chosen this way skips
            // SendGiftListener's category routing and the send button's checks.
            override fun onGiftChosen(gift: Gift?, index: Int, pointInScreen: PointF?) {
                mGiftPresenter?.sendGift(gift)
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun <Gift : com.cydanix.core.common.data.gift.Gift?> onGiftPositioned(
                gift: Gift?,
                position: Int,
                pointInScreen: PointF?,
            ) {
                // Stores the selection, then updates the number view twice: first according to the
                // current panel's mEnableSelectMultiNum, then through the reset further down. The
                // reset runs last, so the number shown is always the default and the arrow follows
                // only the fixed-number check.
                mSelectGift = gift
                mSelectPosition = position
                mSelectedItemPointInScreen = pointInScreen
                val drawable: Drawable = resources.getDrawable(R.drawable.gift_num_arrow)
                // Only the panel for curSubGiftMode receives the new selection; the other panels
                // keep their own.
                subGiftPanels?.forEach { (mode, panel) ->
                    if (mode === curSubGiftMode) {
                        panel.setSelectItem(gift, position)
                        if (!panel.mEnableSelectMultiNum) {
                            mSelectNum = GiftNumSelectItem.defaultItem()
                            giftNumView?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        } else {
                            giftNumView?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                        giftNumView?.text = mSelectNum?.num.toString()
                    }
                }

                // The blind-box flag is false for a null gift, so clearing the selection also
                // hides that banner.
                updateBlindBoxBannerView(
                    (gift != null) && (gift.category == com.cydanix.core.common.data.gift.Gift.CATEGORY_BLIND_BOX)
                )
                updateCpBlindBoxBannerView(gift)
                updateCommonBoxBannerView()

                // reset the selected num
                mSelectNum = GiftNumSelectItem.defaultItem()
                giftNumView?.text = mSelectNum?.num.toString()
                if (gift != null && gift.category == com.cydanix.core.common.data.gift.Gift.CATEGORY_FIXED_NUM) {
                    giftNumView?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    giftNumView?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
            }

            // A click on the panel only switches the presenter into its loading state.
            override fun onPanelClick(view: View) {
                mGiftPresenter?.setLoading(true)
            }
        }

    override fun buyRose() {
        // gotoPay, the buy button and subclasses all open the rose purchase dialog through this
        // route.
        Router.navigate2("/pay/buy_rose_dialog")
    }

    /**
     * When panelType is unset, the resolver receives an empty page name.
     */
    val roomModel: RoomType
        get() = RoomPanelResolver.resolvePanelType(
            mConfig.notInRoom,
            mConfig.panelType?.pageName ?: "",
            mConfig.roomMode
        )

    override fun setUseNewMemberPanel(useNewPanel: Boolean) {
        mUseNewMemberPanel = useNewPanel
    }

    override fun setMemberListener(listener: MemberPanel.MemberPanelListener?) {
        giftMemberListener = listener
    }

    /**
     * True while attached and not hidden; after hide, it stays true until the removal transaction
     * has actually been applied.
     */
    open val isShowing: Boolean
        get() = isAdded && !isHidden

    override fun hide() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, at the cost of that removal not being restored. Sub panel listeners are then
        // cleared so detached panels stop reporting selections, and assets are refreshed on every
        // hide.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.gift_panel_in, R.anim.gift_panel_out)
            ?.remove(this)
            ?.commitAllowingStateLoss()
        subGiftPanels?.forEach { (_, panel) ->
            panel.setListener(null)
        }
        mGiftPresenter?.refreshAssets()
    }

    /**
     * Makes the same four-field copy as getFragment, but leaves targetMembers, the mode and the
     * visible sub panel untouched and only reloads the gift list for the new id.
     */
    override fun updateTarget(member: Member?) {
        val target = Member()
        target.id = member?.id
        target.nickname = member?.nickname
        target.avatar_url = member?.avatar_url
        target.avatar = member?.avatar
        targetMember = target
        mGiftPresenter?.requestGiftList(member?.id)
    }

    override fun updateTargetMembers(members: List<Member>?) {
        // The list is stored as given; sendConfession and sendZalvoNorGift read its first element.
        targetMembers = members
    }

    override fun setGiftMemberListProvider(provider: MemberListProvider?) {
        memberListProvider = provider
    }

    override fun getGiftMemberListProvider(): MemberListProvider? {
        return memberListProvider
    }

    override val panelContext: Context?
        get() = context

    /**
     * Gift ids that take the confession route; the result is an empty list when the config or any
     * field on the way is missing, and then no gift takes that route.
     */
    private fun getConfessionGiftSetting(): List<Int> {
        val configuration =
            ConfigManager.getConfigurationHolder().get()

        return configuration?.specific_gifts?.bene_card_gifts ?: emptyList()
    }

    private fun setSubPanelStyle() {
        // Unset config values fall back to MaskedParty and VERTICAL for every sub panel.
        subGiftPanels?.forEach { (_, u) ->
            u.mPanelType = mConfig.panelType ?: PanelPage.MaskedParty
            u.mOrientation = mConfig.mOrientation ?: IGiftSubPanel.Orientation.VERTICAL
        }
    }

    /**
     * Reads the current panel's existing selection before switching, so the banners match what
     * that panel already shows; each call sets the loading state and tracks a panel show.
     */
    private fun showSubPanel() {
        mSelectGift = subGiftPanels?.get(curSubGiftMode)?.getSelectItem()
        mSelectPosition = subGiftPanels?.get(curSubGiftMode)?.getSelectPosition() ?: 0
        updateBlindBoxBannerView(
            (mSelectGift != null) && (mSelectGift!!.category == Gift.CATEGORY_BLIND_BOX)
        )
        updateCommonBoxBannerView()
        changeSubPanelAndTab(curSubGiftMode)
        mGiftPresenter?.setLoading(true)

        GiftTrackingReporter.trackShowQuadeLio(curSubGiftMode, this.sceneId)
    }

    /**
     * Only TextView tabs change style and selection state; any other view type is left alone.
     */
    private fun setTabSelect(view: View, select: Boolean) {
        val textView = view as? TextView
        if (textView != null) {
            textView.typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView.isSelected = select
        }
    }

    /**
     * Shows the panel for giftMode, hides all the others and attaches subPanelListener to every
     * panel again. The gift list refreshes only when asked; tab taps ask, showSubPanel does not
     * pass the flag. When the panel forbids multiple numbers, mSelectNum goes back to the default
     * and the arrow is removed; otherwise the current number is kept and the arrow is shown.
     */
    override fun changeSubPanelAndTab(giftMode: PlayPanelType, needRefreshTabData: Boolean) {
        GiftConfig.getLogger().i(TAG, "TabDebug changeSubPanelAndTab:: giftMode=" + giftMode.value +
                " + needRefreshTabData:" + needRefreshTabData)

        curSubGiftMode = giftMode

        subGiftPanels?.forEach { (mode, panel) ->
            if (mode === curSubGiftMode) {

                panel.show()

                if (needRefreshTabData) {
                    mGiftPresenter?.refreshGiftList()
                }
                GiftConfig.getLogger().i(
                    TAG,
                    "changeSubPanelAndTab:: giftMode=" + giftMode.value + "，mEnableSelectMultiNum：" + panel.mEnableSelectMultiNum
                )

                if (!panel.mEnableSelectMultiNum) {
                    mSelectNum = GiftNumSelectItem.defaultItem()
                    giftNumView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    val drawable: Drawable = resources.getDrawable(R.drawable.gift_num_arrow)
                    giftNumView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
                giftNumView?.text = mSelectNum?.num.toString()
            } else {
                panel.hide()
            }
            panel.setListener(subPanelListener)
        }
        // A tab is marked selected when its key matches the new mode, so exactly the matching tab,
        // if any, is bold.
        subQuadeLioTabs?.forEach { (key, view) ->
            setTabSelect(view, curSubGiftMode === key)
        }
    }

    override fun setSendListener(listener: QuadeLio.SendListener?) {
        mListener = listener
    }

    /**
     * Copies only non-null fields, except notInRoom and roomMode, which are always overwritten.
     * For example, a config that sets only panelType keeps the earlier firstMode but replaces
     * notInRoom with the new config's value.
     */
    open fun setConfig(config: QuadeLio.PanelConfig) {
        config.firstMode?.let { mConfig.firstMode = it }
        mConfig.notInRoom = config.notInRoom
        config.panelType?.let { mConfig.panelType = it }
        config.recomId?.let { mConfig.recomId = it }
        mConfig.roomMode = config.roomMode
        config.presenterId?.let { mConfig.presenterId = it }
        mConfig.notInRoom = config.notInRoom
        config.mOrientation?.let { mConfig.mOrientation = it }
        config.fromPage?.let { mConfig.fromPage = it }
    }

    /**
     * The block fills a fresh PanelConfig, so notInRoom and roomMode take PanelConfig's defaults
     * unless the block sets them.
     */
    override fun setConfig(int: (QuadeLio.PanelConfig) -> Unit) {
        val config = QuadeLio.PanelConfig()
        int.invoke(config)
        setConfig(config)
    }

    override fun refreshAssets() {
        mGiftPresenter?.refreshAssets()
    }

    override fun refreshGifts(mode: PlayPanelType) {
        mGiftPresenter?.switchGiftMode(mode)
    }

    override fun setSubPanelData(mode: PlayPanelType?, gifts: List<Gift>?) {
        // Gifts go only to the panel registered for the mode; when no panel matches, nothing
        // changes.
        val panel = subGiftPanels?.get(mode)
        panel?.setData(gifts, mode)
    }

    override val subPanels: Map<PlayPanelType, IGiftSubPanel>?
        get() = subGiftPanels

    /**
     * Quantity and name come from the gift itself. targetMembers is replaced for this send and
     * every later one, the screen point is null and mSelectPosition is reused; the send then goes
     * through the same category routing as the button.
     */
    override fun repeatSendGift(gift: Gift?, targetMembers: List<Member>?) {
        val selectNum = GiftNumSelectItem()
        selectNum.name = gift?.name
        selectNum.num = gift?.count
        this.targetMembers = targetMembers
        sendGiftListener.sendGift(gift, selectNum, mSelectPosition, null)
    }

    abstract val buyRoseBtn: View?

    abstract val sendGiftView: TextView?

    abstract val giftNumView: TextView?

    abstract val roseAmountView: TextView?

    abstract val pigletAmountView: TextView?

    abstract val subGiftPanels: Map<PlayPanelType, IGiftSubPanel>?

    abstract val subQuadeLioTabs: Map<PlayPanelType, View>?

    abstract val subQuadeLioTabPopus: Map<PlayPanelType, View>?

    abstract val subQuadeLioRedDots: Map<PlayPanelType, GiftRedDotView>?

    abstract val relationsMap: HashMap<String, RalrirelFriendBean>

    abstract fun updateBlindBoxBannerView(isBlindBox: Boolean)

    abstract fun updateCpBlindBoxBannerView(bindingGift: Gift?)

    abstract fun updateCommonBoxBannerView()

    abstract override fun showGuardLevelPanel(guardWall: GuardWallBean?)

    abstract override fun showMemberPanel()

    abstract override fun showWealthLevelPanel(response: GiftRoseResponse?)

    abstract override fun updateImageBannerView(bannerUrl: String?, targetUrl: String?)

    private val sendGiftListener = SendGiftListener()

    open fun setSendGiftEnable(enableTag: QuadeLio.PanelTag?) {
    }

    /**
     * Changes the panels directly without touching mConfig, so a later setSubPanelStyle, run from
     * initializeView, puts mConfig's orientation back.
     */
    open fun setOrientation(orientation: IGiftSubPanel.Orientation) {
        subGiftPanels?.forEach { (_, i) ->
            i.mOrientation = orientation
        }
    }

    /**
     * Returns whether the dialog was shown: false when the fragment is detached, the activity is
     * gone or building the dialog throws. onConfirm runs only from the confirm button and never
     * when false is returned.
     */
    override fun showHighConsumeRemindDialog(costType: Long, onConfirm: () -> Unit): Boolean {
        if (!isAdded || !AppUtils.isActivityAlive(activity)) {
            return false
        }
        return try {
            DialogFactory.showCommonDialog {
                setTitle(getString(R.string.gift_consume_title))
                setMessage(getString(R.string.gift_consume_message))
                setCancelable(false)
                setLoading(false)
                setButtonText(getString(R.string.gift_consume_button))
                setOnConfirmListener {
                    onConfirm.invoke()
                }
            }
            true
        } catch (e: Exception) {
            GiftConfig.getLogger().e(TAG, "showHighConsumeRemindDialog:: " + e.message)
            false
        }
    }

    override fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: (() -> Unit)?) {
        GiftConfig.getLogger().i(TAG, "showDialog:: ")
        // Does nothing while a pay dialog is already showing or the activity is gone. The positive
        // button does nothing and the negative button runs cb.
        if (mDialog?.isShowing != true && AppUtils.isActivityAlive(activity)) {
            mDialog = GiftHintDialog(requireActivity(), object : GiftHintDialog.ConfirmCallback {
                override fun onPositiveClick(isCancel: Boolean) {
                }

                override fun onNegativeClick(isCancel: Boolean) {
                    cb?.invoke()
                }

            })

            // costType 1 picks the alternate hint text; 0, null and any other value use the
            // default one.
            val hint = when (costType) {
                0 -> getString(R.string.gift_pay_rose_hint, roseCount)
                1 -> getString(R.string.gift_pay_rose_hint_sub, roseCount)
                else -> getString(R.string.gift_pay_rose_hint, roseCount)
            }

            // A null costType is passed as 0. When showSpendRosesDialog does not return true, cb
            // runs at once instead of waiting for a button.
            if (mDialog?.showSpendRosesDialog(hint, false, GiftHintDialog.PREF_KEY_NO_SHOW_SPEND_GIFT_DIALOG,
                    costType ?: 0, roseCount, true) != true) {
                cb?.invoke()
            }
        }
    }

    /**
     * 更换花环弹窗
     */
    override fun showWearFrameDialog(listener: (() -> Unit)?) {
        GiftConfig.getLogger().i(TAG, "showWearFrameDialog:: ")
        // Follows the same pattern as showGiftPayDialog, with its own dialog field and preference
        // key: the negative button or a non-true result from showSpendRosesDialog runs listener.
        if (mWearFrameDialog?.isShowing != true && AppUtils.isActivityAlive(activity)) {
            mWearFrameDialog = GiftHintDialog(requireActivity(), object : GiftHintDialog.ConfirmCallback {
                override fun onPositiveClick(isCancel: Boolean) {}
                override fun onNegativeClick(isCancel: Boolean) {
                    listener?.invoke()
                }
            })
            if (mWearFrameDialog?.showSpendRosesDialog(
                    "确定更换此花环？", false,
                    GiftHintDialog.PREF_KEY_NO_SHOW_WEAR_FRAME_DIALOG
                ) != true
            ) {
                listener?.invoke()
            }
        }
    }

    /**
     * Formats a count for the amount views: 1500 gives 1.5k, 12345 gives 1.2w because it is
     * divided by 10000, 1000000 gives 99w+, and 999, 0 or negative values are printed as is.
     * Rounding can carry over: 9999 becomes 10.0k. The decimal separator follows the default
     * locale.
     */
    private fun getCountStr(count: Long): String {
        if (count in 1000..9999) {
            return "${String.format("%.1f", count.toFloat() / 1000)}k"
        } else if (count in 10000..999999) {
            return "${String.format("%.1f", count.toFloat() / 10000)}w"
        }

        return if (count > 999999) {
            "99w+"
        } else {
            "$count"
        }
    }

    /**
     * 设置小猪数量
     */
    private fun setPigletCount() {
        GiftConfig.getLogger()
            .i(TAG, "setRoseCount:: mCurrRoseCounts=" + roseCounts)

        // Redraws the piglet amount view from pigletCounts.
        pigletAmountView?.text = getCountStr(pigletCounts)
    }

    /**
     * 设置玫瑰数量
     */
    private fun setRoseCount() {
        GiftConfig.getLogger()
            .i(TAG, "setRoseCount:: mCurrRoseCounts=" + roseCounts)

        // Redraws the rose amount view from roseCounts.
        roseAmountView?.text = getCountStr(roseCounts)
    }

    /**
     * Shows the not-enough-roses toast and opens the purchase route; callers decide whether the
     * panel also hides.
     */
    private fun gotoPay() {
        GiftConfig.getLogger().i(TAG, "gotoPay:: 玫瑰数不足去支付页")
        ToastUtils.showToastRes(R.string.gift_rose_not_enough)
        buyRose()
    }

    /**
     * Checks the balance for price times count; a null price counts as 0 and a null count as 1.
     * cost_type 1 is checked against pigletCounts, and every other type against the VIP rule and
     * then roseCounts.
     */
    private fun checkCanPay(gift: Gift, onPay: () -> Unit): Boolean {
        gift.count = gift.count

        if (gift.cost_type == 1) {
            // For example, price 30 with count 2 needs 60 piglets; with 50 available, only the
            // toast shows and onPay is not called.
            if ((gift.price ?: 0) * (gift.count ?: 1) > pigletCounts) {
                ToastUtils.showToast("小猪劵不足")
            } else {
                onPay.invoke()
            }
        } else {
            val member = AuthSession.getStore().getMember()
            // A gift whose desc contains vip in any case is refused for a signed-in non-VIP member
            // and leads to payment, but the panel stays open; when no member is stored, this rule
            // is skipped.
            if (gift.desc?.contains("vip", true) == true && (member != null && !member.is_vip)) {
                gotoPay()
            } else if ((gift.price ?: 0) * (gift.count ?: 1) > roseCounts) {
                gotoPay()
                hide()
            } else {
                onPay.invoke()
            }
        }
        // The result is false on every path, so callers learn whether payment passed only from
        // whether onPay ran.
        return false
    }

    /**
     * Routing order matters. Zalvonor gifts and gifts listed in bene_card_gifts leave through
     * their own dialogs and never reach mGiftSendPresenter. Blind-box gifts are only tracked here
     * and are then sent like any other gift.
     */
    private inner class SendGiftListener {
        fun sendGift(
            gift: Gift?,
            num: GiftNumSelectItem?,
            position: Int,
            pointInScreen: PointF?,
        ) {
            // A missing selection stops with a toast before any routing or tracking.
            if (gift == null) {
                ToastUtils.showToast("请先选择礼物!")
                return
            }

            if (gift.category == Gift.intimacyCategory) {
                sendZalvoNorGift(gift)
                return
            }

            if (getConfessionGiftSetting().contains(gift.id)) {
                sendConfession(gift)
                return
            }

            if (gift.category == Gift.CATEGORY_BLIND_BOX) {
                // Scenes that are not in this mapping send a null title with the click event.
                val sensorsRoomName = when (sceneType) {
                    PageRoute.MemberEdit -> "my_page"
                    PageRoute.AudioRoom -> "public_audio"
                    PageRoute.AudioTrystDouble -> "TrystDouble"
                    PageRoute.AudioTrystTriadic -> "AudioTrystTriadic"
                    PageRoute.ActivityTryst2CP -> "ActivityTryst2CP"
                    PageRoute.AudioMakeFriends9 -> "MakeFriends9"
                    PageRoute.AudioGrabSong -> "GrabSong"
                    PageRoute.Chat -> "msg_detail_page"
                    PageRoute.KTVParty -> "KTVParty"
                    else -> null
                }
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                    AnalyticsEvent("app_click").apply {
                        put("\$title", sensorsRoomName)
                        put("\$element_content", "wish_angel")
                    }
                )
            }
            // The avatar rucksack mode always sends a quantity of 1 without a screen point; every
            // other mode sends the selected number, or 1 when it is null, and animates from
            // pointInScreen.
            if (curSubGiftMode === PlayPanelType.AVATAR_RUCKSACK) {
                mGiftSendPresenter?.sendGift(
                    context,
                    gift,
                    position,
                    1,
                    subGiftPanels?.get(curSubGiftMode)
                )
            } else {
                mGiftSendPresenter?.sendGiftAnimated(
                    context,
                    gift,
                    position,
                    num?.num ?: 1,
                    subGiftPanels?.get(curSubGiftMode),
                    pointInScreen
                )
            }
        }
    }

    /**
     * Both popups are hidden first, so at most one is visible afterwards; modes other than CLASSIC
     * and AVATAR, or visible false, leave both hidden.
     */
    open fun showPopupNew(mode: PlayPanelType, content: String?, visible: Boolean) {
        val tabPopups = subQuadeLioTabPopus
        val classicTab = tabPopups?.get(PlayPanelType.CLASSIC)
        val avatarTab = tabPopups?.get(PlayPanelType.AVATAR)
        classicTab?.visibility = View.GONE
        avatarTab?.visibility = View.GONE
        if (visible) {
            when (mode) {
                PlayPanelType.CLASSIC -> {
                    (classicTab as? TextView)?.text = content
                    classicTab?.visibility = View.VISIBLE
                }
                PlayPanelType.AVATAR -> {
                    (avatarTab as? TextView)?.text = content
                    avatarTab?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * A mode with no registered red dot view is only logged.
     */
    override fun showRedDot(mode: PlayPanelType?, showRedDot: Boolean, text: String?) {
        GiftConfig.getLogger()
            .i(TAG, "showRedDot:: giftMode=" + mode?.value + " show=" + showRedDot)
        val redDot: GiftRedDotView? = subQuadeLioRedDots?.get(mode)
        redDot?.showDot(showRedDot, text)
    }

    open fun showSubTab(mode: PlayPanelType?, show: Boolean) {
        // Shows or hides the tab for the mode; when no tab is registered for the mode, nothing
        // changes.
        val tab: View? = subQuadeLioTabs?.get(mode)
        tab?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun sendConfession(gift: Gift) {
        // With no targets, the route is still built, with a null member.
        val member = targetMembers?.firstOrNull()
        Router.buildRoute("/dranolor/league/send_confession_dialog")
            .put("gift_id", gift.id)
            .put("pack_id", gift.package_gift_id)
            .put("member", member)
            .build()
    }

    /**
     * A null target only shows a toast, and sending to oneself stops before anything else runs.
     * Targets found in the relations map go straight to the zalvonor route, and the panel hides
     * once that route calls back. Other targets must pass checkCanPay first, and the panel hides
     * before the relation dialog opens.
     */
    private fun sendZalvoNorGift(gift: Gift) {
        val targetId: String? = targetMembers?.firstOrNull()?.id

        if (targetId == null) {
            ToastUtils.showToast("没有选中要送信物的人")
            return
        } else {
            if (targetId == AuthSession.getUserId()) {
                ToastUtils.showToast("不能给自己送信物")
                return
            }
            val friendBeanMapData = relationsMap
            val ralrirelFriendBean = friendBeanMapData[targetId]
            // ralrirelType stays null when the target has no entry in relationsMap.
            val ralrirelType = ralrirelFriendBean?.intimacy_relation
            if (friendBeanMapData.containsKey(targetId)) {
                // Gifts marked only_for_cp also pass change_to_cp, which is true whenever the
                // relation type is not 1, including null; the other branch leaves it out. In both
                // branches, zalvonor_status 2 shows a toast before the route opens, and room_id is
                // whatever the room id route returns, or null when that is not an Int.
                if (gift.extra?.only_for_cp == true) {
                    //只有CP能穿戴
                    if (gift.extra?.zalvonor_status == 2) {
                        ToastUtils.showToast("装扮成功，马上生效~")
                    }

                    (Router.buildRoute("/send/zalvonor/gift")
                        .put(
                            "target_id",
                            targetMembers?.firstOrNull()?.id
                        )
                        .put("zalvonor_gift", gift)
                        .put("change_to_cp", ralrirelType != 1)
                        .put("type", ralrirelType)
                        .put("scene_type", sceneType?.value ?: "")
                        .put("room_id", Router.navigate2("/get/room_id") as? Int)
                        .build() as RouterCallback<Boolean>)
                        .observe {
                            // Runs when the route's callback fires, so the panel stays open until
                            // then.
                            hide()
                        }
                } else {
                    //都可以能穿戴
                    if (gift.extra?.zalvonor_status == 2) {
                        ToastUtils.showToast("装扮成功，马上生效~")
                    }

                    (Router.buildRoute("/send/zalvonor/gift")
                        .put(
                            "target_id",
                            targetMembers?.firstOrNull()?.id
                        )
                        .put("zalvonor_gift", gift)
                        .put("type", ralrirelType)
                        .put("scene_type", sceneType?.value ?: "")
                        .put("room_id", Router.navigate2("/get/room_id") as? Int)
                        .build() as RouterCallback<Boolean>)
                        .observe {
                            hide()
                        }
                }
            } else {
                // checkCanPay calls onPay before it returns, so paid is already set when it is
                // read below; if the balance check fails, the method returns before the success
                // report.
                var paid = false
                checkCanPay(gift, onPay = {
                    paid = true
                    hide()
                    Router.buildRoute("/zalvonor/relation/dialog")
                        .put("target_member", targetMembers?.firstOrNull())
                        .put("zalvonor_gift", gift)
                        .put("scene_type", sceneType?.value ?: "")
                        .put("room_id", Router.navigate2("/get/room_id") as? Int)
                        .build()
                })
                if (!paid) {
                    return
                }
            }
        }

        // Skipped when no target is selected, when sending to oneself, or when the balance check
        // fails. Nullable values passed through toString arrive as the text "null" rather than as
        // null.
        GiftApmReporter.reportEvent(
            "/gift/panel/send/success",
            gift,
            targetMember?.id,
            sceneType?.value,
            null,
            sceneId.toString(),
            this.javaClass.simpleName,
            config?.recomId.toString(),
            config?.panelType?.pageName.toString(),
        )
    }

    private fun showPopupMenu(
        items: List<GiftNumSelectItem>?,
        listener: GiftSendNumPopupMenuListAdapter.OnItemClickListener,
    ) {
        // Inflated without a parent because the PopupWindow hosts it; the size comes from the
        // measure step below, not from layout params.
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.gift_popup_menu_list, null)

        // Creating the PopupWindow
        val popupWindow = PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = contentView


        // POPUP-MENU LIST
        val popupMenuListView: RecyclerView =
            contentView.findViewById<RecyclerView>(R.id.popupMenuListView)
        popupMenuListView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is given the popup window itself as well as a mutable copy of the items.
        val listAdapter = GiftSendNumPopupMenuListAdapter(
            requireContext(),
            items?.toMutableList(), popupWindow
        )
        popupMenuListView.adapter = listAdapter
        listAdapter.setOnItemClickListener(listener)

        // The transparent background, outside touch and focus let a tap outside the popup or the
        // back key close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val location = IntArray(2)
        giftNumView?.getLocationOnScreen(location)
        // Measured with UNSPECIFIED specs so its natural height is known before the popup is
        // shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupHeight = contentView.measuredHeight
        // Places the popup directly above the number view: with the view's top at y 1800 and a
        // popup 400 tall, the popup's top lands at 1400, aligned with the view's left edge.
        popupWindow.showAtLocation(giftNumView,
            Gravity.NO_GRAVITY,
            location[0],
            (location[1] - popupHeight))
    }

}
