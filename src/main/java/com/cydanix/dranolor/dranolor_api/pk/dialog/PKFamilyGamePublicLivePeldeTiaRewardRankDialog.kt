/*
 * Shows a full-screen dialog that cannot be cancelled and ranks members of the current room by a
 * value, shown as coins. When the view is first created it shows a loader and waits five seconds.
 * It then requests the list for sceneType and sceneId, puts the signed-in user's own value in the
 * title and fills a RecyclerView with every member. Callers set sceneType and sceneId, which are
 * read only when the delayed request fires, and can register an action through bindData that runs
 * when the rank view is tapped. Dismissing the dialog drops any load that has not started yet.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainList
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainMemberItem
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKFamilyGamePublicLivePeldeTiaRewardRankDialog : BaseDialogFragment(){
    private val TAG = PKFamilyGamePublicLivePeldeTiaRewardRankDialog::class.java.simpleName
    private var mBinding: PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding? = null
    var sceneId: Int? = null
    var sceneType: String? = null
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between showing the loader and sending the request.
     */
    private val LOAD_RANK_DELAY = 5000L
    private var mPositiveAction:(() -> Unit)?= null
    private var content:String? = null

    // 获取排名数据
    private fun apiGetRankList(callback: (Boolean, PKFamilyRedRainList?) -> Unit) {
        // Turns the three outcomes into one callback: success passes true with the parsed bean,
        // while failure and error both pass false and null, so callers cannot tell them apart.
        val httpRequest = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getPkFamilyRedRainList(DranoLorState.currentRoom?.id, sceneType, sceneId)
        HttpLauncher.enqueue(httpRequest) {
            onSuccess { _, bean ->
                callback(true, bean)
            }
            onFailure { _, _ ->
                callback(false, null)
            }
            onError { _, _ ->
                callback(false, null)
            }
        }
    }

    private fun loadRankList() {
        mBinding?.loadingView?.show()
        // On failure the loader is hidden and nothing else changes, so the title and list keep
        // their earlier content and no retry is made.
        mHandler.postDelayed({
            apiGetRankList { isSuccess, bean ->
                mBinding?.loadingView?.hide()
                if (isSuccess) {
                    //查询自己的数据
                    val myItem = bean?.member_list?.firstOrNull { item->
                        item.member_id == AuthSession.store.user.member_id
                    }
                    // The user's entry is matched by member_id against the session user, and a
                    // missing list or entry gives null here.
                    showMyData(myItem)

                    // Each successful response builds a new layout manager and adapter rather than
                    // refreshing the existing ones.
                    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                    val adapter =
                        FamilyGamePKPeldeTiaRankAdapter()
                    adapter.setData(bean?.member_list)
                    mBinding?.recyclerView?.adapter = adapter
                }
            }
        }, LOAD_RANK_DELAY)
    }

    fun showMyData(item: PKFamilyRedRainMemberItem?){
        if (item == null){
            // A value of 120 gives "120金币", and a missing member or a null value gives "0金币".
            content = (0L).toString() + "金币"
        }else{
            content = (item.value?: 0).toString() + "金币"
        }
        mBinding?.titleView?.text = content
    }

    fun bindData(positiveAction:(() -> Unit)?){
        mPositiveAction = positiveAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is created again, so initView and its delayed load run
        // only on the first inflation and later calls return the same root.
        if (mBinding == null) {
            mBinding =
                PublicLiveFamilyGamePkDialogPeldeTiaRewardRankBinding.inflate(
                    inflater,
                    container,
                    false
                )
            initView()
        }
        return mBinding?.root
    }

    fun initView(){
        // With cancelling off, the back key and outside touches do nothing, so only the two click
        // handlers below close the dialog.
        isCancelable = false
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding?.bgImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.rankView?.setOnClickListener {
            // The stored action runs before the dismiss, and a null action just closes the dialog.
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        loadRankList()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes the pending delayed load, but a request that has already been sent is not
        // cancelled and its callback still reaches mBinding.
        mHandler.removeCallbacksAndMessages(null)
    }

    class FamilyGamePKPeldeTiaRankAdapter :
        RecyclerView.Adapter<FamilyGamePKPeldeTiaRankAdapter.PeldeTiaRankViewHolder>() {
        var items: MutableList<PKFamilyRedRainMemberItem> = mutableListOf()
        class PeldeTiaRankViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {

            val rankView: TextView = itemView.findViewById(DranoLorApiConstants.tv_rank)
            val avatarView: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar)
            val nicknameView: TextView = itemView.findViewById(DranoLorApiConstants.tv_nickname)
            val valueView: TextView = itemView.findViewById(DranoLorApiConstants.tv_value)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PeldeTiaRankViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                DranolorApiResourceIds.item_packet_rain_rank, parent,
                false
            )

            return PeldeTiaRankViewHolder(rootView)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PeldeTiaRankViewHolder, position: Int) {
            val item = items[position]
            val rank: Int = position + 1
            // Rank is one-based and padded to two digits below 10, so position 0 shows "01" and
            // position 11 shows "12".
            val rankStr: String = if (rank < 10) {
                "0$rank"
            } else {
                rank.toString()
            }

            holder.rankView.setText(rankStr)
            holder.nicknameView.setText(item.nickname.toString())
            holder.valueView.setText(item.value.toString())
            ImageLoader.loadImage(holder.avatarView, item.avatar, 0, true)
        }

        fun setData(list: List<PKFamilyRedRainMemberItem>?) {
            // A null list keeps the current items, and any other list replaces them all and
            // redraws every row.
            if (list != null) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }
}
