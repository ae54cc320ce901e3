/*
 * Shows and drives the cat tab of a CP space: a pet animation with its name and face value,
 * feeding buttons, couple relation stats, and a weekly magic level with progress and next-level
 * rewards. setUiData supplies the two member ids, and it must run before the view is created
 * because initView and initData read them. onCreate starts collectors on five view-model flows,
 * and onCreateView asks the view model to load the matching data. Each flow emission is drawn into
 * the binding by one show method. Clicks open dialogs or web routes, or send feed requests whose
 * success reloads pet, magic and feed data, while a CatMagicRefreshEvent reloads magic data alone.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.dpToPxInt
import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.cydanix.core.common.data.live.LevelInfo
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.CPSpaceCatNameEditDialog
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log6.LogFacade
import app.event.bus.EventBusProxy
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.session.AuthSession
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.h5.H5UrlProvider
import app.image2.ImageLoader
import app.task3.Threads
import events.CatMagicRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabCpSpaceCatFragment : BaseFragment() {
    private val TAG = "TabCpSpaceCatFragment"

    /**
     * Kept across view re-creation: it is inflated only when null, so initView and its click
     * listeners are set up once per fragment instance, while initData runs on every onCreateView.
     */
    var mBinding: FragmentTabCpSpaceCatBinding? = null
    val mViewModel: CpSpaceCatViewModel by activityViewModels()
    /**
     * Latest pet info from the petInfo flow. The emoji and skin click handlers and showBackground
     * read it, so they do nothing until the first emission arrives.
     */
    var mPetInfo: SpinePetInfo? = null
    /**
     * memberId and otherId are the two members of the CP space. Every load call, route URL and
     * isSelf check uses both, and each may be null.
     */
    var memberId: String? = null
    var otherId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so the subscriber lives for the
        // whole fragment and not just its view.
        EventBusProxy.register(this)
        // Collectors are started on the fragment lifecycle, not the view lifecycle. This works
        // because mBinding outlives the view, and each show method tolerates a null binding.
        observerFlowData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentTabCpSpaceCatBinding.inflate(inflater, container, false)
            initView()
        }

        // Runs after the first-time setup, so a re-created view still triggers a fresh load of all
        // five data sets.
        initData()

        return mBinding?.root
    }

    private fun initData() {
        mViewModel.loadPetInfo(memberId, otherId)
        mViewModel.loadMembers(memberId, otherId)
        mViewModel.loadCpRelation(memberId, otherId)
        mViewModel.loadFeedInfo(memberId, otherId)
        mViewModel.loadMagicInfo(memberId, otherId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // The binding is released only here, so the spine view lives until the fragment itself is
        // destroyed.
        mBinding?.spineView?.release()
        catMagicAnimator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCatMagicRefresh(event: CatMagicRefreshEvent) {
        // Reloads only the magic info; the new value reaches showCatMagicInfo through the
        // magicInfo flow collector.
        mViewModel.loadMagicInfo(memberId, otherId)
    }


    /**
     * Stores the ids only and triggers no load. Calls made after onCreateView take effect on the
     * next initData or event.
     */
    fun setUiData(memberId: String?, otherId: String?) {
        this.memberId = memberId
        this.otherId = otherId
    }


    private fun initView() {
        val binding = this.mBinding ?: return
        //size
        binding.spineView.setSize(230.dpToPxInt(), 180.dpToPxInt(), 300.dpToPxInt())
        // Visibility is decided once, from isSelf at setup time. The name edit, the feed buttons
        // and layoutContainer2 are offered only when the current user is one of the pair, and
        // layoutContainer2 keeps its space when hidden because it is set INVISIBLE.
        binding.imageView7.visibility = if (isSelf()) View.VISIBLE else View.GONE
        binding.textView17.visibility = if (isSelf()) View.VISIBLE else View.GONE
        binding.textView13.visibility = if (isSelf()) View.VISIBLE else View.GONE
        binding.layoutContainer2.visibility = if (isSelf()) View.VISIBLE else View.INVISIBLE
        binding.imageView13.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 仅消费点击事件，不做处理
            }
        })
        binding.textView24.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val uid = AuthSession.getUserId()
                // As a member of the pair, the target is the partner: a user equal to memberId
                // gets otherId, and any other user gets memberId. A visitor always targets
                // memberId. is_visitor is 2 for a member and 1 for a visitor.
                val targetUid = if (isSelf()) {
                    if (uid == memberId) otherId else memberId
                } else {
                    memberId
                }
                Router.buildRoute("/webview")
                    .addParameter("show_title_bar", false)
                    .addParameter(
                        "url",
                        H5UrlProvider.instance.zenraRioUrl + "?target_id=${targetUid}&is_visitor=${if (isSelf()) 2 else 1}"
                    )
                    .build()
            }
        })
        //名字
        binding.imageView7.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                // The dialog receives the pet info held by the view model at click time, which may
                // be null if nothing has loaded yet.
                NavigatorHolder.showDialog(CPSpaceCatNameEditDialog().apply {
                    bindData(
                        mViewModel.petInfo.value,
                        this@TabCpSpaceCatFragment.memberId,
                        this@TabCpSpaceCatFragment.otherId
                    )
                })
            }
        })
        //喂食
        binding.textView13.setOnClickListener(View.OnClickListener {
            // The value passed here selects the feed config in feedCat: 1 picks the single feed
            // and 10 the multi feed.
            feedCat(1)
        })
        //多次体力投喂
        binding.textView17.setOnClickListener(View.OnClickListener {
            feedCat(10)
        })
        //表情
        binding.layoutContainer7.setOnClickListener(View.OnClickListener {
            // Nothing happens until the petInfo flow has delivered a non-null value.
            mPetInfo?.let {
                mViewModel.openSelectPigActionDialog(it)
            }
        })
        //皮肤
        binding.layoutContainer8.setOnClickListener(View.OnClickListener {
            mPetInfo?.let {
                mViewModel.openSkinListDialog(it)
            }
        })
        //背包
        binding.layoutContainer9.setOnClickListener(View.OnClickListener {
            mViewModel.openShopDialog()
        })
        //魔法兑换
        binding.textView11.setOnClickListener(View.OnClickListener {
            mViewModel.openMagicExchangeDialog(memberId,otherId)
        })
        binding.textView4.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/webview_dialog")
                    .addParameter(
                        "url",
                        H5UrlProvider.instance.cpDiaryShopUrl + "?member_id=${memberId}&target_id=${otherId}&urlTab=2"
                    )
                    .build()
            }
        })
    }

    private fun isSelf(): Boolean {
        // True when the logged-in user is either member. The user id is read again on each call,
        // so the result can change if the session changes.
        return memberId == AuthSession.getUserId() || otherId == AuthSession.getUserId()
    }


    private fun observerFlowData() {
        lifecycleScope.launch {
            // The block is cancelled on STOP and relaunched on START. StateFlow-like sources
            // re-deliver their current value, so the UI is redrawn after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished block when a newer value arrives.
                    // mPetInfo is set before rendering so that click handlers see the same value
                    // that is shown.
                    mViewModel.petInfo.collectLatest {
                        mPetInfo = it
                        showViewWithSpineInfo(it)
                    }
                }
                launch {
                    // showBackground also reads mPetInfo, so a config that arrives before the
                    // first pet info draws no background until the config emits again.
                    mViewModel.petConfig.collectLatest {
                        showBackground(it)
                    }
                }
                launch {
                    mViewModel.cpRelation.collectLatest {
                        showCpRelationInfo(it)
                    }
                }
                launch {
                    mViewModel.feedInfo.collectLatest {
                        showFeedInfo(it)
                    }
                }
                launch {
                    mViewModel.magicInfo.collectLatest {
                        showCatMagicInfo(it)
                    }
                }
            }
        }
    }

    /**
     * Takes a centred box 5/16 of the source size, shifted up by height/15. For a 320×320 bitmap
     * the target is 100×100, offsetX = (320−100)/2 = 110, and offsetY = 110 − 21 = 89, giving the
     * source rect (110,89)-(210,189).
     */
    private fun cropCatAvatarBitmap(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height

        val targetWidth = width * 5 / 16
        val targetHeight = height * 5 / 16

        val offsetX = (width - targetWidth) / 2
        val offsetY = (height - targetHeight) / 2 - height / 15

        // The first copy keeps the source config. Only the second bitmap below is forced to
        // ARGB_8888.
        val croppedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, originalBitmap.config)
        val canvas = Canvas(croppedBitmap)
        val srcRect = Rect(offsetX, offsetY, offsetX + targetWidth, offsetY + targetHeight)
        val dstRect = Rect(0, 0, targetWidth, targetHeight)
        canvas.drawBitmap(originalBitmap, srcRect, dstRect, null)

        val circularBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas1 = Canvas(circularBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat())
        // An opaque rect is drawn first so that the SRC_IN pass keeps the cropped pixels wherever
        // that rect covered the canvas.
        canvas1.drawRect(rectF, paint)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        canvas1.drawBitmap(croppedBitmap, 0f, 0f, paint)

        return circularBitmap
    }

    fun showViewWithSpineInfo(info: SpinePetInfo?) {
        // The start callback is replaced on every emission. Its text update is posted through
        // Threads.runOnMainDelayed and goes through mBinding again, so nothing is written if the
        // binding is gone.
        mBinding?.spineView?.bindData(info?.pet, dARK_OVERLAY = true)
        mBinding?.spineView?.onAnimationStartAction = {
            LogFacade.info(
                TAG,
                "onAnimationStartAction::${it}" + ",content:${it?.content}"
            )
            Threads.runOnMainDelayed {
                mBinding?.textView?.text = it?.content
            }
        }
        mBinding?.run {
            textView3.text = info?.pet?.nick_name
            // Face value falls back to 0 when the pet or its value is null.
            textView2.text = "颜值：${info?.pet?.face_value ?: 0}"
            // The bitmap load needs a context, so no avatar is loaded while the fragment is
            // detached. A null bitmap is ignored.
            context?.let { ctx ->
                ImageLoader.loadUrlBitmap(
                    ctx,
                    info?.pet?.thumbnail_image_url
                ) { bitmap ->
                    bitmap?.let {
                        LogFacade.info(TAG, "cropCatAvatarBitmap::start::${it == null}")
                        val result: Bitmap? = cropCatAvatarBitmap(it)
                        if (result != null) {
                            LogFacade.info(TAG, "cropCatAvatarBitmap::result:${result == null}")
                            imageView5.setImageBitmap(result)
                        }
                    }
                }
            }
        }
    }


    /**
     * One shake animator at a time: startCatMagicAnimate cancels the previous one, and onDestroy
     * cancels the last one.
     */
    private var catMagicAnimator: ObjectAnimator? = null
    fun showCatMagicInfo(info: CpSpaceCatMagicInfo) {
        mBinding?.run {
            // The next-round count is interpolated as is, so a null shows as the text null.
            textView12.text = "明日可解锁魔法机会：${info.next_round_draw_times}次"
            val thisRoundTotalDrawTimes = info.this_round_total_draw_times ?: 0
            textView8.text =
                if (thisRoundTotalDrawTimes > 999) "999+" else thisRoundTotalDrawTimes.toString()
            textView8.visibility =
                if (thisRoundTotalDrawTimes > 0) View.VISIBLE else View.GONE
            startCatMagicAnimate(thisRoundTotalDrawTimes)
            val currentScore = info.this_round_pool_score ?: 0
            val levelInfoList =
                info.level_info?.let {
                    // Levels are sorted ascending by need_score, with null treated as 0, so the
                    // scan below can stop at the first level it cannot reach.
                    it.sortedWith { o1, o2 ->
                        (o1.need_score ?: 0).compareTo(o2.need_score ?: 0)
                    }
                }

            // 找到当前分数已达到的最高等级
            var findIndex = -1
            if (levelInfoList != null) {
                for (index in 0 until (levelInfoList.size)) {
                    val levelInfo = levelInfoList[index]
                    LogFacade.info(
                        "showCatMagicInfo",
                        "levelInfoList::${levelInfo.level_name},need_score::${levelInfo.need_score}" +
                                ",currentScore::${currentScore}" +
                                ",index::$index"
                    )
                    // findIndex ends at the last level whose need_score is at most the score. With
                    // levels 0/100/300 and a score of 150, findIndex is 1.
                    if ((levelInfo.need_score ?: 0) > currentScore) {
                        break
                    } else {
                        LogFacade.info("showCatMagicInfo", "find findIndex::$index")
                        findIndex = index
                    }
                }
            }
            LogFacade.info("showCatMagicInfo", "findIndex::$findIndex")

            val currentLevelInfo: LevelInfo?
            val nextLevelInfo: LevelInfo?
            if (findIndex != -1) {
                currentLevelInfo = levelInfoList?.get(if (findIndex < 0) 0 else findIndex)
                LogFacade.info("showCatMagicInfo", "currentLevelInfo::$currentLevelInfo")
                nextLevelInfo =
                    levelInfoList?.get(
                        // 如果已经是最后一个等级，则下一个等级就是当前等级
                        if (findIndex + 1 > (levelInfoList.size - 1)) {
                            levelInfoList.size - 1
                        } else {
                            findIndex + 1
                        }
                    )
                LogFacade.info("showCatMagicInfo", "nextLevelInfo::$nextLevelInfo")
            } else {
                currentLevelInfo = null
                // If no level is reached, there is no current level (its need_score counts as 0)
                // and progress is measured toward the first level.
                nextLevelInfo =
                    levelInfoList?.getOrNull(0)
            }
            textView9.text =
                "本周魔法等级：${currentLevelInfo?.level_name ?: ""}"
            LogFacade.info("showCatMagicInfo", "nextLevelInfo::$nextLevelInfo")
            val needScoreCurrentLevel = currentLevelInfo?.need_score ?: 0
            val needScore = nextLevelInfo?.need_score ?: 0
            val progress =
                (currentScore - needScoreCurrentLevel)
            val max =
                (needScore - needScoreCurrentLevel)
            // Integer math: with current 100, next 300 and a score of 150, progress = 50, max =
            // 200 and rate = 25, shown as 50/200（25%）. A zero span yields 0 instead of a division
            // by zero.
            val progressRate = if (max == 0) 0 else (progress * 100 / max)
            // Also true when both are null, that is, when level_info is null or empty, so such
            // data shows Max.
            val isMax =  (nextLevelInfo?.need_score == currentLevelInfo?.need_score)
            textView10.text =
                if (isMax) "Max" else "${progress}/$max（${progressRate}%）"

            //进度条
            imageView12.post {
                val allWidth = imageView12.width - 8.dpToPxInt()
                val progressWidth = progressRate * allWidth / 100
                LogFacade.info(TAG, "progressWidth::$progressWidth,allWidth::$allWidth")
                val layoutParams = view2.layoutParams
                layoutParams.width = if(isMax) ViewGroup.LayoutParams.MATCH_PARENT else progressWidth
                view2.layoutParams = layoutParams
                view2.setBackgroundResource(
                   getLevelProgressResource(currentLevelInfo?.level_id ?: 0)
                )
            }
            //下一等级
            if (isMax) {
                imageView8.visibility = View.GONE
                frameLayout1.visibility = View.GONE
            } else {
                // One reward uses the single-slot layout (layoutContainer4), two rewards use the
                // two-slot layout (layoutContainer3), and any other count hides the next-level
                // area.
                when (nextLevelInfo?.rewards?.size ?: 0) {
                    1 -> {
                        imageView8.visibility = View.VISIBLE
                        frameLayout1.visibility = View.VISIBLE
                        layoutContainer3.visibility = View.GONE
                        layoutContainer4.visibility = View.VISIBLE
                        nextLevelInfo?.rewards?.get(0)?.let {
                            ImageLoader.loadUrl(imageView11, it.pic)
                            textView7.text = it.num_text
                        }
                    }
                    2 -> {
                        imageView8.visibility = View.VISIBLE
                        frameLayout1.visibility = View.VISIBLE
                        layoutContainer3.visibility = View.VISIBLE
                        layoutContainer4.visibility = View.GONE

                        nextLevelInfo?.rewards?.get(0)?.let {
                            ImageLoader.loadUrl(imageView9, it.pic)
                            textView5.text = it.num_text
                        }
                        nextLevelInfo?.rewards?.get(1)?.let {
                            ImageLoader.loadUrl(imageView10, it.pic)
                            textView6.text = it.num_text
                        }
                    }
                    else -> {
                        imageView8.visibility = View.GONE
                        frameLayout1.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun startCatMagicAnimate(thisRoundTotalDrawTimes: Int?) {
        catMagicAnimator?.cancel()
        // The old animator is cancelled even when no new one starts, so a count of zero stops the
        // shake.
        if ((thisRoundTotalDrawTimes ?: 0) <= 0) return
        mBinding?.run {
            val frameLayout1 = frameLayout2
            // Nine keyframes over 2000 ms give eight 250 ms segments: 1750 ms of swinging between
            // ±10 degrees, then a 250 ms rest at 0 before the restart.
            catMagicAnimator = ObjectAnimator.ofFloat(
                frameLayout1,
                "rotation",
                0f, -10f, 10f, -10f, 10f, -10f, 10f, 0f, 0f
            ).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }

        }
    }

    fun showBackground(config: SpinePetConfig?) {
        // Only items currently worn are considered. Each one is matched to a config setting by
        // dress_id.
        val ids = mPetInfo?.pet?.dress_package?.filter { it.dressing == true }
        val bgCfg = ids?.mapNotNull { dress ->
            config?.setting?.find { it.dress_id == dress.dress_id }
        }?.lastOrNull { it.category == 0 }

        bgCfg?.bg?.let { url ->
            ImageLoader.loadUrl(mBinding?.imageView4, url, ResourceIds.bg_cp_space_cat_default)
        }
    }


    fun feedCat(type: Int) {
        val petId = mViewModel.petInfo.value?.pet?.pet_id
        val minId = mViewModel.petInfo.value?.pet?.min_parent_user?.base?.id
        val maxId = mViewModel.petInfo.value?.pet?.max_parent_user?.base?.id

        val feedInfo = mViewModel.feedInfo.value
        // Selects the config by type: 1 single, 10 multi, 100 the 100-feed config, and anything
        // else falls back to the single config.
        val feedConfig = when (type) {
            1 -> feedInfo?.feed_one_config
            10 -> feedInfo?.feed_multi_config
            100 -> feedInfo?.feed_multi_100_config
            else -> feedInfo?.feed_one_config
        }

        val feedType = feedConfig?.type
        // While free_times is positive, cost type 3 is sent instead of the config's own cost type.
        val costType = if ((feedConfig?.free_times ?: 0) > 0) 3 else feedConfig?.cost_type
        val price = feedConfig?.price
        mViewModel.requestFeed(petId, minId, maxId, feedType, costType, price) {
            // The callback's boolean marks success. On failure, nothing is refreshed and no
            // animation is shown.
            if (it) {
                showPetFaceAddAnimation(feedConfig?.add_face_value)
                mViewModel.refreshPetInfo(
                    memberId,
                    otherId, if (type == 1) 2 else 3
                )
                mViewModel.loadMagicInfo(memberId, otherId)
                mViewModel.loadFeedInfo(memberId, otherId)
            }
        }
    }
    fun showFeedInfo(info: CpSpaceFeedInfo) {
        mBinding?.run {
            // The piglet count caps at 999999+.
            val count = info?.my_piglet ?: 0
            textView26.text =
                if (count > 999999) "999999+" else count.toString()
            //单个喂食
            val one = info.feed_one_config
            textView18.text =
                if ((one?.free_times ?: 0) > 0) "免费" else (one?.price
                    ?: 0).toString()
            if ((one?.free_times ?: 0) > 0) {
                textView18.setCompoundDrawables(null, null, null, null)
                textView21.visibility = View.VISIBLE
                textView21.text = "x" + (one?.free_times ?: 0)
            } else {
                val drawable = resources.getDrawable(getPigletResource())
                // setCompoundDrawables draws using the drawable's own bounds, so they are set
                // first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置图标大小
                textView18.setCompoundDrawables(drawable, null, null, null)
                textView21.visibility = View.GONE
            }
            //10次喂食
            val multi = info.feed_multi_config
            textView19.text =
                if ((multi?.free_times ?: 0) > 0) "免费" else (multi?.price
                    ?: 0).toString()
            if ((multi?.free_times ?: 0) > 0) {
                textView19.setCompoundDrawables(null, null, null, null)
                textView22.visibility = View.VISIBLE
                textView22.text = "x" + (multi?.free_times ?: 0)
            } else {
                val drawable = resources.getDrawable(getPigletResource())
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置图标大小
                textView19.setCompoundDrawables(drawable, null, null, null)
                textView22.visibility = View.GONE
            }
            //100次喂食
            val multi100 = info.feed_multi_100_config
            textView20.text =
                if ((multi100?.free_times ?: 0) > 0) "免费" else (multi100?.price
                    ?: 0).toString()
            if ((multi100?.free_times ?: 0) > 0) {
                textView20.setCompoundDrawables(null, null, null, null)
                textView23.visibility = View.VISIBLE
                textView23.text = "x" + (multi100?.free_times ?: 0)
            } else {
                val drawable = resources.getDrawable(getPigletResource())
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置图标大小
                textView20.setCompoundDrawables(drawable, null, null, null)
                textView23.visibility = View.GONE
            }
        }
    }

    private fun getPigletResource(): Int {
        // The alternate piglet icon is used only when the app's package name equals the configured
        // sdkConfig value.
        return if (AppGlobals.appContext.packageName == MarketConfig.instance.packageConfig.sdkConfig) {
            ResourceIds.ic_piglet_alt
        } else {
            ResourceIds.ic_piglet
        }
    }

    private fun getLevelProgressResource(levelId: Int): Int {
        // Level ids 0 to 4 have their own progress background. Any other id reuses the level 0
        // one.
        return when (levelId) {
            0 -> ResourceIds.bg_cat_magic_progress_lv0
            1 -> ResourceIds.bg_cat_magic_progress_lv1
            2 -> ResourceIds.bg_cat_magic_progress_lv2
            3 -> ResourceIds.bg_cat_magic_progress_lv3
            4 -> ResourceIds.bg_cat_magic_progress_lv4
            else -> ResourceIds.bg_cat_magic_progress_lv0
        }
    }


    fun showCpRelationInfo(info: CPSpaceCatCPRelation?) {
        mBinding?.run {
            textView28.text = "在一起${info?.has_been_day ?: 0}天"
            textView25.text = "${info?.intimacy_score ?: 0}亲密度"
            // textView24 is also the view whose click opens the web page in initView, so this text
            // sits on a clickable view.
            textView24.text = "${info?.intimacy_score_7days ?: 0}"
        }
    }

    private fun showPetFaceAddAnimation(add_face_value: Int?) {
        // Guards against a feed callback that arrives after the fragment is detached.
        if (!isAdded || context == null) return
        mBinding?.run {
            strokeTextView.visibility = View.VISIBLE
            strokeTextView.text = "颜值+${add_face_value ?: 0}"
            // 设置文本颜色和描边颜色
            strokeTextView.setTextColor(Color.parseColor("#FFE100"))
            strokeTextView.setTextSize(14f)
            strokeTextView.setStrokeColor(Color.parseColor("#CD4D00"))  // 描边颜色
            strokeTextView.setStrokeWidth(3)          // 描边宽度

            // Floats the label 50 pixels up over 1500 ms. Every run starts again from translationY
            // 0, because the start value is given explicitly.
            val moveUpAndDown = ObjectAnimator.ofFloat(strokeTextView, "translationY", 0f, -50f).apply {
                duration = 1500 // 动画持续时间 1.5秒
            }
            // 执行动画
            moveUpAndDown.start()
            moveUpAndDown.addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Hides the label when the float ends. It keeps its raised translation until
                    // the next run resets it.
                    strokeTextView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

        }


    }

}
