/*
 * Bottom sheet that lists the rooms passed in the "room_list" argument and opens the tapped room.
 * onCreateView inflates the binding once and calls initView. initView shows the "/get/room_name"
 * route result and hands the cast list to initListByData. initListByData sets the count title, a
 * vertical layout and a PublicLiveListAdapter whose click listener dismisses the sheet and routes
 * to "/friend/live".
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.PublicLiveListAdapter
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.cydanix.feature.echo.echo_api.databinding.DialogFamilyRoomListBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

import app.session.AuthSession

import router.Router

/**
 * 家族派对房间快捷入口弹框
 */
class FamilyRoomListDialog : BaseBottomDialogFragment() {
    /**
     * 数据绑定
     */
    private var mBinding: DialogFamilyRoomListBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and initialising only when no binding exists means a repeated onCreateView
        // reuses the old view, and initView does not run twice.
        if (this.mBinding == null){
            this.mBinding = DialogFamilyRoomListBinding.inflate(inflater, container, false)
            initView()
        }
        return this.mBinding?.root
    }

    /**
     * 初始化列表内容
     */
    private fun initListByData(list: List<ListBean>?){
        // For a null or empty list, the title is changed only when the session user has a family;
        // otherwise title and list keep their layout defaults and no adapter is set.
        if (list.isNullOrEmpty()){
            if (AuthSession.store.user.family != null){
                //已有家族时，显示当前没有进行中的派对
                mBinding?.titleText?.text = "共0个家庭派对正在进行"
            }
        }else{
            // Example: a list of three rooms gives "共3个家庭派对正在进行".
            mBinding?.titleText?.text = "共${list?.size.toString()}个家庭派对正在进行"

            mBinding?.roomList?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            //列表数据
            val adapter = context?.let {
                // The adapter is null when the fragment has no context, so the list gets no
                // adapter and no click listener.
                PublicLiveListAdapter(it, list as? MutableList<ListBean>)
            }
            //设置列表数据
            mBinding?.roomList?.adapter = adapter

            //设置房间列表监听事件
            adapter?.setListener(object : PublicLiveListAdapter.OnLiveItemClickListener{
                override fun onLiveItemClick(bean: ListBean?) {
                    // The sheet is dismissed before the route is built, so it does not stay open
                    // over the room.
                    dismissAllowingStateLoss()
                    //跳转房间
                    Router.buildRoute("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                            room_id = bean?.id
                            n_type = 1
                            room_type = bean?.room_type
                            come_from = "family_member_room_list"
                            // The room id the user is in now is sent as the referring room.
                            refer_room_id = Router.navigate2("/get/room_id").toString()
                        }).build()
                }
            })


        }

    }

    /**
     * 初始化页面
     */
    private fun initView(){
        //显示当前房间名
        mBinding?.confirmText?.text = Router.navigate2("/get/room_name").toString()

        //数据列表
        val list = arguments?.getSerializable("room_list")
        // The safe cast gives null when the argument is missing or not a mutable list, which leads
        // to the empty branch.
        initListByData(list as? MutableList<ListBean>)
    }
}
