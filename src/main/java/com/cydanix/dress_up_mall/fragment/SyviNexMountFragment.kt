/*
 * Shows a two-column grid of mounts, with a header that previews the mount in use through its
 * avatar, images and effect video. The page type from newInstance picks the mall or mine layout
 * and which presenter call loadData makes. List results and dress, take-off and buy outcomes
 * arrive through the MountView callbacks. showMountList then marks the selected item, binds the
 * header and feeds the adapter. The effect video plays only between onResume and onPause, and the
 * binding is kept across view recreation.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.gift.GiftActionListener
import app.gift.MountView
import app.gift.download2.GiftDownloadManager
import app.gift.mount.MountPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.task3.Threads
import app.util7.DateUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dress_up_mall.adapter.SyviNexMountAdapter
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.dress_up_mall.event.EventUpdateMount
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexMountFragment : BaseFragment(), MountView {

    /**
     * The mount currently bound in the header, replayed by onResume. It is null when the header
     * was bound with a gift that has no mount.
     */
    private var showedMount      : Gift? = null
    /**
     * True only between onResume and onPause. While it is false, playMount returns at once.
     */
    private var pageShowed       : Boolean = false
    /**
     * Stays -1 until onCreate reads the argument. With neither page value, loadData does nothing
     * and initView takes the mine layout.
     */
    private var pageType         : Int = -1
    private var mAdapter         : SyviNexMountAdapter? = null
    /**
     * Kept after the view is destroyed, so onCreateView reuses it instead of inflating again.
     */
    private var mBinding         : SyviNexRecyclerFragmentBinding? = null
    private var mPresenter       : GiftActionListener? = null

    private fun bindAvatar() {
        mBinding?.header?.apply {
            val context = this.avatarView.context
            this.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
            // The svga path comes from the session user's brand svga_name, which may be null.
            val svgaName = AuthSession.getInstance().user.brand?.svga_name
            val svgaPath = GiftResUtil.getSvgaFilePath(context, svgaName)
            this.avatarView.showAvatarWithPath(AuthSession.getInstance().user.avatar, svgaPath)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(mount: Gift) {
        mBinding?.header?.apply {
            // Only the mall page raises the inner layout to 158dp.
            if (pageType == PAGE_TYPE_MALL) {
                this.innerLayout.run {
                    val params = layoutParams
                    params.height = 158.dpToPx()
                    layoutParams = params
                }
            }
            bindAvatar()
            // Gifts of mountCategory take their expiry from package_gift_expire, others from
            // mount.expired_at. A missing mount gives -1, which hides the expiry text.
            val expiredTime = if (mount.category == Gift.mountCategory) {
                mount.package_gift_expire
            } else {
                mount.mount?.expired_at ?: -1L
            }
            if (pageType == PAGE_TYPE_MINE && expiredTime > 0) {
                // The stored value is multiplied by 1000 before formatting, so 5 becomes 5000.
                val expiredText = DateUtils.formatTimestamp(expiredTime * 1000)
                this.subText.text = "有效期至 $expiredText"
                this.subText.visibility = View.VISIBLE
            } else {
                this.subText.visibility = View.GONE
            }
            if (null != mount.mount) {
                // When mount_effect_bg is null this block is skipped, and firstImage keeps
                // whatever state it had before.
                mount.mount?.mount_effect_bg?.let { effectBg ->
                    if (!effectBg.isNullish()) {
                        firstImage.visibility = View.VISIBLE
                        ImageLoader.loadUrl(firstImage, effectBg)
                    } else {
                        firstImage.setImageBitmap(null)
                        firstImage.visibility = View.GONE
                    }
                }
                secondImage.apply {
                    ImageLoader.loadUrl(this, mount.icon_url)
                    this.visibility = View.VISIBLE
                }
                // Set before playMount so that onResume can replay this mount later.
                showedMount = mount
                playMount(mount)
            } else {
                // A gift without a mount clears the header and drops the replay target.
                showedMount = null
                secondImage.visibility = View.GONE
                videoView.visibility = View.GONE
                firstImage.visibility = View.GONE
            }
        }
    }

    /**
     * Marks each item's selected flag from is_using, and if several are in use the last one wins.
     * The header gets a copy, or a blank Gift() when the list is null or nothing is in use.
     */
    private fun buildHeader(mountList: List<Gift>?) {
        var usedMount: Gift = Gift()
        if (null != mountList) {
            for (item in mountList) {
                if (item.mount?.is_using == true) {
                    item.selected = true
                    usedMount = item.copy()
                } else {
                    item.selected = false
                }
            }
        }
        bindHeader(usedMount)
    }

    private fun checkEmpty(data: List<Gift>?) {
        mBinding?.apply {
            if (data.isNullOrEmpty()) {
                emptyText.makeVisible()
                recyclerView.gone()
            } else {
                emptyText.gone()
                recyclerView.makeVisible()
            }
        }
    }

    /**
     * Runs once per inflated binding. setImmersive is called before the early return on a missing
     * context.
     */
    private fun initView() {
        setImmersive(true)
        val context = context ?: return
        mBinding?.apply {
            if (pageType == PAGE_TYPE_MALL) {
                // MOUNT_BG keeps a 360:274 ratio on the mall page and 360:306 on the mine page.
                ConstraintSet().apply {
                    clone(root)
                    setDimensionRatio(R.id.MOUNT_BG, "360:274")
                    applyTo(root)
                }
                ImageLoader.loadDrawable(backgroundImage, R.drawable.mall_bg)
            } else {
                ConstraintSet().apply {
                    clone(mBinding?.root)
                    setDimensionRatio(R.id.MOUNT_BG, "360:306")
                    applyTo(mBinding?.root)
                }
                ImageLoader.loadDrawable(backgroundImage, R.drawable.mine_bg)
            }
            // Puts the header below the status bar with a top margin of status bar height plus
            // 98dp.
            val layoutParams = this.header.innerLayout.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(
                    0, StatusBarUtils.getStatusBarHeight(context) + 98.dpToPx(), 0, 0
                )
            }?.also { params ->
                header.innerLayout.layoutParams = params
            }
            mAdapter = SyviNexMountAdapter(pageType == PAGE_TYPE_MALL)
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            // Each grid cell gets a 10dp top gap and no other offsets.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.let {
                        it.left = 0
                        it.right = 0
                        it.bottom = 0
                        it.top = 10.dpToPx()
                    }
                }
            })
            recyclerView.adapter = mAdapter
            // The first lambda refreshes and the second loads more. Load more is switched off just
            // below.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            refreshLayout.setLoadMoreEnable(false)
            // Click types from the adapter: 1 dress up, 2 preview, 3 show in header, 4 buy
            mAdapter?.setClickListener { clickType, pos, data ->
                when (clickType) {
                    1 -> {
                        mPresenter?.onGiftSend(data, pos)
                    }

                    2 -> {
                        mPresenter?.onGiftPreview(data, pos)
                    }

                    // Type 3 only changes the header preview locally and makes no presenter call.
                    3 -> {
                        bindHeader(data)
                    }

                    4 -> {
                        mPresenter?.onGiftSelected(data)
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * The refresh flag is passed through unchanged. A pageType other than the two constants loads
     * nothing.
     */
    private fun loadData(refresh: Boolean) {
        when (pageType) {
            PAGE_TYPE_MALL -> {
                mPresenter?.onLoadingShown(refresh)
            }

            PAGE_TYPE_MINE -> {
                mPresenter?.onBalanceChanged(refresh)
            }
        }
    }

    /**
     * Picks the id used to look up the effect resource. For example, display_id 7 gives 7, while
     * display_id 0 with id 15 gives 15, and a null id gives 0.
     */
    private val Gift.effectGiftId: Int
        get() {
            return if (this.display_id > 0) {
                display_id
            } else {
                id ?: 0
            }
        }

    /**
     * Stops any running video, then plays the local effect file for the mount. If the file is
     * absent, it shows the static icon and requests a download instead. When playback ends, it
     * calls itself again 100ms later with sound off, so only the first run is audible. This
     * repeats until onPause clears pageShowed.
     */
    private fun playMount(
        mount: Gift,
        withSound: Boolean = true,
        looping: Boolean = false,
    ) {
        if (!pageShowed) {
            return
        }
        val effectId = mount.effectGiftId
        mBinding?.header?.apply {
            videoView.stop()
            LogFacade.info(
                "SyviNexMountFragment",
                "playMount: ${mount.id}, display_id:${mount.display_id}, effectId:$effectId, ${mount.name}"
            )
            val path = GiftDownloadManager.getDownloader().getResPath(effectId.toString())
            val validPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, path)
            // With no local file, the static icon stands in, and the download request is made on
            // every attempt.
            if (validPath.isNullish()) {
                videoView.visibility = View.GONE
                secondImage.visibility = View.VISIBLE
                GiftDownloadManager.getDownloader().downSingleGiftResById(effectId.toString(), true)
                return
            }
            videoView.setLooping(looping)
            if (withSound) {
                videoView.resumeVolume()
            } else {
                videoView.mute()
            }
            // The visibility swap happens only after setVideoFromUri, so the icon stays visible
            // until the video source is set.
            lifecycleScope.launchSafe {
                videoView.setVideoFromUri(AppGlobals.appContext, Uri.parse(validPath))
                videoView.setOnVideoEndedListener {
                    Threads.runOnMainDelayed(100) {
                        playMount(
                            mount, false
                        )
                    }
                    LogFacade.info("SyviNexMountFragment", "循环结束")
                }
                videoView.visibility = View.VISIBLE
                secondImage.visibility = View.GONE
            }

        }
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    // ---- LifeCycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's lifetime, from onCreate to onDestroy, not the lifetime
        // of the view.
        EventBusProxy.register(this)
        mPresenter = MountPresenter(this)
        pageType = arguments?.getInt(PAGE_TYPE, -1) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated with a kept binding, initialisation and loading are skipped
        // and only the avatar is refreshed.
        val binding = mBinding
        if (null == binding) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
            loadData(true)
        } else {
            bindAvatar()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // The video is released here rather than when the view is destroyed, because the binding
        // outlives the view.
        mBinding?.header?.videoView?.release()
    }

    override fun onResume() {
        super.onResume()
        pageShowed = true
        showedMount?.let {
            playMount(it)
        }
    }

    override fun onPause() {
        super.onPause()
        pageShowed = false
        mBinding?.header?.videoView?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // ---- event bus ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvatar(event: EventUpdateAvatar) {
        bindAvatar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMount(event: EventUpdateMount) {
        // Any mount change posted on the bus triggers a full refresh of this page.
        loadData(true)
    }

    // ---- MountView impl ----

    override fun showMountList(
        mountList: List<Gift>?, refresh: Boolean
    ) {
        // The header is built first so the selected flags are set before the adapter receives the
        // list.
        buildHeader(mountList)
        mAdapter?.addGifts(mountList, refresh)
        stopRefreshOrLoadMore()
        checkEmpty(mountList)
    }

    /**
     * A failed load is shown as an empty list. refresh is forced to true so the adapter drops its
     * old items, whatever the caller passed.
     */
    override fun showLoadFailed(refresh: Boolean) {
        val list = mutableListOf<Gift>()
        buildHeader(list)
        mAdapter?.addGifts(list, true)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    /**
     * Selects the worn item, previews it, reloads the list and broadcasts EventUpdateMount.
     */
    override fun syviNexSuccess(
        data: Gift?, pos: Int
    ) {
        app.common3.ToastUtils.showText("佩戴成功")
        mAdapter?.selectItem(pos)
        data?.let { bindHeader(it) }
        loadData(true)
        EventBusProxy.post(EventUpdateMount())
    }

    override fun syviNexFail(pos: Int) {
        app.common3.ToastUtils.showText("佩戴失败")
    }

    /**
     * Hides the header media without clearing showedMount. showedMount changes only when the
     * reload's result reaches bindHeader.
     */
    override fun takeOffSuccess(pos: Int) {
        app.common3.ToastUtils.showText("摘下成功")
        loadData(true)
        mBinding?.header?.let {
            it.firstImage.visibility = View.GONE
            it.secondImage.visibility = View.GONE
            it.videoView.visibility = View.GONE
            it.videoView.stop()
        }
        EventBusProxy.post(EventUpdateMount())
    }

    override fun takeOffFail(pos: Int) {
        app.common3.ToastUtils.showText("摘下失败")
    }

    override fun buyMountSuccess(msg: String?) {
        app.common3.ToastUtils.showText(msg)
    }

    override fun buyMountFailed(msg: String?) {
        app.common3.ToastUtils.showText(msg)
    }

    companion object {

        const val PAGE_TYPE        = "page_type"
        const val PAGE_TYPE_MALL = 0
        const val PAGE_TYPE_MINE = 1

        /**
         * The page type is stored in the arguments, which onCreate reads back.
         */
        fun newInstance(pageType: Int): SyviNexMountFragment {
            val fragment = SyviNexMountFragment()
            fragment.arguments = Bundle().apply {
                putInt(PAGE_TYPE, pageType)
            }
            return fragment
        }

    }

}
