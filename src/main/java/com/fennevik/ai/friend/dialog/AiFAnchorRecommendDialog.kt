/*
 * Shows up to three recommended anchors in a full-width dialog, and lets the user refresh the
 * list, say hi to one of them, or close the dialog. The router fills sceneId during onCreate,
 * before any view exists. onViewCreated then wires the observers, the buttons and the exposure
 * event, in that order, and asks AiFViewModel to load anchors. New recommendAnchors data re-binds
 * the three slots on the main thread, and a new sayHiSuccessId value closes the dialog. Closing or
 * cancelling posts AnchorRecommendFinishedEvent with sceneId on the event bus.
 */
package com.fennevik.ai.friend.dialog

import app.image2.ImageLoader
import app.util.MainHandler as ThreadUtils
import app.tracking3.AnalyticsRegistry as ServiceLocator
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as EventTracker
import app.tracking3.AnalyticsTrackerHolder as SensorTracker
import app.event.bus.EventBusProxy as EventBusManager
import app.router.config.Router as FragmentInjector
import base.aifriend.feature.module.event.AnchorRecommendFinishedEvent
import lib.ui.ViewVisibility
import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.bean.AiRecommendAnchor
import com.fennevik.ai.friend.databinding.AifDialogAnchorRecommendBinding
import com.fennevik.ai.friend.viewmodel.AiFViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class AiFAnchorRecommendDialog : BaseDialogFragment() {

    /**
     * Created lazily in initViewModelObserver and scoped to this fragment. initView does nothing
     * while it is still null.
     */
    private var aifViewModel: AiFViewModel? = null
    /**
     * Inflated only once, so a later onCreateView call returns the same root and skips the window
     * and cancel setup.
     */
    private var binding: AifDialogAnchorRecommendBinding? = null
    /**
     * Filled from the router's "scene" variable by AiFAnchorRecommendDialogInjection, and null if
     * none was supplied. Used for loading, the finished event and tracking.
     */
    var sceneId: String? = null

    /**
     * Dismisses only while attached to a fragment manager; otherwise the call is a no-op. It is
     * reached from the close button and from the say-hi observer.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        // Runs before onCreateView and onViewCreated, so sceneId is already set when loadData
        // first sends it.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = AifDialogAnchorRecommendBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.setCancelable(true)
            // Back press or an outside touch cancels the dialog and posts the finished event with
            // the current sceneId.
            dialog?.setOnCancelListener {
                EventBusManager.post(AnchorRecommendFinishedEvent(sceneId))
            }
            dialog?.setCanceledOnTouchOutside(true) // 允许点击外部关闭
        }
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after every dismissal, whether it came from the close button, a successful say-hi
        // or a cancel.
        EventBusManager.post(AnchorRecommendFinishedEvent(sceneId))
    }

    override fun onStart() {
        super.onStart()
        // Replaces the WRAP_CONTENT height set in onCreateView with the display height in pixels,
        // so a 1920 px tall display gives a 1920 px window. If activity is null, metric keeps its
        // default heightPixels of 0.
        val metric = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metric)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, metric.heightPixels)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers must exist before loadData, and initView needs the view model this call
        // creates.
        initViewModelObserver()
        initView()
        loadData()
    }

    // 初始化MVVM观察者
    private fun initViewModelObserver() {
        if (aifViewModel == null) {
            aifViewModel = ViewModelProvider(this).get(AiFViewModel::class.java)
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Binding is
        // re-posted to the main thread before touching views.
        aifViewModel?.recommendAnchors?.observe(false, viewLifecycleOwner, object : Observer<List<AiRecommendAnchor>?> {
            override fun onChanged(data: List<AiRecommendAnchor>?) {
                ThreadUtils.runOnMain {
                    onBindRecommendListView(data)
                }
            }
        })
        // Any new value closes the dialog; the id itself is not used.
        aifViewModel?.sayHiSuccessId?.observe(false, viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(data: String?) {
                ThreadUtils.runOnMain {
                    onSayHiSuccess(data)
                }
            }
        })
    }

    // 初始化控件
    private fun initView() {
        // Without a view model, no buttons are wired and no exposure event is tracked.
        aifViewModel ?: return
        binding?.apply {
            // Both refresh buttons reload anchors for sceneId and track a "change" click.
            btnRefresh.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    loadData()
                    sensorClick()
                }
            })
            btnRefresh2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    loadData()
                    sensorClick()
                }
            })
            btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    dismissAllowingStateLoss()
                }
            })
        }
        sensorExpose()
    }

    /**
     * Fire-and-forget request; the result comes back through the recommendAnchors observer.
     */
    private fun loadData() {
        aifViewModel?.loadRecommendAnchors(sceneId)
    }

    /**
     * Fills slots by position from the first three items, and anything past index 2 is ignored.
     * For example, a two-item list leaves slot 3 as a placeholder, and a null or empty list leaves
     * all three as placeholders.
     */
    private fun onBindRecommendListView(items: List<AiRecommendAnchor>?) {
        items?.size
        val recommend1 = items?.getOrNull(0)
        val recommend2 = items?.getOrNull(1)
        val recommend3 = items?.getOrNull(2)
        binding?.apply {
            // The root container is shown on the first result, even when every slot is a
            // placeholder.
            ViewVisibility.show(clRoot)
            bindItem1(recommend1)

            bindItem2(recommend2)

            bindItem3(recommend3)
        }
    }

    private fun onSayHiSuccess(targetId: String?) {
        dismissAllowingStateLoss()
    }

    /**
     * With a null item, the slot clears its avatar, shows placeholder text and hides the sex/age
     * row, leaving the other views as they were. With an item, it shows the slot's views and binds
     * avatar, nickname, sex, age and a say-hi click to that item.
     */
    private fun bindItem1(item: AiRecommendAnchor?) {
        binding?.apply {
            if (item == null) {
                ivAvtar1.setImageResource(0)
                tvNickname1.text = "努力寻找小姐姐中..."
                ViewVisibility.hide(llSexAge1)
            } else {
                ViewVisibility.show(ivRecommend1Bg)
                ViewVisibility.show(ivRecommend1AvatarBg)
                // Clears the previous avatar before the asynchronous circular load, so an old
                // image does not stay visible.
                ivAvtar1.setImageResource(0)
                ViewVisibility.show(ivAvtar1)
                ViewVisibility.show(tvNickname1)
                ViewVisibility.show(llSexAge1)

                ViewVisibility.show(ivSelectHer1)

                ImageLoader.loadImage(ivAvtar1, item.avatarUrl, isCircle = true)
                tvNickname1.text = item.nickname
                // A sex of 0 gets the male icon; every other value gets the female icon.
                if (item.sex == 0) {
                    ivSex1.setImageResource(R.drawable.aif_male)
                } else {
                    ivSex1.setImageResource(R.drawable.aif_female)
                }
                tvAgeStr1.text = item.ageStr
                ivSelectHer1.setImageResource(R.drawable.aif_recommend_select_her_bg)
                ivSelectHer1.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // An item without an id makes the say-hi button do nothing, with no
                        // request and no tracking.
                        item.id?.let {
                            aifViewModel?.sayHi(it)
                            sensorClick(it)
                        }
                    }
                })
            }
        }
    }

    /**
     * Same rules as bindItem1, applied to the second slot's views.
     */
    private fun bindItem2(item: AiRecommendAnchor?) {
        binding?.apply {
            if (item == null) {
                ivAvtar2.setImageResource(0)
                tvNickname2.text = "努力寻找小姐姐中..."
                ViewVisibility.hide(llSexAge2)
            } else {
                ViewVisibility.show(ivRecommend2Bg)
                ViewVisibility.show(ivRecommend2AvatarBg)
                ivAvtar2.setImageResource(0)
                ViewVisibility.show(ivAvtar2)
                ViewVisibility.show(tvNickname2)
                ViewVisibility.show(llSexAge2)

                ViewVisibility.show(ivSelectHer2)

                ImageLoader.loadImage(ivAvtar2, item.avatarUrl, isCircle = true)
                tvNickname2.text = item.nickname
                if (item.sex == 0) {
                    ivSex2.setImageResource(R.drawable.aif_male)
                } else {
                    ivSex2.setImageResource(R.drawable.aif_female)
                }
                tvAgeStr2.text = item.ageStr
                ivSelectHer2.setImageResource(R.drawable.aif_recommend_select_her_bg)
                ivSelectHer2.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        item.id?.let {
                            aifViewModel?.sayHi(it)
                            sensorClick(it)
                        }
                    }
                })
            }
        }
    }

    /**
     * Same rules as bindItem1, applied to the third slot's views.
     */
    private fun bindItem3(item: AiRecommendAnchor?) {
        binding?.apply {
            if (item == null) {
                ivAvtar3.setImageResource(0)
                tvNickname3.text = "努力寻找小姐姐中..."
                ViewVisibility.hide(llSexAge3)
            } else {
                ViewVisibility.show(ivRecommend3Bg)
                ViewVisibility.show(ivRecommend3AvatarBg)
                ivAvtar3.setImageResource(0)
                ViewVisibility.show(ivAvtar3)
                ViewVisibility.show(tvNickname3)
                ViewVisibility.show(llSexAge3)

                ViewVisibility.show(ivSelectHer3)

                ImageLoader.loadImage(ivAvtar3, item.avatarUrl, isCircle = true)
                tvNickname3.text = item.nickname
                if (item.sex == 0) {
                    ivSex3.setImageResource(R.drawable.aif_male)
                }
                else {
                    ivSex3.setImageResource(R.drawable.aif_female)
                }
                tvAgeStr3.text = item.ageStr
                ivSelectHer3.setImageResource(R.drawable.aif_recommend_select_her_bg)
                ivSelectHer3.setOnClickListener(object : NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View) {
                        item.id?.let {
                            aifViewModel?.sayHi(it)
                            sensorClick(it)
                        }
                    }
                })
            }
        }
    }


    /**
     * Refresh click event with popup_type from sceneId. The tracker is looked up on each call, and
     * the event is dropped if none is registered.
     */
    private fun sensorClick() {
        val event = TrackEvent("popup_click")
            .put("\$title", "aigf_real_anchor")
            .put("popup_type", sceneId)
            .put("button_content", "change")
        val tracker: EventTracker? = ServiceLocator.getService(SensorTracker::class.java)
        tracker?.track(event)
    }

    /**
     * Say-hi click event carrying the anchor id as attachment_id, with popup_type taken from the
     * view model's keyword.
     */
    private fun sensorClick(targetId: String) {
        val event = TrackEvent("popup_click")
            .put("\$title", "aigf_real_anchor")
            .put("popup_type", aifViewModel?.keyword)
            .put("button_content", "sayhi")
            .put("attachment_id", targetId)
        val tracker: EventTracker? = ServiceLocator.getService(SensorTracker::class.java)
        tracker?.track(event)
    }

    /**
     * Sent once per view creation from initView, with popup_type from sceneId.
     */
    private fun sensorExpose() {
        val event = TrackEvent("popup_expose")
            .put("\$title", "aigf_real_anchor")
            .put("popup_type", sceneId)
        val tracker: EventTracker? = ServiceLocator.getService(SensorTracker::class.java)
        tracker?.track(event)
    }
}
