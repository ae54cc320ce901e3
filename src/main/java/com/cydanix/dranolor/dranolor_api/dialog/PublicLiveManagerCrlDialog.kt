/*
 * Shows a bottom dialog that lists the current room's managers and lets the user remove one by
 * tapping it. Once the view exists, it fetches the room member list, keeps only members with the
 * manager role, and fills both the local managers list and the adapter. The text view stands in
 * for the list whenever it is empty or a request fails. A tap sends a role change for that member,
 * and on success the member is dropped at the same position from both lists, so their order must
 * stay the same.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.DranoLorApi
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.adapter.DranoLorManagersAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogManagerBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.common.request.HttpLauncher
import app.api4.RetrofitProvider
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils
import util.isNullish

class PublicLiveManagerCrlDialog : BaseBottomDialogFragment() {
    companion object {
        fun newInstance(): PublicLiveManagerCrlDialog {
            return PublicLiveManagerCrlDialog()
        }
    }

    private var mBinding: PublicLiveDialogManagerBinding? = null
    private var adapter: DranoLorManagersAdapter? = null
    /**
     * Holds the same items as the adapter, in the same order, so a position found here can be used
     * on the adapter.
     */
    private var managers: MutableList<DranoLorMember> = mutableListOf()

    /**
     * The binding is inflated only while none is cached, so initView sets up listeners and the
     * adapter once per fragment instance, and later calls return the cached root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding =
                PublicLiveDialogManagerBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun initView() {
        mBinding?.apply {
            // Both the image and the layout close the dialog; allowing state loss lets dismissal
            // go ahead even after state has been saved.
            imageOne.setOnClickListener {
                dismissAllowingStateLoss()
            }
            layoutOne.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The adapter is created only when the fragment has a context; without one, the list
            // gets no adapter.
            context?.run {
                adapter = DranoLorManagersAdapter()
                adapter?.setItemClickListener { data, index ->
                    removeManager(data, index)
                }
                mBinding?.recyclerList?.layoutManager = LinearLayoutManager(this)
                mBinding?.recyclerList?.adapter = adapter
            }
        }
    }

    /**
     * Without a room id from the mic controller's current room, no request is made and the view
     * stays as inflated.
     */
    private fun loadData() {
        val currentRoom = DranoLorState.micController?.currentRoom
        val roomId = currentRoom?.id
        if (roomId.isNullish()) {
            return
        }
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getRoomMemberList(roomId)
        if (call != null)
            HttpLauncher.enqueue(call) {
                setOnSuccess { beanCall, beanBaseResponse ->
                    // Only members holding the room manager role are listed
                    val data = beanBaseResponse?.members.takeUnless { beanBaseResponse == null }
                        ?.filter { member ->
                            member.isRoomManager()
                        }
                    // Local data is replaced only for a non-null result, but a null result still
                    // shows the empty notice because the size falls back to 0.
                    data?.let { managers = data.toMutableList(); adapter?.setData(data) }
                    if ((data?.size ?: 0) >0){
                        mBinding?.textOne?.gone()
                        mBinding?.recyclerList?.makeVisible()
                    }else{
                        mBinding?.recyclerList?.gone()
                        mBinding?.textOne?.makeVisible()
                    }
                }
                // Error and failure both hide the list and show the text view, differing only in
                // the message set.
                setOnError { call, code ->
                    mBinding?.recyclerList?.gone()
                    mBinding?.textOne?.makeVisible()
                    mBinding?.textOne?.setText("服务异常")
                }
                setOnFailure { call,code ->
                    mBinding?.recyclerList?.gone()
                    mBinding?.textOne?.makeVisible()
                    mBinding?.textOne?.setText("请求数据异常，请重试")
                }

            }
    }

    /**
     * The room id comes from DranoLorState.currentRoom and is parsed to Int, so a non-numeric id
     * is sent as null; a null member is sent with an empty id.
     */
    private fun removeManager(data: DranoLorMember? = null, index: Int) {
        val request =
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .setMemberRole(DranoLorState.currentRoom?.id?.toIntOrNull(), 2, data?.id.orEmpty())
        HttpLauncher.enqueue(request) {
            setOnSuccess { beanCall, beanBaseResponse ->
                val position = managers.indexOfFirst { it === data }
                if (position >= 0) {
                    managers.removeAt(position)
                    adapter?.removeItem(position)
                }
                    // Once the adapter has no items left, the list gives way to the empty notice.
                    if ((adapter?.itemCount ?: 0)<=0){
                        mBinding?.recyclerList?.gone()
                        mBinding?.textOne?.makeVisible()
                    }
            }
            // An error changes nothing on screen; only a failure shows a toast.
            setOnError { call, code ->
            }
                setOnFailure { call, de ->
                    ToastUtils.showText("删除失败，服务异常")

               }
        }
    }

}
