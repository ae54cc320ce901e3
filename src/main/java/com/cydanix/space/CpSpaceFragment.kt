/*
 * Shows a two-member relation page. It fetches a relation result through ZalvonorViewModel and
 * binds it onto a view binding that is inflated once and kept for the fragment's life.
 * onViewCreated registers the observers, then sets up the static views and click handlers, then
 * starts the fetch. Each result that arrives through the result LiveData goes to bindPageUI, which
 * caches it so onResume can bind it again. That method fills the avatars, rank label, intimacy
 * texts, progress bar and ring grid, and picks one gift for bindZalvonor to render as an effect or
 * an image.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.zalvonor.ZalvonorPageOpBean
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.zalvonor.databinding.FragmentCpSpaceBinding
import com.cydanix.zalvonor.viewmodel.ZalvonorViewModel
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import java.net.URL

class CpSpaceFragment : BaseImmersiveFragment() {
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same root, and its views keep whatever state the last bind left.
     */
    var binding: FragmentCpSpaceBinding? = null
    /**
     * Read by loadData, by the badge check in initView and by the badge links; memberId and
     * targetId both need to be set before onViewCreated, or no fetch starts.
     */
    var memberId: String? = null
    var targetId: String? = null
    private var currentMember: Member? = null
    private var zalvonorViewModel: ZalvonorViewModel? = null
    /**
     * Last result passed to bindPageUI. It is stored even when the binding is null, so onResume
     * can still show it later.
     */
    private var zalvonorBean: ZalvonorResultBean? = null
    private var cpRingAdapter: CpRingsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(binding == null)
            binding = FragmentCpSpaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if(binding != null){
            // Rebinding on every resume also re-registers the click listeners and posts the
            // progress layout again.
            zalvonorBean?.let { bindPageUI(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observers exist before loadData starts the fetch, and initView creates
        // the adapter that bindPageUI later fills with rings.
        initViewModelObserver()
        initView()
        loadData()
    }

    private fun initViewModelObserver() {
        // The view model is set up only once per fragment instance. The observers are bound to the
        // viewLifecycleOwner of each new view.
        if (zalvonorViewModel == null) {
            zalvonorViewModel = ViewModelProvider(this).get(ZalvonorViewModel::class.java)
        }
        zalvonorViewModel?.getResultLiveData()?.observeSelectively(false, viewLifecycleOwner) {
            bindPageUI(it)
        }
        zalvonorViewModel?.getPageOpLiveData()?.observeSelectively(false, viewLifecycleOwner) {
            handlerPageOp(it)
        }
    }

    private fun handlerPageOp(op: ZalvonorPageOpBean) {
    }

    private fun loadData() {
        currentMember = AuthSession.store.getCurrentMember()
        // The zalvonor is fetched only when both memberId and targetId are set. Otherwise the page
        // stays unbound.
        memberId?.let { id ->
            targetId?.let { target->
                zalvonorViewModel?.fetchZalvonorForTarget(
                    memberId = id,
                    targetId = target
                )
            }
        }
    }

    private fun initView(){
        setImmersive(true)
        setLightStatus(false)
        setLightNavbar(false)
        setTranslucentNavbar(true)
        // The window flags above are applied even without a context or binding; only the view
        // setup below is skipped then.
        val context = context ?: return
        val binding = this.binding ?: return
        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                NavigatorHolder.popBack()
            }
        })

        // The frame is pushed down by the status bar height because the immersive and translucent
        // settings let content draw under the status bar.
        val layoutParams = (binding.layoutFrame.layoutParams as? ViewGroup.MarginLayoutParams)
        layoutParams?.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        binding.layoutFrame.layoutParams = layoutParams

        ImageLoader.loadResource(binding.ivAvatarLeft, R.drawable.avatar_left_frame)
        ImageLoader.loadResource(binding.ivHeartBg, R.drawable.heart_bg)
        ImageLoader.loadResource(binding.ivBadge10, R.drawable.badge_10_frame)
        // Rings are laid out in four vertical columns inside the page.
        val layoutManager = GridLayoutManager(requireContext(), 4, LinearLayoutManager.VERTICAL, false)
        binding.rvRings.layoutManager = layoutManager
        binding.rvRings.setHasFixedSize(true)
        binding.rvRings.isNestedScrollingEnabled = false
        cpRingAdapter = CpRingsAdapter()
        binding.rvRings.adapter = cpRingAdapter

        // Both flags fall back to false when the configuration or any field on the path is null.
        // The block shows only when the dialog switch is false or missing and the AB switch is on:
        // a missing dialog flag with the AB switch on shows it, while a dialog flag of true hides
        // it.
        val isDialog: Boolean = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.cp_space_cfg?.dialog_cp_space_switch ?: false
        val isABSwitchOn: Boolean = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on ?: false
        if (!isDialog && isABSwitchOn) {
            binding.layoutInfo1.visibility = View.VISIBLE
            // The check-in badge is visible only when the viewed memberId equals the signed-in
            // user id.
            binding.ivBadge15.visibility = if (memberId == AuthSession.userId) {
                ImageLoader.loadResource(binding.ivBadge15, R.drawable.badge_15_frame)
                View.VISIBLE
            } else View.GONE
            ImageLoader.loadResource(binding.ivBadge11, R.drawable.badge_11_frame)
            ImageLoader.loadResource(binding.ivAvatarRight, R.drawable.avatar_right_frame)
            binding.ivBadge15.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The URL is read from configuration at click time, not at setup, so a later
                    // config change is picked up; a null URL makes the click do nothing. memberId
                    // is appended as target_id.
                    val weekCheckinUrl = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.week_checkin_url
                    weekCheckinUrl?.let {
                        Router.buildRoute("/webview")
                            .addParameter("url", "${it}?target_id=${memberId}")
                            .build()
                    }
                }
            })
            // Same pattern as the check-in badge, using the love souvenir URL.
            binding.ivBadge11?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val loveSouvenirUrl = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.love_souvenir_url
                    loveSouvenirUrl?.let {
                        Router.buildRoute("/webview")
                            .addParameter("url", "${it}?target_id=${memberId}")
                            .build()
                    }
                }
            })
            // Same pattern again, using the achievement URL.
            binding.ivAvatarRight?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val cpAchievementUrl = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.cp_achievement_url
                    cpAchievementUrl?.let {
                        Router.buildRoute("/webview")
                            .addParameter("url", "${it}?target_id=${memberId}")
                            .build()
                    }
                }
            })
        } else {
            binding.layoutInfo1.visibility = View.GONE
        }
    }

    /**
     * 数据UI绑定
     */
    @SuppressLint("SetTextI18n")
    private fun bindPageUI(zalvonorBean: ZalvonorResultBean?){
        // Cached before the null checks, so a result that arrives while the view is gone is still
        // shown by onResume.
        this.zalvonorBean = zalvonorBean
        val binding = this.binding ?: return
        if(zalvonorBean == null) return
        // With a mount background, ivMount shows it and ivHeartBg turns invisible but keeps its
        // space. With none, ivMount is removed from the layout and the heart shows.
        if(zalvonorBean.mounts?.mount_effect_bg_cp.isNullish()){
            gone(binding.ivMount)
            makeVisible(binding.ivHeartBg)
        }else{
            ImageLoader.loadUrl(binding.ivMount, zalvonorBean.mounts?.mount_effect_bg_cp)
            makeVisible(binding.ivMount)
            makeInvisible(binding.ivHeartBg)
        }
        ImageLoader.loadUrl(binding.ivBadge3,
            url = zalvonorBean.relation?.user?.avatar_url, isCircle = true)

        ImageLoader.loadUrl(binding.ivBadge12,
            url = zalvonorBean.relation?.self_user?.avatar_url, isCircle = true)

        ImageLoader.loadUrl(binding.ivBadge9,
            url = zalvonorBean.relation?.zalvonor?.zalvonor_connect_img)

        // Ranks 1 to 3 get their own text and background. Any other value, including a null
        // relation or rank, hides the label but keeps its space.
        when(zalvonorBean.relation?.cp_week_rank){
            1 ->{
                binding.tvCpLevelStatus.text = "${AppGlobals.getAppName()}第一CP"
                binding.tvCpLevelStatus.setBackgroundResource(R.drawable.level1_bg)
                makeVisible(binding.tvCpLevelStatus)
            }
            2 ->{
                binding.tvCpLevelStatus.text = "${AppGlobals.getAppName()}第二CP"
                binding.tvCpLevelStatus.setBackgroundResource(R.drawable.level2_bg)
                makeVisible(binding.tvCpLevelStatus)
            }
            3 ->{
                binding.tvCpLevelStatus.text = "${AppGlobals.getAppName()}第三CP"
                binding.tvCpLevelStatus.setBackgroundResource(R.drawable.level3_bg)
                makeVisible(binding.tvCpLevelStatus)
            }
            else ->{
                makeInvisible(binding.tvCpLevelStatus)
            }
        }
        val relation = zalvonorBean.relation
        ImageLoader.loadUrl(binding.ivBadge2,
            url = relation?.intimacy_score_icon)

        ImageLoader.loadUrl(binding.ivBadge5,
            url = relation?.history_highest_icon)

        // Numeric fields fall back to 0, so a missing relation shows "0" rather than blank.
        binding.tvText1.text = (relation?.intimacy_score ?: 0).toString()
        binding.tvText5.text = (relation?.history_highest_score ?: 0).toString()
        binding.tvText7.text = (relation?.mark_num ?: 0).toString()
        // If relation or the field is null, the label is set to empty text.
        binding.tvText2.text = relation?.intimacy_score_left_text?.toString() ?: ""
        binding.tvText12.text = relation?.intimacy_score_right_text?.toString() ?: ""
        binding.tvTitle3.text = relation?.intimacy_score_left?.toString() ?: ""
        // When intimacy_score_right is -1, tvText11 is not written and keeps its text from the
        // layout or the last bind. A null relation passes this check and writes empty text.
        if(relation?.intimacy_score_right != -1){
            binding.tvText11.text = relation?.intimacy_score_right?.toString() ?: ""
        }
        binding.tvText3.text = (relation?.intimacy_score ?: 0).toString()

        // The last gift marked is_using wins. Only if none is marked does the last gift with
        // zalvonor_status 2 get used.
        var properZalvonor: Gift? = null
        // Example: gifts A (status 2), B (is_using) and C (status 2) pick B; without B they pick
        // C. A null or empty list picks nothing.
        zalvonorBean.gifts?.forEach {
            if(it.extra?.is_using == true){
                properZalvonor = it
            }
        }

        if(properZalvonor == null){
            zalvonorBean.gifts?.forEach {
                if(it.extra?.zalvonor_status == 2){
                    properZalvonor = it
                }
            }
        }

        properZalvonor?.let {
            bindZalvonor(it)
            binding.tvText8.text = "我们的信物[${it.name}]"
        }
        // With no pick, bindZalvonor is not called, so the effect views keep what the previous
        // bind put in them.
        if(properZalvonor == null){
            binding.tvText8.text = "我们的信物[]"
        }

        // 进度条位置调整
        val mainHandler = Handler(Looper.getMainLooper())
        // Posted to the main looper so it runs after the current work, when layout may already
        // have given progressBar and tvText3 their widths; before the first layout both widths
        // read as 0.
        mainHandler.post {
            // A right bound of -1 fills the bar and pins the label to the bar's right end.
            if(zalvonorBean.relation?.intimacy_score_right == -1){
                binding.progressBar.progress = 100
                val textLayout = binding.tvText3.layoutParams as? ViewGroup.MarginLayoutParams
                textLayout?.leftMargin = binding.progressBar.width - binding.tvText3.width
                binding.tvText3.layoutParams = textLayout
            }else{
                // Progress is the score's fraction of the way from the left bound to the right
                // bound. Example: left 100, right 200 and score 150 give max 100 and progress 0.5,
                // so the bar is set to 50. With a bar width of 600 and a label width of 60, the
                // label margin is 300 - 30 = 270.
                val max = (zalvonorBean.relation?.intimacy_score_right ?: 0) -
                        (zalvonorBean.relation?.intimacy_score_left ?: 0)
                val subProgress: Float = ((zalvonorBean.relation?.intimacy_score ?: 0) -
                        (zalvonorBean.relation?.intimacy_score_left ?: 0)).toFloat()
                val progress = if(max == 0) subProgress else subProgress / max
                binding.progressBar.progress = (progress * 100).toInt()
                val textLayout = binding.tvText3.layoutParams as? ViewGroup.MarginLayoutParams
                val textLeftMargin = (binding.progressBar.width * progress).toInt() - binding.tvText3.width / 2
                // The margin is capped at bar width minus label width so the label ends at the
                // bar's end. In the example, a score of 200 gives 600 - 30 = 570, which is capped
                // to 540.
                if(textLeftMargin > binding.progressBar.width - binding.tvText3.width){
                    textLayout?.leftMargin = binding.progressBar.width - binding.tvText3.width
                }else{
                    textLayout?.leftMargin = textLeftMargin
                }
                binding.tvText3.layoutParams = textLayout
            }
        }

        // The action buttons show when the signed-in user is either side of the relation.
        // Otherwise they are removed and the bar's end margin becomes 28dp; nothing here resets
        // that margin.
        if(zalvonorBean.relation?.user?.id == AuthSession.userId
            || zalvonorBean.relation?.self_user?.id == AuthSession.userId){
            makeVisible(binding.tvToUpgrade)
            makeVisible(binding.tvToSendZalvonor)
        }else{
            gone(binding.tvToUpgrade)
            gone(binding.tvToSendZalvonor)
            val layoutParams = binding.progressBar.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.marginEnd = dpToPx(28)
            layoutParams?.let { binding.progressBar.layoutParams = it }
        }

        // 亲密关系
        val target = if(zalvonorBean.relation?.self_user?.id == AuthSession.userId) zalvonorBean.relation?.user?.id
                        else zalvonorBean.relation?.self_user?.id
        // target is the other member: user.id when the signed-in user is self_user, otherwise
        // self_user.id. A null target makes both action buttons do nothing. The page host is the
        // test or production one, chosen by AppGlobals.isTestEnabled().
        binding.tvToUpgrade.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                target?.let {
                    val relationBindUrl = if(AppGlobals.isTestEnabled())
                        "https://h5-test.example/webview/page/social/view/close_friend/index.html?target_id=${it}"
                    else "https://h5.example/webview/page/social/view/close_friend/index.html?target_id=${it}"
                    Router.buildRoute("/webview")
                        .addParameter("url", relationBindUrl)
                        .addParameter("show_title_bar", false)
                        .build()
                }
            }
        })

        // 关系绑定
        binding.tvToSendZalvonor.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                target?.let {
                    // Only a Fragment result is navigated to; any other result of build is
                    // ignored.
                    val relationBindRoute = Router.buildRoute("/zalvonor/relation/bind")
                        .addParameter("member_id", it)
                        .build()
                    (relationBindRoute as? Fragment)?.let { fragment -> NavigatorHolder.navigateTo(fragment) }
                }
            }
        })

        // 印记说明
        binding.tvText6.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                showImprintHelp()
            }
        })

        // The label and this badge open the same help dialog.
        binding.ivBadge7.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                showImprintHelp()
            }
        })

        // 等级权益说明
        binding.tvText10.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The host is chosen the same way as for the upgrade link.
                val badgeUrl = if(AppGlobals.isTestEnabled())
                    "https://h5-test.example/webview/page/social/view/level_rights/index.html"
                else "https://h5.example/webview/page/social/view/level_rights/index.html"
                Router.buildRoute("/webview")
                    .addParameter("url", badgeUrl)
                    .build()
            }
        })
        // A null or empty ring list shows the empty label instead of the grid. llRing is only ever
        // made visible here, never hidden.
        if((zalvonorBean.rings?.size ?: 0) <= 0){
            gone(binding.rvRings)
            makeVisible(binding.tvRingEmpty)
        } else {
            gone(binding.tvRingEmpty)
            makeVisible(binding.llRing)
            makeVisible(binding.rvRings)

            cpRingAdapter?.setData(zalvonorBean.rings)
        }
    }

    private fun showImprintHelp(){
        // The dialog can be dismissed both by back and by a touch outside it.
        val dialogFragment = hintDialog(true) {
            setTitle("印记说明")
            setMessage("获取王者及以上等级次数")
            setOutsideCancelable(true)
            setCancelable(true)
        }
        NavigatorHolder.showDialog(dialogFragment)
    }

    private fun bindZalvonor(gift: Gift) {
        val binding = this.binding ?: return
        // Source priority is an effect animation URL, then an effect image, then the gift icon,
        // then nothing; blank strings count as missing. Example: a blank animation URL with a set
        // effect image loads that image into ivBadge8.
        val extra = gift.extra

        // Everything from the previous zalvonor is cleared and any running effect is stopped
        // first, because these views are reused on every rebind.
        binding.ivBadge8.background = null
        binding.ivBadge8.setImageDrawable(null)
        binding.svgaEffect.stopEffect()
        binding.svgaEffect.setImageDrawable(null)
        binding.svgaEffect.background = null

        if (!extra?.zalvonor_effect_svg.isNullOrBlank()) {
            extra?.zalvonor_effect_svg?.let {
                binding.svgaEffect.setmLoops(-1)
                // A malformed string makes the URL constructor throw. That, and any failure in
                // showEffect, is caught and leaves the effect view empty after the clearing above.
                try {
                    binding.svgaEffect.showEffect(URL(it), null)
                } catch (_: Throwable) {
                }
            }
        } else if (!extra?.zalvonor_effect_img.isNullOrBlank()) {
            extra?.zalvonor_effect_img?.let {
                ImageLoader.loadUrl(binding.ivBadge8, it)
            }
        } else if (!gift.icon_url.isNullOrBlank()) {
            gift.icon_url?.let {
                ImageLoader.loadUrl(binding.ivBadge8, it)
            }
        } else {
            binding.ivBadge8.setImageDrawable(null)
        }
    }
}
