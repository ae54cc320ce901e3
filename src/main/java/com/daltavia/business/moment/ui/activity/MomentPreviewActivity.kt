/*
 * Hosts a ViewPager whose first page is a routed media preview of a moment; for some sources, the
 * moment author's member page follows it. onCreate calls Router.bind before any view exists, so
 * the public fields are in place when onCreateView runs initView. The binding is inflated once and
 * kept, so the pages are built only one time per fragment instance. Between onCreate and onDestroy
 * the fragment listens on the event bus and pops itself off the navigator when an EmptyMomentEvent
 * arrives.
 */
package com.daltavia.business.moment.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.MomentFragmentPreviewWrapperBinding
import com.daltavia.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import moment.event.EmptyMomentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType
import router.extra.Extra

class MomentPreviewActivity : BaseImmersiveFragment() {

    private val TAG = MomentPreviewActivity::class.java.simpleName
    var commentId: String? = null
    var container_immersive: Boolean = true
    var container_status_color: Int = Color.BLACK
    var height = 0
    var img_position = 0
    /**
     * With this default, the member page is added unless the caller passes a different source.
     */
    var mComeFrom: String = "page_recom_moment"
    var metaType: ReplyNotification.MetaType? = null
    var moment: Moment? = null
    var momentId: String? = null
    var tabId = 0
    /**
     * The binding outlives view recreation, and onCreateView inflates it only while it is null.
     */
    private var mView: MomentFragmentPreviewWrapperBinding? = null
    var videoInfo: VideoInfo? = null
    var width = 0

    private fun initView() {
        setOnBackListener {
            NavigatorHolder.instance.popBack()
        }
        // The tag is set on the moment before it is passed in the non-widget branch; when moment
        // is null, this does nothing.
        moment?.sensorType = "full_moment_detail"
        val adapter = MomentPreviewFragmentAdapter(childFragmentManager)
        (Router.buildRoute("route://media/previewNew").apply {
            addParameter("width", width)
            addParameter("height", height)
            addParameter("tab_id", tabId)
            // The widget_jump branch gives the preview only the moment id and source, with no
            // moment object, video info, image position, meta type or result extra.
            if (mComeFrom == "widget_jump") {
                addParameter("moment_id", momentId)
                addParameter("come_from", mComeFrom)
                addParameter("comment_id", commentId)
                addParameter("container_status_color", Color.BLACK)
                addParameter("container_immersive", true)
            } else {
                addParameter("moment", moment, ParameterType.SERIALIZABLE)
                addParameter("video_info", videoInfo, ParameterType.SERIALIZABLE)
                addParameter("comment_id", commentId)
                addParameter("img_position", img_position)
                addParameter("container_status_color", Color.BLACK)
                addParameter("container_immersive", true)
                addParameter("meta_type", metaType, ParameterType.SERIALIZABLE)
                // Registers this fragment under request code 217 to receive the preview's result.
                addExtra(Extra(requestCode = 217, resultReceiver = this))
            }
        }.build() as? Fragment)?.run {
            // If the route builds something that is not a Fragment, or builds nothing, no preview
            // page is added.
            adapter.fragments.add(this)
        }
        // The member profile page follows the preview when opened from these lists
        if (mComeFrom == "page_recom_moment" || mComeFrom == "page_close_friend_list") {
            (Router.buildRoute("route://member/info").addParameter("id", moment?.member?.id).addParameter("from", "moment_detail").build() as? Fragment)?.run {
                adapter.fragments.add(this)
            }
        }
        // The adapter is attached only after the pages are added, and the order of adds gives the
        // page order: preview first, then profile.
        mView?.viewPager?.adapter = adapter
    }

    /**
     * Returning empty extras means that view models made by the default factory get neither the
     * fragment's arguments nor its saved-state owner.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.bind(this)
        EventBusProxy.register(this)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            // On enter, the fragment grows from zero to full size around the centre of its parent
            // over 300 ms; exit uses the default animation.
            return ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f).apply {
                duration = 300
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = MomentFragmentPreviewWrapperBinding.inflate(inflater, container, false)
            initView()
        }
        return mView?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the register in onCreate, so no events are delivered after
        // destruction.
        EventBusProxy.unregister(this)
    }

    /**
     * Delivery on the main thread lets popBack touch navigation safely from whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: EmptyMomentEvent) {
        NavigatorHolder.instance.popBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatus(false)
        setLightNavbar(false)
    }

}
