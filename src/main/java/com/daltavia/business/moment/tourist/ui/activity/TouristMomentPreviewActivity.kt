/*
 * Shows a moment preview as a ViewPager that is built once per fragment instance. onCreate fills
 * the public fields from route parameters and registers for events. onCreateView inflates the
 * binding and calls initView, which forwards those fields to a nested preview route and, for some
 * sources, adds a member-info page. An EmptyMomentEvent closes the page, and onDestroy unregisters
 * from the event bus.
 */
package com.daltavia.business.moment.tourist.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.MomentFragmentPreviewWrapperBinding
import com.daltavia.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import moment.event.EmptyMomentEvent
import app.event.bus.EventBusProxy
import router.extra.Extra
import app.login2.TouristLoginCaptcha
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType
import app.router.config.Router
class TouristMomentPreviewActivity : BaseImmersiveFragment() {
    
    /*属性*/
    var moment: Moment? = null

    var img_position: Int = 0

    var container_immersive:Boolean = true

    var container_status_color:Int = Color.BLACK

    var videoInfo: VideoInfo? = null

    /**
     * Used when no come_from is injected; with a non-tourist user this default also adds the
     * member-info page in initView.
     */
    var mComeFrom: String? = "page_recom_moment"

    var commentId: String? = null

    var metaType: ReplyNotification.MetaType? = null

    var momentId:String?=null


    private var mView: MomentFragmentPreviewWrapperBinding? = null


    /**
     * Returns no creation extras, so ViewModels made by the default factory get no arguments or
     * saved state from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    /*fragment开命周期*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, because initView reads the fields this injection assigns.
        Router.inject(this)
        EventBusProxy.register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and the adapter setup run once
        // per fragment instance.
        if(mView==null){
            mView=MomentFragmentPreviewWrapperBinding.inflate(inflater,container,false)
            initView()
        }

        return mView?.root
    }

    /**
     * Delivered on the main thread while registered, between onCreate and onDestroy; any
     * EmptyMomentEvent pops the navigator back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event:EmptyMomentEvent){
        NavigatorHolder.popBack()
    }

    /*初始化VIew*/
    private fun initView() {
        moment?.sensorType = "full_moment_detail"

        val adapter = MomentPreviewFragmentAdapter(childFragmentManager)
        val fragment = Router.buildRoute("route://tourist/media/previewNew").apply {
            // widget_jump forwards only the moment id and comment id. Any other source forwards
            // the serialized Moment, VideoInfo and MetaType plus the image position, and registers
            // this fragment as result receiver under request code 217.
            when (mComeFrom) {
                "widget_jump" -> {
                    addParameter("moment_id", momentId)

                    addParameter("come_from", mComeFrom)

                    addParameter("comment_id", commentId)

                    addParameter("container_status_color", Color.BLACK)
                    addParameter("container_immersive", true)
                }
                else -> {
                    addParameter("moment", moment, ParameterType.SERIALIZABLE)
                    addParameter("video_info", videoInfo, ParameterType.SERIALIZABLE)
                    addParameter("comment_id", commentId)
                    addParameter("img_position", img_position)
                    addParameter("container_status_color", Color.BLACK)
                    addParameter("container_immersive", true)
                    addParameter("meta_type", metaType, ParameterType.SERIALIZABLE)
                    addExtra(Extra(requestCode = 217, resultReceiver = this))
                }
            }
        }.build() as? Fragment

        fragment?.let { adapter.fragments.add(it) }

        // For example, the default source with a logged-in user gives two pages, while widget_jump
        // gives one; a null moment sends a null member id.
        if ((mComeFrom == "page_recom_moment" || mComeFrom == "page_close_friend_list") && !TouristLoginCaptcha.isTourist()) {
            val fragment = Router.buildRoute("route://member/info").addParameter("id", moment?.member?.id).build() as? Fragment
            fragment?.let { adapter.fragments.add(it) }
        }

        mView?.viewPager?.adapter = adapter
    }


    /*fragment生命周期*/
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }
}
