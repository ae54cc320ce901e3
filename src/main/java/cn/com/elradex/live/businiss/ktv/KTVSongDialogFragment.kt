/*
 * Shows the KTV song picker as a bottom sheet with a recommendation tab and a K歌 selected-songs
 * tab, and keeps their lists and tab titles in step. onCreateView builds the tabs once through
 * setupView. Each tab fragment is wired to a ListListener as the pager creates it, so song counts
 * and mode changes flow back into this dialog. onStart sizes the sheet to its content, then calls
 * refreshData with the constructor values, which passes the scene and role to the child fragments
 * and reloads them after a short delay. In listen mode a bottom bar shows the current song, and a
 * host can stop it through a confirmation dialog that calls the song service.
 */
package cn.com.elradex.live.businiss.ktv

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.live.core.room.module.ktv.api.KtvSongService
import com.fennevik.ktv.KtvConfig
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.bean.VideoKtvProgram
import cn.com.elradex.live.businiss.view.scaletablayout.ScaleTabLayout
import cn.com.elradex.live.businiss.view.scaletablayout.TabLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as ClickTrackEvent
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder
import app.common.request.ApiErrorHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * KTV歌曲选择对话框，包含推荐歌曲和K歌列表两个tab
 */
class KTVSongDialogFragment(private val mContext: Context, val sceneId: String?, val role: String, private val type: Int, private val program: VideoKtvProgram?) : BottomSheetDialogFragment() {
    /**
     * Tab titles double as keys: indexOfTitle looks tabs up by these exact strings, and
     * updateTabTitle rebuilds the shown text from them.
     */
    private val recommendTitle = "推荐歌曲"
    private val kSongTitle = "K歌列表"
    private val listenTitle = "听歌列表"
    private var tabManager: TabLayoutManager? = null
    private var recommendFragment: SongRecommendListFragment? = null
    private var kSongFragment: SongSelectedListFragment? = null
    private var listenFragment: SongSelectedListFragment? = null
    private var rootView: View? = null
    /**
     * Last song count reported by a selected-list tab; refreshData reuses it when it rewrites a
     * tab title.
     */
    private var currentCount = 0
    /**
     * Created in setupView and null until the view is first built, so the stop request in
     * showCloseDialog is skipped before then.
     */
    private var repository: KtvSongService? = null
    /**
     * Taken from the dialog in onCreateDialog and configured in onStart.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val handler = Handler()
    /**
     * Tab positions stay -1 until setupView resolves them, so no created page matches before then.
     */
    private var recommendTabIndex = -1
    private var kSongTabIndex = -1
    private var listenTabIndex = -1
    private var closeDialog: CustomLiveVideoDialog? = null

    /**
     * Builds the view and tabs only on the first call and returns true; later calls keep the
     * existing rootView and return false, so fragments and listeners are not wired twice.
     */
    fun setupView(container: ViewGroup?): Boolean {
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.ktv_select_fragment, container)
            repository = KtvSongService.create(KtvConfig.apiConfig())
            tabManager = TabLayoutManager(mContext)
            tabManager?.addTitle(recommendTitle)
            tabManager?.addFragment(SongRecommendListFragment::class.java)
            tabManager?.addTitle(kSongTitle)
            tabManager?.addFragment(SongSelectedListFragment::class.java)
            // Indices are resolved after both titles are added, so they follow the order given to
            // addTitle.
            recommendTabIndex = tabManager?.indexOfTitle(recommendTitle) ?: -1
            kSongTabIndex = tabManager?.indexOfTitle(kSongTitle) ?: -1
            tabManager?.setTabLayoutMode("spread")
            tabManager?.setTextSizes(14f, 17f)
            // A limit of 2 keeps both pages alive, so the fragment references stored below stay
            // attached while the user switches tabs.
            tabManager?.setOffscreenPageLimit(2)

            tabManager?.setPageListener(object : TabLayoutManager.OnTabEventListener {
                // Called as the pager instantiates each page; the position decides the cast, so
                // the fragment classes added above must stay in the same order as their titles.
                override fun onFragmentCreated(fgt: Fragment, position: Int) {
                    if (position == recommendTabIndex) {
                        recommendFragment = fgt as SongRecommendListFragment
                        recommendFragment?.updateSource(sceneId, role)
                        recommendFragment?.setListener(object : ListListener {
                            override fun onDismiss() {
                            }

                            // When the recommendation list reports a mode change, the selected
                            // list for that mode is reloaded so it shows the change.
                            override fun onModeChanged(mode: String?, count: Int) {
                                if (mode == KtvConfig.singMode()) {
                                    kSongFragment?.reload(false)
                                } else if (mode == KtvConfig.listenMode()) {
                                    listenFragment?.reload(false)
                                }
                            }

                            override fun onCountChanged(count: Int) {
                            }

                        })
                    }
                    if (position == kSongTabIndex) {
                        kSongFragment = fgt as SongSelectedListFragment
                        kSongFragment?.setParams(sceneId, KtvConfig.singMode(), role)
                        kSongFragment?.setSongCountListener(object : ListListener {
                            // The selected-list page can close the whole sheet through this
                            // callback.
                            override fun onDismiss() {
                                dismissSelf()
                            }

                            override fun onModeChanged(mode: String?, count: Int) {
                            }

                            // For example, a count of 3 turns the tab text into K歌列表(3).
                            override fun onCountChanged(count: Int) {
                                currentCount = count
                                updateTabTitle(position, kSongTitle, count)
                            }
                        })
                    }
                    if (position == listenTabIndex) {
                        listenFragment = fgt as SongSelectedListFragment
                        listenFragment?.setParams(sceneId, KtvConfig.listenMode(), role)
                        listenFragment?.setSongCountListener(object : ListListener {
                            override fun onDismiss() {
                                dismissSelf()
                            }

                            override fun onModeChanged(mode: String?, count: Int) {
                            }

                            override fun onCountChanged(count: Int) {
                                currentCount = count
                                updateTabTitle(position, listenTitle, count)
                            }
                        })
                    }
                }

                // Opening the K歌 tab clears its dot marker.
                override fun onPageSelected(position: Int) {
                    if (position == recommendTabIndex) {
                    } else if (position == kSongTabIndex) {
                        tabManager?.setDotVisible(kSongTabIndex, false)
                    } else if (position == listenTabIndex) {
                        recommendFragment?.hideKeyboard()
                        listenFragment?.reload(false)
                    }
                }

            })
            val viewPager = rootView?.findViewById<ViewPager>(R.id.vp_group_bottom)
            val tabLayout = rootView?.findViewById<ScaleTabLayout>(R.id.stl_group_bottom)
            tabManager?.setup(childFragmentManager, viewPager, tabLayout)
            return true
        }
        return false
    }

    fun dismissSelf() {
        dismiss()
    }

    /**
     * Called from onStart with the constructor values, so each time the sheet starts it refreshes
     * the bottom bar, records a track event, selects the tab given by status and reloads the
     * lists.
     */
    fun refreshData(videoCallId: String?, role: String?, status: Int, ktvProgram: VideoKtvProgram?) {
        refreshBottomView(ktvProgram)
        rootView?.findViewById<RelativeLayout>(R.id.root)?.visibility = View.VISIBLE
        AnalyticsRegistry.getModule(AnalyticsTrackerHolder::class.java)?.track(TrackEvent("KTV歌曲列表"))
        // status is used as a tab index; a value not below the tab count leaves the current page
        // as it is.
        if (status < (tabManager?.getTabCount() ?: 0)) {
            tabManager?.getCurrentItem()
            tabManager?.currentPosition = status
        }
        // Status 1 re-applies the K歌 title with the last known count; status 0 leaves the titles
        // alone.
        if (status > 0) {
            updateTabTitle(status, if (status == 1) kSongTitle else listenTitle, currentCount)
        }

        recommendFragment?.updateSource(videoCallId, role)
        listenFragment?.setParams(videoCallId, KtvConfig.listenMode(), role)
        kSongFragment?.setParams(videoCallId, KtvConfig.singMode(), role)
        // The reload runs 200 ms later, after the new scene and role have been passed to the
        // fragments above; any fragment field that is still null at that point is skipped.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // An active search is cancelled instead of reloading the normal recommendation
                // list.
                if (recommendFragment?.isSearching() == true) {
                    recommendFragment?.clickCancel()
                } else {
                    recommendFragment?.reloadNormalList()
                }
                kSongFragment?.reload(true)
                listenFragment?.reload(true)
            }
        }, 200)
    }

    fun refreshBottomView(ktvProgram: VideoKtvProgram?) {
        LogUtil.d("refreshBottomView", "refreshBottomView :: ktvProgram?.mode = ${ktvProgram?.mode} ktvProgram?.ktv?.program?.name = ${ktvProgram?.ktv?.program?.name}")
        // Only listen mode shows the bar with the current song; any other mode, including a null
        // program, hides it.
        if (ktvProgram?.mode == KtvConfig.listenMode()) {
            rootView?.findViewById<RelativeLayout>(R.id.layout_operation)?.visibility =
                View.VISIBLE
            rootView?.findViewById<ImageView>(R.id.image_close)?.visibility =
                if (role == KtvConfig.hostRole()) View.VISIBLE else View.GONE
            rootView?.findViewById<RelativeLayout>(R.id.layout_operation)
                ?.setOnClickListener(ClickTrackListener)
            rootView?.findViewById<TextView>(R.id.text_curr_song_name)?.text =
                ktvProgram?.ktv?.program?.name
            rootView?.findViewById<ImageView>(R.id.image_close)
                ?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(v: View?) {
                        AnalyticsRegistry.getModule(AnalyticsTrackerHolder::class.java)?.track(ClickTrackEvent("KTV退出"))
                        showCloseDialog()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
        } else {
            rootView?.findViewById<RelativeLayout>(R.id.layout_operation)?.visibility = View.GONE
        }
    }

    /**
     * Appends the count only when it is positive: 0 shows just the title, 5 shows title(5).
     */
    private fun updateTabTitle(position: Int, title: String, count: Int) {
        var title = title
        if (count > 0) {
            title = "$title($count)"
        }
        currentCount = count
        // The text change is posted to the tab layout, so it runs on that view's UI thread after
        // the current pass.
        rootView?.findViewById<ScaleTabLayout>(R.id.stl_group_bottom)?.post(object : Runnable {
            override fun run() {
                tabManager?.setTabText(position, title)
            }
        })
    }

    /**
     * Builds a new confirmation dialog on each call; only the positive button acts, sending the
     * stop action for listen mode to the song service.
     */
    private fun showCloseDialog() {
        closeDialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                repository?.operateSong(sceneId, KtvConfig.listenMode(), "", KtvConfig.stopAction(), object : Callback<ApiResult> {
                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        ApiErrorHandler.handleFailure(context, t)
                    }

                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        // The sheet closes only after a successful HTTP response; failures and
                        // error responses go to ApiErrorHandler and leave it open.
                        if (response.isSuccessful) {
                            dismissSelf()
                        } else {
                            ApiErrorHandler.handleResponseError(context, response)
                        }
                    }

                })
            }

            override fun onNegativeClick(dialog: CustomLiveVideoDialog) {
            }

        })
        closeDialog?.show()
        // The texts are set after show() through chained setters.
        closeDialog?.setContentText("是否确定关闭当前歌曲")?.setNegativeText("取消")?.setPositiveText("确定")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the sheet cancels it; its behavior is kept for onStart.
        val dialog = BottomSheetDialog(mContext, R.style.BottomLivingDialog)
        dialog.setCanceledOnTouchOutside(true)
        behavior = dialog.behavior
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupView(container)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            // Measuring with 0 specs (unspecified) gives the content's natural height, which
            // becomes the sheet height; 0 is used when there is no view.
            view?.measure(0, 0)
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = view?.measuredHeight ?: 0
            bottomSheet.layoutParams = layoutParams
            // Not hideable and expanded, so the sheet opens at full height and cannot be swiped
            // into the hidden state.
            behavior?.isHideable = false
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Runs on every start, so reopening the sheet reloads all lists.
        refreshData(sceneId, role, type, program)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every method has an empty default body, so each listener overrides only the callbacks it
     * uses.
     */
    interface ListListener {
        fun onDismiss() {}
        fun onModeChanged(mode: String?, count: Int) {}
        fun onCountChanged(count: Int) {}
        fun onSongChanged() {}
        fun onSongSelected(tag: String?, count: Int) {}
    }
}
