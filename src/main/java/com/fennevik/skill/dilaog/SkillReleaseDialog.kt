/*
 * Shows a bottom dialog where the user picks a skill from a horizontal list, previews its levels,
 * hit rate and costs against a target, chooses a release count and a pay method, and releases it.
 * onViewCreated registers the LiveData observers, builds the views, then asks the view model for
 * the skill list by memberId. The list answer picks a selected skill and calls
 * loadSkillReleasePreviewData, which requests skill info and self assets; those answers fill the
 * preview and asset texts. selectedSkillBean, releaseCount, selectedPayMethod and currentSelfCpLv
 * are shared by the binders and sent with the release request. The EventBus subscription lives
 * from onCreate to onDestroy, and a SkillUpgradeEvent reloads the list and the preview.
 */
package com.fennevik.skill.dilaog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBusProxy
import com.fennevik.skill.adapter.SillReleaseCountListAdapter
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.databinding.FragmentSkillReleasePreviewBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import app.config6.ConfigManager
import app.router.DeepLinkRouter
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType
import router.Router
import skillres.R
import app.task3.Threads
import app.common3.ToastUtils

class SkillReleaseDialog : BaseBottomDialogFragment() {
    /**
     * Used to request the skill list and passed as target_id to the upgrade preview route; while
     * null, loadSkillList sends nothing and the dialog stays empty.
     */
    var memberId: String? = null
    /**
     * Sent with both the skill info request and the release request.
     */
    var targetId: String? = null
    /**
     * Read only for the success toast after a hit.
     */
    var targetNickname: String = ""
    /**
     * Skill whose preview is shown: the first list item on first load, then kept across reloads
     * and replaced by item taps or upgrade events; hit-skill answers write their costs onto this
     * object.
     */
    private var selectedSkillBean: SkillBean? = null
    /**
     * Kept after the view is destroyed, so onCreateView inflates only once and later calls reuse
     * the same root.
     */
    private var binding: FragmentSkillReleasePreviewBinding? = null
    private var skillViewModel: SkillViewModel? = null
    /**
     * Starts at 1, is changed by the count popup and is forced back to 1 for force-once skills;
     * its label reads "N次".
     */
    private var releaseCount: Int = 1
    private var listAdapter: SkillListAdapter? = null
    /**
     * Taken from the skill list answer (null becomes 0); a skill is shown as locked when its
     * unlockLv is greater than this.
     */
    private var currentSelfCpLv: Int = 0
    /**
     * Holds only the most recently opened count popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * 0 when leftLayout was tapped, 1 for rightLayout; decides whether previewIcon10 or
     * previewIcon12 shows and is sent to releaseSkill.
     */
    private var selectedPayMethod: Int = 0

    /**
     * With empty extras, no default arguments or saved-state extras reach the factory that builds
     * SkillViewModel.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.initialize6(this)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; every handler goes through binding?.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentSkillReleasePreviewBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a still-open count popup so it is not left on screen once the dialog is
        // destroyed.
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow!!.dismiss()
        }
        EventBusProxy.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observers exist before any request, and initView creates listAdapter
        // before loadSkillList's answer is bound into it.
        initViewModelObserver()
        initView()
        loadSkillList()
    }

    /**
     * Takes a fresh bean for the same id from the adapter when one is found, otherwise keeps the
     * old one, then reloads the list and the preview; the list answer requests preview data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkillUpgrade(event: SkillUpgradeEvent) {
        val skillId = event.skillId
        val adapter = listAdapter
        val newSkillBean = adapter?.findSkillById(skillId)
        if (newSkillBean != null) {
            selectedSkillBean = newSkillBean
        }
        updateReleaseCountView()
        loadSkillList()
        loadSkillReleasePreviewData()
    }

    // 初始化持有数据的ViewModel以及相关LiveData的观察者
    private fun initViewModelObserver() {
        if (skillViewModel == null) {
            // Created once and scoped to this fragment, so reloads reuse the same LiveData.
            skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
        }
        // Each callback hands its work to Threads.runOnMainDelayed instead of binding views in
        // place.
        skillViewModel?.skillWrapperLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) { t ->
            Threads.runOnMainDelayed {
                onBindSkillListView(t?.skillList, t?.currentCpLv)
            }
        }
        skillViewModel?.selfAssetsLiveData?.observeSelectively(false, viewLifecycleOwner) { t ->
            Threads.runOnMainDelayed {
                onBindSelfCoinAndPiggy(t)
            }
        }
        skillViewModel?.hitSkillLiveData?.observeSelectively(false, viewLifecycleOwner) { t ->
            Threads.runOnMainDelayed {
                val currentSkillId = selectedSkillBean?.skillId
                val targetSkillId = t?.skillId
                // Costs and the preview are taken only for the skill still selected, so a late
                // answer for an earlier pick never redraws the preview over the current one.
                if (currentSkillId == targetSkillId) {
                    selectedSkillBean?.hitCostGold = t?.hitCostGold
                    selectedSkillBean?.hitCostPiglet = t?.hitCostPiglet
                    onBindReleasePreviewView(t, false)
                }
            }
        }
        // Release answers end in toasts, possibly a dismiss, and a preview reload.
        skillViewModel?.attackResultLiveData?.observeSelectively(false, viewLifecycleOwner) { t ->
            Threads.runOnMainDelayed {
                onSkillReleaseFinish(t)
            }
        }
    }

    private fun initView() {
        val context = context
        // Without a context no listener is set and listAdapter stays null, so later list answers
        // bind nothing.
        if (context == null) {
            return
        }

        binding?.run {
            // Any tap on the content area hides the tip text.
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenTip()
                }
            })
            previewIcon3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            previewIcon13.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    toggleTip()
                }
            })

            rightLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectedPayMethod = 1
                    onBindSelectedPayMethodView()
                }
            })
            leftLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectedPayMethod = 0
                    onBindSelectedPayMethodView()
                }
            })

            previewText17.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    doSkillRelease()
                }
            })

            // The piggy URL is read once here: a nullish URL hides previewText1, and the click
            // handler closes the dialog before routing to the captured URL.
            val appConfiguration =  ConfigManager.configurationHolder.get() as AppConfiguration?
            val piggyUrl = appConfiguration?.h5_common_cfg?.get_piggy_url
            if (isNullish(piggyUrl)) {
                previewText1.setVisibility(View.GONE)
            } else {
                previewText1.setVisibility(View.VISIBLE)
            }
            previewText1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    DeepLinkRouter.handleJumpPath(piggyUrl)
                }
            })
            previewText16.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.navigate2("/pay/buy_rose_dialog")
                }
            })

            // The count picker opens only when the selected skill is not in
            // force_release_once_skills and the configured release_count list has at least one
            // entry.
            previewText18.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val configuration =
                        ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                    val forceOnceReleaseSkills =
                        configuration?.skill_cfg?.force_release_once_skills
                    val forceOnce = forceOnceReleaseSkills != null && forceOnceReleaseSkills.contains(
                        selectedSkillBean?.skillId
                    )
                    if (forceOnce) {
                        return
                    }
                    val releaseCountList =
                        (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.skill_cfg?.release_count
                    if ((releaseCountList?.size ?: 0) > 0) {
                        showSelectReleasePop(releaseCountList)
                    }
                }
            })

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            skillRecyclerView.layoutManager = layoutManager
            listAdapter = SkillListAdapter(2)
            // A tapped item becomes the selected skill and reloads the preview.
            listAdapter?.setItemClickListener { data, _ ->
                onSelectedSkillChanged(data)
            }
            skillRecyclerView.adapter = listAdapter
        }
    }

    /**
     * 显示释放次数选择弹窗
     */
    private fun showSelectReleasePop(list: List<Int>?) {
        val context = context ?: return
        if (binding == null) {
            return
        }

        val rootView = LayoutInflater.from(context).inflate(R.layout.sill_layout_release_count_pop, null)
        // A new popup is built on every open and replaces the stored reference.
        popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = rootView

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.all_rose_gift_prop)
        val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = lm
        // The adapter gets the current releaseCount and the popup; a selection sets releaseCount
        // (null becomes 1) and rewrites the label.
        val adapter = SillReleaseCountListAdapter(context, list?.toMutableList(), releaseCount, popupWindow)
        recyclerView.adapter = adapter
        adapter.countListener = (object : SillReleaseCountListAdapter.CountSelectListener {
            @SuppressLint("SetTextI18n")
            override fun onCountSelected(position: Int, item: Int?) {
                releaseCount = item ?: 1
                binding?.run {
                    previewText18.text = "${releaseCount}次"
                }
            }
        })

        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the popup dismiss it.
        popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true

        // 获取位置信息计算popup的坐标
        val intArray = IntArray(2)
        // Screen position of the count label; the popup is placed so its bottom edge meets the
        // label's top, e.g. label at y=1500 and popup 300 tall gives y=1200.
        binding!!.previewText18.getLocationOnScreen(intArray)

        // 获取popup的内容尺寸，确定显示位置
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupHeight = rootView.measuredHeight

        //在TextView上方显示
        popupWindow!!.showAtLocation(
                binding!!.previewText18,
                Gravity.NO_GRAVITY,
                intArray[0],
                intArray[1] - popupHeight
        )

        // The arrow turns up while the popup is open and back down on any dismiss.
        popupWindow!!.setOnDismissListener {
            // 恢复下拉箭头图标
            binding!!.previewIcon14.setImageResource(R.drawable.skill_ic_release_count_drop_down)
        }
        binding!!.previewIcon14.setImageResource(R.drawable.skill_ic_release_count_drop_up)
    }

    private fun loadSkillList() {
        // No request is made until the caller sets memberId.
        val memberId = memberId ?: return
        skillViewModel?.requestSkillsByTarget(memberId)
    }

    // 第一步绑定技能列表数据
    private fun onBindSkillListView(skillList: ArrayList<SkillBean>?, selfCpLv: Int?) {
        currentSelfCpLv = selfCpLv ?: 0

        // 设置选中的技能
        if (selectedSkillBean == null) {
            selectedSkillBean = skillList?.getOrNull(0)
        }
        selectedSkillBean?.selected = true
        // Marks only the item whose id matches the selection; if the old selection is missing from
        // the new list, no item is marked.
        skillList?.forEach {
            it.selected = it.skillId == selectedSkillBean?.skillId
        }

        listAdapter?.setSkills(skillList, selfCpLv)
        loadSkillReleasePreviewData()
    }

    private fun loadSkillReleasePreviewData() {
        val selectedSkillBean = selectedSkillBean
        // Both skill info and self assets are requested together, and only when a skill is
        // selected.
        if (selectedSkillBean != null) {
            skillViewModel?.requestSkillInfo(selectedSkillBean, targetId)
            skillViewModel?.requestSelfAssets()
        }
    }

    // 选中的技能发生了变化
    private fun onSelectedSkillChanged(selectedSkillBean: SkillBean?) {
        this.selectedSkillBean = selectedSkillBean
        updateReleaseCountView()

        // 主动刷新预览布局为掩码遮罩显示
        onBindReleasePreviewView(selectedSkillBean, true)
        // 加载预览布局数据
        loadSkillReleasePreviewData()
    }

    @SuppressLint("SetTextI18n")
    private fun onBindReleasePreviewView(skillBean: SkillBean?, masked: Boolean = false) {
        binding?.run {
            // 预览区域的标题，显示是哪个技能对应的预览信息
            previewText20.text = "${skillBean?.name ?: "技能效果"}:"

            // 技能等级显示、锁定逻辑判断
            val locked = (skillBean?.unlockLv ?: 0) > currentSelfCpLv
            // Prefers memberSkillLevel, then level, and shows -1 when both are null.
            val level = skillBean?.memberSkillLevel ?: skillBean?.level ?: -1
            previewText8.text = if (locked) "未解锁" else "Lv.$level"

            // 遮罩状态下清空预览数值
            if (masked) {
                previewText9.text = ""
                previewText5.text = ""
                previewText6.text = ""
                previewText4.text = "?"
                previewText3.text = "?"
            } else {
                val targetSkillLevel = skillBean?.targetSkillLevel ?: -1
                // A null or non-positive target level shows "未解锁" instead of a level.
                if (targetSkillLevel <= 0) {
                    previewText9.text = "未解锁"
                } else {
                    previewText9.text = "Lv.$targetSkillLevel"
                }

                val targetHitRate = skillBean?.hitRate ?: 0
                previewText5.text = targetHitRate.toString() + "%"

                // Difference between peer and own hit rate: peer 45 with hitRate 30 shows "+15%",
                // peer 20 shows "-10%", a null peerHitRate shows "+0%".
                val cpHitRate = if (skillBean?.peerHitRate != null) {
                    (skillBean?.peerHitRate ?: 0) - (skillBean?.hitRate ?: 0)
                } else {
                    null
                }

                if (cpHitRate == null) {
                    previewText6.text = "+0%"
                } else {
                    val cphitRateStr = if (cpHitRate >= 0) "+" + cpHitRate + "%" else cpHitRate.toString() + "%"
                    previewText6.text = cphitRateStr
                }

                previewText4.text = (skillBean?.hitCostPiglet ?: 0L).toString()
                previewText3.text = (skillBean?.hitCostGold ?: 0L).toString()
            }

            // 查看所有效果
            previewText2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!isAdded) {
                        return
                    }
                    dismissAllowingStateLoss()
                    val route = Router.buildRoute("route://skill/upgrade/preview")
                            .addParameter("skill_bean", selectedSkillBean, ParameterType.JSON)
                            .putParameter("target_id", memberId)
                            .build()
                    if (route is BaseDialogFragment) {
                        NavigatorHolder.showDialog(route)
                    }
                }
            })

            // 设置说明文字
            previewText19.text = skillBean?.desc ?: ""

            // Runs before the lock check, which hides the pay layouts again for locked skills, so
            // this order must be kept.
            onBindSelectedPayMethodView()

            // These three are hidden by the locked branch but not restored in the unlocked one, so
            // they are made visible here first.
            previewIcon2.setVisibility(View.VISIBLE)
            previewText18.setVisibility(View.VISIBLE)
            previewText18.text = "${releaseCount}次"
            previewText17.setVisibility(View.VISIBLE)

            // 锁定的技能隐藏释放相关布局
            if (locked) {
                previewTitle.setVisibility(View.INVISIBLE)
                previewIcon2.setVisibility(View.INVISIBLE)
                previewText18.setVisibility(View.INVISIBLE)
                previewText17.setVisibility(View.INVISIBLE)
                rightLayout.setVisibility(View.INVISIBLE)
                leftLayout.setVisibility(View.INVISIBLE)
                previewIcon12.setVisibility(View.INVISIBLE)
                previewIcon10.setVisibility(View.INVISIBLE)
                previewText11.setVisibility(View.INVISIBLE)
                previewText10.setVisibility(View.INVISIBLE)
                previewText4.setVisibility(View.INVISIBLE)
                previewText3.setVisibility(View.INVISIBLE)
            } else {
                previewTitle.setVisibility(View.VISIBLE)
                rightLayout.setVisibility(View.VISIBLE)
                leftLayout.setVisibility(View.VISIBLE)
                previewText11.setVisibility(View.VISIBLE)
                previewText10.setVisibility(View.VISIBLE)
                previewText4.setVisibility(View.VISIBLE)
                previewText3.setVisibility(View.VISIBLE)
            }
        }

        // Costs may have changed with this bind, so affordability colors are recomputed.
        updateAssetsColor()
    }

    private fun onBindSelectedPayMethodView() {
        binding?.run {
            leftLayout.setVisibility(View.VISIBLE)
            rightLayout.setVisibility(View.VISIBLE)
            previewText11.setVisibility(View.VISIBLE)
            previewText10.setVisibility(View.VISIBLE)
            previewText3.setVisibility(View.VISIBLE)
            previewText4.setVisibility(View.VISIBLE)

            // Both layouts stay visible; only the marker icon moves to show the chosen method.
            if (selectedPayMethod == 0) {
                previewIcon10.setVisibility(View.VISIBLE)
                previewIcon12.setVisibility(View.GONE)
            } else {
                previewIcon10.setVisibility(View.GONE)
                previewIcon12.setVisibility(View.VISIBLE)
            }
        }
    }

    // 绑定本人金币及小猪数据
    private fun onBindSelfCoinAndPiggy(selfAssetsBean: SelfAssetsBean?) {
        binding?.run {
            // totalCount fills previewText10 and pigletNum fills previewText11; missing values
            // show as 0.
            previewText10.text = getCoinAndPiggyDisplayStr(selfAssetsBean?.totalCount ?: 0L)
            previewText11.text = getCoinAndPiggyDisplayStr(selfAssetsBean?.pigletNum ?: 0L)
        }

        updateAssetsColor()
    }

    private fun getCoinAndPiggyDisplayStr(count: Long): String {
        // e.g. 1500 gives "1.5k", 25000 gives "2.5w", anything above 999999 gives "99w+", and
        // below 1000 the plain number; formatting uses the default locale.
        return if (count in 1000..9999) {
            String.format("%.1f", count.toFloat() / 1000) + "k"
        } else if (count in 10000..999999) {
            String.format("%.1f", count.toFloat() / 10000) + "w"
        } else {
            val str = if (count > 999999) {
                "99w+"
            } else {
                count.toString()
            }
            str
        }
    }

    // 执行技能释放逻辑
    private fun doSkillRelease() {
        // Sends the current selection, target, count and pay method; the skill id can be null when
        // nothing is selected.
        skillViewModel?.releaseSkill(selectedSkillBean?.skillId, targetId, releaseCount, selectedPayMethod)
    }

    // 技能释放完成，处理UI/数据更新等
    private fun onSkillReleaseFinish(attackResultBean: SkillResultBean?) {
        // 释放是成功，还是失败
        val hitTimes = attackResultBean?.hitTimes ?: 0
        // Any reward text is toasted on its own, before the hit or miss toast.
        val rewardInfo = attackResultBean?.rewardInfo
        if (!TextUtils.isEmpty(rewardInfo)) {
            ToastUtils.showToast(rewardInfo)
        }
        // A hit closes the dialog; a miss keeps it open. Either way preview data is requested
        // again afterwards.
        if (hitTimes > 0) {
            val nickname = targetNickname ?: ""
            val skillBean = selectedSkillBean?.name ?: ""

            ToastUtils.showToast("对 ${nickname} 释放 ${skillBean} 技能命中${hitTimes}次")
            dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast("技能释放未命中")
        }

        // 重新加载技能释放预览
        loadSkillReleasePreviewData()
    }

    /**
     * 点击空白处，收起tip
     */
    private fun hiddenTip() {
        // Hides the tip; this is a no-op when it is already hidden.
        binding?.previewText21?.visibility = View.GONE
    }


    /**
     * 切换tip的显示/隐藏
     */
    @SuppressLint("SetTextI18n")
    private fun toggleTip() {

        binding?.run {
            // 判断是展示还是隐藏tip
            if (previewText21.visibility == View.VISIBLE) {
                previewText21.visibility = View.GONE
            } else {
                // 展示tip
                val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                val tip = configuration?.skill_cfg?.release_dlg_tip

                if (isNullish(tip)) {
                    previewText21.visibility = View.GONE
                } else {
                    previewText21.text = tip
                    previewText21.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateAssetsColor() {
        binding?.run {
            // Compares the view model's current selfAssets with the selected skill's costs;
            // missing costs count as 0, so they are always affordable. e.g. needGold 500 with gold
            // 300 turns previewText10 to "#FF5E7B".
            val gold = skillViewModel?.selfAssets?.totalCount ?: 0L
            val piglet = skillViewModel?.selfAssets?.pigletNum ?: 0L
            val needGold = selectedSkillBean?.hitCostGold ?: 0L
            val needPiglet = selectedSkillBean?.hitCostPiglet ?: 0L

            if (needGold <= gold) {
                previewText10.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                previewText10.setTextColor(Color.parseColor("#FF5E7B"))
            }

            if (needPiglet <= piglet) {
                previewText11.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                previewText11.setTextColor(Color.parseColor("#FF5E7B"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateReleaseCountView() {
        val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val forceOnceReleaseSkills = configuration?.skill_cfg?.force_release_once_skills
        // For force-once skills the count is reset to 1 and the arrow hidden; for others the arrow
        // shows and the current count is kept.
        val forceOnce = forceOnceReleaseSkills != null
                && forceOnceReleaseSkills.contains(selectedSkillBean?.skillId)
        if (forceOnce) {
            releaseCount = 1
            binding?.run {
                previewText18.text = "${releaseCount}次"
                previewIcon14.visibility = View.GONE
            }
        } else {
            binding?.run {
                previewIcon14.visibility = View.VISIBLE
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Called from several places, including after the dialog may already be gone; it does
        // nothing when the fragment is not added or has no fragment manager.
        if (!isAdded) {
            return
        }
        if (getFragmentManager() == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }
}
