/*
 * Shows a dialog that previews upgrading one of a target user's skills and sends the upgrade
 * request. onCreate copies the skill passed in into selectedSkillBean. onViewCreated creates the
 * fragment-scoped SkillViewModel, registers its observers and requests the skill list and the
 * user's assets. When the list arrives, the adapter is filled and the preview for the selected
 * skill is requested. Preview, assets and upgrade results come back through LiveData and are drawn
 * by the onBind methods. These methods share selectedSkillBean, selectedPayMethod and
 * currentSelfCpLv. An upgrade result reloads the list and assets, which starts the preview request
 * again.
 */
package com.fennevik.skill.dilaog

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import app.resourceids.RawResources
import app.router.DeepLinkRouter
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.databinding.DialogSkillUpgradePreviewBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import skill.util.SkillLogUtil

/*
 * 技能升级预览弹窗
 */

class SkillUpgradeDialog : BaseDialogFragment() {

    /** 目标用户 ID */
    var targetId: String? = null

    /** 初始选中的技能 */
    var skillBean: SkillBean? = null

    /** 当前用户 CP 等级，由技能列表数据赋值 */
    private var currentSelfCpLv = 0

    /** 当前选中的支付方式，0=金币，1=小猪券 */
    private var selectedPayMethod = 0

    /** 当前选中的技能，由 skillBean 初始化 */
    private var selectedSkillBean: SkillBean? = null

    /**
     * Inflated only once in onCreateView and kept while the field is non-null, so click wiring in
     * initView runs once per inflation.
     */
    private var mBinding: DialogSkillUpgradePreviewBinding? = null
    private var skillListAdapter: SkillListAdapter? = null
    /**
     * Created lazily in initViewModelObserver; every request call on it is null-safe and does
     * nothing before then.
     */
    private var skillViewModel: SkillViewModel? = null

    /** 发起升级请求 */
    fun doSkillUpgrade() {
        // A missing selection stops here with a toast, before any balance check or request.
        val skillId = selectedSkillBean?.skillId ?: run {
            ToastUtils.showText("请选择要升级的技能")
            return
        }

        // Balances come from the ViewModel's cached selfAssets, not from the LiveData value shown
        // on screen; absent values count as 0, so a zero cost always passes and any positive cost
        // fails when assets are unknown.
        val goldTotal = skillViewModel?.selfAssets?.totalCount ?: 0
        val pigletNum = skillViewModel?.selfAssets?.pigletNum ?: 0
        val upgradeCostGold = selectedSkillBean?.upgradeCostGold ?: 0
        val upgradeCostPiglet = selectedSkillBean?.upgradeCostPiglet ?: 0

        // Only the balance of the chosen payment method is checked; a cost equal to the balance is
        // allowed (strict >), which matches updateAssetsColor's <= rule.
        if (selectedPayMethod == 0 && upgradeCostGold > goldTotal) {
            ToastUtils.showText("金币余额不足")
            return
        }
        if (selectedPayMethod == 1 && upgradeCostPiglet > pigletNum) {
            ToastUtils.showText("小猪券余额不足")
            return
        }

        // Sends the pay method as the raw selectedPayMethod value; the result returns through
        // releaseResultLiveData to onBindUpgradeStateView.
        skillViewModel?.requestSkillAttack(
            skillId,
            selectedPayMethod
        )
    }

    /** 格式化金币/小猪券的显示字符串（超过1万显示"w"，超过1000显示"k"） */
    private fun getCoinAndPiggyDisplayStr(value: Long): String {
        // Examples: 999 gives "999", 1500 gives "1.5k", 25000 gives "2.5w", 1000000 gives "99w+".
        // Rounding happens at the bucket edge, so 9999 gives "10.0k". String.format uses the
        // default locale, so the decimal mark can differ by device. Zero and negative values fall
        // to the plain branch.
        return when {
            value in 1000..9999 -> {
                val k =
                    String.format("%.1f", (value.toFloat() / 1000)) + "k"
                k
            }

            value in 10000..999999 -> {
                val w =
                    String.format("%.1f", (value.toFloat() / 10000)) + "w"
                w
            }

            value > 999999 -> {
                "99w+"
            }

            else -> {
                "" + value
            }
        }
    }

    /**
     * Called on any tap on contentLayout so the tip opened by glowImage closes when the user taps
     * elsewhere.
     */
    private fun hiddenTip() {
        mBinding?.bonusText?.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Without an attached context nothing is wired and the dialog stays unresponsive to
        // clicks.
        val context = context ?: return
        mBinding?.apply {
            val layoutManager = LinearLayoutManager(context)
            upgradeList.layoutManager = layoutManager
            upgradeList.isNestedScrollingEnabled = false
            // Tapping a row swaps the selection and re-requests its preview through
            // onSelectedSkillChanged; null items are ignored.
            skillListAdapter = SkillListAdapter(1)
            skillListAdapter?.setItemClickListener { item, _ ->
                item ?: return@setItemClickListener
                onSelectedSkillChanged(item)
            }
            upgradeList.adapter = skillListAdapter

            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenTip()
                }
            })
            // The right column selects pay method 1 and the left column selects 0, matching the
            // selectedPayMethod field comment.
            rightColumn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onSelectPayMethod(1)
                }
            })
            leftColumn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    this@SkillUpgradeDialog.onSelectPayMethod(0)
                }
            })
            glowImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    toggleSkillTip()
                }
            })
            // badgeImage is the only close control, because onCreateView turns off cancel-on-back
            // and cancel-on-outside-touch.
            badgeImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            // The link is read once at view creation; the click listener is set even when the text
            // is hidden, and it captures this same possibly-null URL.
            val appConfiguration =
                ConfigManager.configurationHolder.get() as AppConfiguration?
            val descLinkUrl = appConfiguration?.h5_common_cfg?.get_piggy_url
            if (descLinkUrl.isNullish()) {
                descText.visibility = View.GONE
            } else {
                descText.visibility = View.VISIBLE
            }
            descText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.handleJumpPath(descLinkUrl)
                }
            })
            // INVISIBLE keeps layout space. Later binding only recolors tipText and costText and
            // rewrites their text, so for young members these views stay hidden for the dialog's
            // lifetime.
            if (AuthSession.store.currentMember.is_young == true) {
                timeText.visibility = View.INVISIBLE
                tipText.visibility = View.INVISIBLE
                costText.visibility = View.INVISIBLE
                iconImage.visibility = View.INVISIBLE
                starImage.visibility = View.INVISIBLE
            }

            timeText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.navigate("/pay/buy_rose_dialog")
                }
            })
        }
    }

    /**
     * The ViewModel is scoped to this fragment and created only once. Observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun initViewModelObserver() {
        if (skillViewModel == null) {
            skillViewModel =
                ViewModelProvider(this)[SkillViewModel::class.java]
        }
        skillViewModel?.skillWrapperLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) { skillWrapperBean: SkillWrapperBean? ->
            Threads.runOnMainDelayed {
                // A missing wrapper passes null list and level; onBindSkillListView turns the
                // level into 0 and still requests a preview.
                onBindSkillListView(skillWrapperBean?.skillList, skillWrapperBean?.currentCpLv)
            }
        }
        skillViewModel?.selfAssetsLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) { selfAssetsBean: SelfAssetsBean? ->
            onBindSelfCoinAndPiggy(selfAssetsBean)
        }
        skillViewModel?.upRateSkillLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) { skillBean: SkillBean? ->
            Threads.runOnMainDelayed {
                // Drops preview results for a skill that is no longer selected, for example when
                // the user taps another row before the earlier response arrives.
                if (skillBean?.skillId == selectedSkillBean?.skillId) {
                    // The result is handed to the selected bean before rendering, so later balance
                    // checks that read selectedSkillBean see whatever bindUpgradeSelectedData
                    // sets.
                    selectedSkillBean?.bindUpgradeSelectedData(skillBean)
                    onBindUpgradePreviewView(skillBean)
                }
            }
        }
        skillViewModel?.releaseResultLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) { skillResultBean: SkillResultBean? ->
            Threads.runOnMainDelayed {
                onBindUpgradeStateView(skillResultBean)
            }
        }
    }

    /**
     * The list request comes first; its response then starts the preview request, while the assets
     * request runs on its own.
     */
    private fun loadData() {
        loadSkillListData()
        loadSelfCoinAndPiggy()
    }

    /** Step 2: 请求当前用户金币和小猪券数量 */
    private fun loadSelfCoinAndPiggy() {
        skillViewModel?.requestSelfAssets()
    }

    /** Step 1: 请求技能列表 */
    private fun loadSkillListData() {
        val targetId = targetId
        // A null or nullish target skips the request, so no list, no preview and no CP level get
        // bound.
        if (targetId != null && !targetId.isNullish()) {
            skillViewModel?.requestSkillsByTarget(targetId)
            return
        }
        ToastUtils.showText("")
    }

    /** Step 3: 请求技能升级预览 */
    private fun loadSkillPreviewData() {
        // Passes the whole selected bean, which can be null if nothing was selected.
        skillViewModel?.requestSkillUpRate(selectedSkillBean)
    }

    /** 绑定选择支付方式的样式 */
    @SuppressLint("SetTextI18n")
    private fun onBindPayMethodView() {
        val skillBean = selectedSkillBean
        // Starts from the skill's extra rate and adds the rate of the chosen method. For example,
        // extra 10 plus gold rate 95 gives 105, which is shown as 100%. Any other method shows
        // only the extra rate.
        var score = skillBean?.upgradeExtraSuccessRate?:0

        mBinding?.apply {
            when (selectedPayMethod) {
                0 -> {
                    levelImage.visibility = View.VISIBLE
                    ribbonImage.visibility = View.GONE
                    score += (skillBean?.upgradeCostGoldRate?:0)

                }

                1 -> {
                    levelImage.visibility = View.GONE
                    ribbonImage.visibility = View.VISIBLE
                    score += (skillBean?.upgradeCostPigletRate?:0)
                    scoreText.setText("成功率:" + score + "%")

                }

                else -> {
                    levelImage.visibility = View.GONE
                    ribbonImage.visibility = View.GONE
                }
            }
            // Caps the displayed rate at 100; the lower end is not clamped.
            if (score > 100) score = 100
            scoreText.setText("成功率:" + score + "%")
        }
    }

    /** Step 2: 绑定用户资产数据到 UI */
    private fun onBindSelfCoinAndPiggy(selfAssetsBean: SelfAssetsBean?) {
        // Text uses the LiveData bean passed in, while updateAssetsColor reads the ViewModel's
        // cached selfAssets.
        mBinding?.apply {
            tipText.setText(
                getCoinAndPiggyDisplayStr(
                    selfAssetsBean?.totalCount?:0
                )
            )
            costText.setText(
                getCoinAndPiggyDisplayStr(
                    selfAssetsBean?.pigletNum?:0
                )
            )
            updateAssetsColor()
        }
    }

    /** Step 1: 绑定技能列表数据到 UI，并触发预览数据请求 */
    fun onBindSkillListView(skillBeans: ArrayList<SkillBean>?, selfCpLv: Int?) {
        // A null level becomes 0, so any skill with a positive unlockLv is treated as locked.
        currentSelfCpLv = selfCpLv?:0
        if (skillBeans != null) {
            for (bean in skillBeans) {
                // Marks only the row whose id matches the current selection; all other rows are
                // unmarked, so the highlight follows selectedSkillBean across reloads.
                bean.isSelected = (bean.skillId == selectedSkillBean?.skillId)
            }
        }
        skillListAdapter?.setSkills(skillBeans, selfCpLv)
        // Each list bind, including the one after an upgrade result, requests a fresh preview for
        // the selected skill.
        loadSkillPreviewData()
    }

    /** Step 3: 绑定升级预览数据到 UI */
    @SuppressLint("SetTextI18n")
    private fun onBindUpgradePreviewView(value: SkillBean?, skipPreview: Boolean = false) {
        mBinding?.apply {
            // The current level comes from the adapter row first, then from the selected bean,
            // else -1, which means not yet learned.
            val skillLevel = skillListAdapter?.getSkillLevelById(value?.skillId) ?: selectedSkillBean?.level?:-1
            val cpLevel = value?.unlockLv?:0

            // Locked when the skill's unlock level is above the user's CP level, for example
            // unlockLv 5 against level 3.
            val isLockUpgrade: Boolean = cpLevel > currentSelfCpLv
            val maxLevel = value?.maxLevel?:0
            // A missing maxLevel counts as 0, so any learned level counts as maxed, while the
            // stage text below uses Int.MAX_VALUE in the same case.
            val isMaxLevelUpgraded: Boolean = skillLevel >= maxLevel

            if (value?.skillIcon.isNullish()) {
                shadowImage.visibility = View.GONE
            } else {
                shadowImage.visibility = View.VISIBLE
                ImageLoader.loadUrl(shadowImage, value?.skillIcon)
            }
            countText.setText(value?.name?:"")
            // Lock takes priority. Otherwise, with skillLevel 3 and value.level 4, the text is
            // "Lv.3 → Lv.4", and an unlearned skill shows "→ Lv.4".
            if (isLockUpgrade) {
                stageText.setText(value?.unlockTips ?: "")
            } else if (skipPreview || skillLevel >= (value?.maxLevel?:Int.MAX_VALUE)) {
                stageText.setText("Lv." + (value?.level ?: 0))
            } else {
                if (skillLevel == -1) {
                    stageText.setText("→ Lv." + (value?.level ?: 0))
                } else {
                    stageText.setText("Lv." + skillLevel + " → Lv." + (value?.level ?: 0))
                }
            }
            nameText.setText(value?.desc ?: "")

            hintText.setText((value?.upgradeCostPiglet ?: 0).toString())
            extraText.setText((value?.upgradeCostGold ?: 0).toString())

            // Shows how much higher the gold rate is than the piglet rate. For example, 30 and 20
            // give "成功率+10%". A zero or negative difference hides the text.
            val diff = (value?.upgradeCostGoldRate ?: 0) - (value?.upgradeCostPigletRate ?: 0)
            if (diff > 0) {
                footerText.setText("成功率+" + diff + "%")
                footerText.visibility = View.VISIBLE
            } else {
                footerText.visibility = View.GONE
            }

            if (isMaxLevelUpgraded) {
                titleText.setText("已满级")
            } else {
                titleText.setText("升级")
            }
            // The listener captures isMaxLevelUpgraded from this bind, and each rebind replaces
            // it.
            titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 已满级时不再发起升级
                    if (isMaxLevelUpgraded) return
                    doSkillUpgrade()
                }
            })

            val failedTip = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)
                ?.skill_cfg?.upgrade_dlg_failed_tip
            priceText.setText(failedTip ?: "")

            // A locked skill, a maxed skill, or a fresh row tap before its preview arrives hides
            // all payment controls. Only a maxed, unlocked skill keeps the dimmed title visible.
            if (isLockUpgrade || isMaxLevelUpgraded || skipPreview) {
                if (isLockUpgrade) {
                    // 128 of 255 draws the icons at about half opacity to show the lock.
                    shadowImage.imageAlpha = 128
                    sparkImage.imageAlpha = 128
                    countText.setTextColor(Color.parseColor("#80FFFFFF"))
                    stageText.setTextColor(Color.parseColor("#80FFFFFF"))
                } else {
                    shadowImage.imageAlpha = 255
                    sparkImage.imageAlpha = 255
                    countText.setTextColor(Color.WHITE)
                    stageText.setTextColor(Color.WHITE)
                }
                leftColumn.visibility = View.INVISIBLE
                rightColumn.visibility = View.INVISIBLE
                levelImage.visibility = View.INVISIBLE
                ribbonImage.visibility = View.INVISIBLE
                extraText.visibility = View.INVISIBLE
                hintText.visibility = View.INVISIBLE
                scoreText.visibility = View.INVISIBLE
                priceText.visibility = View.INVISIBLE
                if (isMaxLevelUpgraded && !isLockUpgrade) {
                    titleText.alpha = 0.5f
                    titleText.visibility = View.VISIBLE
                } else {
                    titleText.visibility = View.INVISIBLE
                }
                footerText.visibility = View.INVISIBLE
            } else {
                shadowImage.imageAlpha = 255
                sparkImage.imageAlpha = 255
                countText.setTextColor(Color.WHITE)
                stageText.setTextColor(Color.WHITE)
                leftColumn.visibility = View.VISIBLE
                rightColumn.visibility = View.VISIBLE
                levelImage.visibility = View.VISIBLE
                ribbonImage.visibility = View.VISIBLE
                extraText.visibility = View.VISIBLE
                hintText.visibility = View.VISIBLE
                scoreText.visibility = View.VISIBLE
                titleText.alpha = 1.0f
                titleText.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                // Must run after the views are made visible, because it hides one of levelImage or
                // ribbonImage depending on the pay method.
                onBindPayMethodView()
            }
        }
        // Runs even when mBinding is null, and then does nothing.
        updateAssetsColor()
    }

    /** 绑定升级完成后的状态（结果提示，成功时播放动画） */
    fun onBindUpgradeStateView(value: SkillResultBean?) {
        // A null result counts as failure.
        val isSuccess = value?.successFlag == true
        if (isSuccess) {
            ToastUtils.showText("技能升级成功")
            playUpgradeGtv()
        } else {
            ToastUtils.showText("技能升级失败")
        }
        // Reloads list and assets so levels and balances reflect the attempt. The list response
        // then requests the preview again.
        loadData()
        // Posts the id of the skill selected at this moment, which can be null.
        EventBusProxy.post(SkillUpgradeEvent(selectedSkillBean?.skillId))
    }

    private fun onSelectPayMethod(payMethod: Int) {
        // Only redraws rate and badges; button visibility and asset colors are not recomputed
        // here.
        selectedPayMethod = payMethod
        onBindPayMethodView()
    }

    private fun onSelectedSkillChanged(skillBean: SkillBean) {
        selectedSkillBean = skillBean
        // Draws the row's own data at once with skipPreview, hiding the payment controls until the
        // preview response for this skill arrives.
        onBindUpgradePreviewView(skillBean, true)
        loadSkillPreviewData()
    }

    /** 播放升级成功的透明视频动画 */
    private fun playUpgradeGtv() {
        // Skipped silently when the fragment has no context or view binding.
        val context = context ?: return
        mBinding?.apply {
            val gif = giftVideoView
            try {
                // Stops any playback in progress so a second success restarts the animation.
                gif.stop()
                // The descriptor is opened synchronously, so a failure here is caught and logged
                // below.
                val afd: AssetFileDescriptor =
                    context.resources.openRawResourceFd(RawResources.skillUpgradeVideo)
                // Work inside the launched coroutine runs later and is outside the surrounding
                // try; its inner finally closes the descriptor whether setVideoFromFile succeeds
                // or throws.
                lifecycleScope.launchSafe {
                    try {
                        gif.setVideoFromFile(
                            afd.fileDescriptor,
                            afd.startOffset,
                            afd.length
                        )
                    } finally {
                        afd.close()
                    }
                    gif.setLooping(false)
                }
            } catch (e: Throwable) {
                SkillLogUtil.logDebug(
                    "playUpgradeGtv failed:" + Log.getStackTraceString(
                        e
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun toggleSkillTip() {
        mBinding?.apply {
            // A second tap on glowImage closes the tip. When the config tip is missing, the tip
            // stays hidden.
            if (bonusText.visibility == View.VISIBLE) {
                bonusText.visibility = View.GONE
            } else {
                val upgradeDlgTip = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)
                    ?.skill_cfg?.upgrade_dlg_tip
                if (upgradeDlgTip.isNullish()) {
                    bonusText.visibility = View.GONE
                } else {
                    bonusText.text = upgradeDlgTip
                    bonusText.visibility = View.VISIBLE
                }
            }
        }
    }

    /** 根据当前用户资产和技能升级消耗更新金币/小猪券的文字颜色（资金不足时标红） */
    private fun updateAssetsColor() {
        // A cost equal to the balance counts as enough, the same rule doSkillUpgrade applies.
        // Missing values count as 0.
        mBinding?.apply {
            val goldTotal = skillViewModel?.selfAssets?.totalCount ?: 0
            val pigletNum = skillViewModel?.selfAssets?.pigletNum ?: 0
            val upgradeCostGold = selectedSkillBean?.upgradeCostGold ?: 0
            val upgradeCostPiglet = selectedSkillBean?.upgradeCostPiglet ?: 0

            if (upgradeCostGold <= goldTotal) {
                tipText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                tipText.setTextColor(Color.parseColor("#FF5E7B"))
            }
            if (upgradeCostPiglet <= pigletNum) {
                costText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                costText.setTextColor(Color.parseColor("#FF5E7B"))
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun dismissAllowingStateLoss() {
        // Dismissing when the fragment is not added or has no fragment manager does nothing, so a
        // late call from a click listener is harmless.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedSkillBean is copied after Router.inject runs, so it takes whatever skillBean
        // holds at that point.
        Router.inject(this)
        selectedSkillBean = skillBean
        // Marks the initial skill, and onBindSkillListView later re-applies the mark by id.
        skillBean?.isSelected = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window size and cancelability are set only on the first inflation, together with the
        // click wiring in initView.
        if (mBinding == null) {
            mBinding = DialogSkillUpgradePreviewBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadData: the ViewModel is created here, and loadData's null-safe calls
        // would otherwise do nothing.
        initViewModelObserver()
        loadData()
    }
}
