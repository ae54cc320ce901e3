/*
 * A full-screen dialog that cannot be cancelled by back or outside taps. When its view is first
 * created, it sends the caller's selected reward items to the server as a claim, grouped by type
 * and value. After a 5-second delay it fetches the room's rank list, shows the current user's
 * totals in the header and fills a RecyclerView with every ranked entry. Call bindData before the
 * view is created, because initView reads the items and the positive action it stores.
 */
package com.cydanix.dranolor.dranolor_api.dialog.peldetia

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
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRankItem
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRankList
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogPeldeTiaRewardRankBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.peldetia.PeldeTiaItem
import app.common.request.HttpLauncher
import app.session.AuthSession

class PublicLivePeldeTiaRewardRankDialog : BaseDialogFragment() {


    private var content: String? = null
    private val TAG = PublicLivePeldeTiaRewardRankDialog::class.java.simpleName

    var mBinding: PublicLiveDialogPeldeTiaRewardRankBinding? = null
    /**
     * Items handed in by bindData. calculateRewardRequestMap groups them, and their raw size is
     * the count sent with the claim.
     */
    private var mSelectDatas: MutableList<PeldeTiaItem> = ArrayList()
    private var mPositiveAction: (() -> Unit)? = null


    /**
     * One group of identical selected items; num is how many selected items share this type and
     * value.
     */
    class RewardRequestItem(var type: Int? = 0, var value: Int? = 0, var num: Int? = 0) : BaseBean()


    /**
     * Requests the rank list for the current room id. The callback gets true and the result only
     * from onSuccess; failure and error both report false with a null list.
     */
    private fun apiGetRankList(callBack: (success: Boolean, rankList: PeldeTiaRankList?) -> Unit) {
        val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
        val id = DranoLorState.currentRoom?.id
        HttpLauncher.enqueue(api.getRedPeldeTiaRank(id)) {
            onSuccess { call, result ->
                callBack.invoke(true, result)
            }
            onFailure { call, apiResult ->

                callBack.invoke(false, null)
            }
            onError { call, throwable ->
                callBack.invoke(false, null)
            }
        }
    }

    /**
     * Sends the claim with the room id, the total number of selected items (not the number of
     * groups) and the encoded group strings. Only onSuccess reports true.
     */
    private fun apiReportReward(list: List<String>,callBack: (Boolean) -> Unit) {
        val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
        val room_id = DranoLorState.currentRoom?.id
        val count = mSelectDatas.size
        HttpLauncher.enqueue(api.claimRedPeldeTiaReward(room_id,count,list)) {
            onSuccess { call, result ->
                callBack.invoke(true)
            }
            onFailure { call, apiResult ->

                callBack.invoke(false)
            }
            onError { call, throwable ->
                callBack.invoke(false)
            }
        }
    }

    /**
     * Example: selected items with (type, value) of (1,10), (1,10) and (2,5) group into "1-10"
     * with num 2 and "2-5" with num 1. These become the strings "1-2-10" and "2-1-5", in HashMap
     * iteration order.
     */
    private fun calculateAndReportReward(){
        val map = calculateRewardRequestMap(mSelectDatas)
        val stringList = ArrayList<String>()
        var gold:Int = 0
        var piglet:Int = 0
        var frame:Int = 0
        for (mutableEntry in map) {
            val rewardRequestItem = mutableEntry.value
            // The reported string is ordered type-num-value, while the map key is type-value.
            val itemStr = "${rewardRequestItem.type}-${rewardRequestItem.num}-${rewardRequestItem.value}"
            stringList.add(itemStr)
            if (rewardRequestItem.type == 1){
                gold += (rewardRequestItem.num?:0) * (rewardRequestItem.value?:0)
            }
            if (rewardRequestItem.type == 2){
                piglet += (rewardRequestItem.num?:0) * (rewardRequestItem.value?:0)
            }
            if (rewardRequestItem.type == 3){
                frame += (rewardRequestItem.num?:0) * (rewardRequestItem.value?:0)
            }
        }

        apiReportReward(stringList) { success ->

        }
    }
    /**
     * Groups items by their "type-value" key. A null or empty list gives an empty map.
     */
    private fun calculateRewardRequestMap(selectDatas: List<PeldeTiaItem>?): HashMap<String, RewardRequestItem> {
        val hashMap = HashMap<String, RewardRequestItem>()
        if (selectDatas != null) {
            selectDatas.forEach { peldeTiaItem ->
                val type = peldeTiaItem.type
                val value = peldeTiaItem.value

                val key = "$type-$value"
                if (hashMap.containsKey(key)) {
                    hashMap[key]?.let {
                        // Each repeat of a key adds one, so num ends equal to the number of items
                        // with that key.
                        it.num = (hashMap[key]?.num?:1) + 1
                    }
                }else{
                    hashMap[key] = RewardRequestItem(type, value, 1)
                }

            }
        }
        return hashMap
    }

    /**
     * A null item or null fields show as zeros. The three totals are joined into the header text,
     * and that text is kept in content.
     */
    fun showMyData(rankItem: PeldeTiaRankItem?) {
        val gold = rankItem?.gold?:0
        val piglet = rankItem?.piglet?:0
        val frame = rankItem?.frame?:0
        content = "${gold}金币、${piglet}小猪劵、${frame}花环"
        mBinding?.firstText?.text = content
    }

    private var mHandler = Handler(Looper.getMainLooper())
    private val LOAD_RANK_DELAY:Long = 5000
    /**
     * The loading view shows at once, but the request only starts 5000 ms later on the main
     * looper. Because it is posted through mHandler, onDismiss can cancel it before it runs.
     */
    private fun loadRankList() {
        mBinding?.loadingView?.show()
        mHandler?.postDelayed({
            apiGetRankList { success, rankList ->
                mBinding?.loadingView?.hide()
                if (success) {
                    var myRankItem: PeldeTiaRankItem? = null
                    rankList?.let { list->
                        list.rank_list?.let { myRankItem = it.find {
                            it.member?.id == AuthSession.userId
                        } }
                    }
                    showMyData(myRankItem)
                    // Each successful load installs a fresh layout manager and adapter.
                    mBinding?.rankList?.layoutManager = LinearLayoutManager(context)
                    mBinding?.rankList?.adapter = PeldeTiaRankAdapter().apply {
                        setData(rankList?.rank_list)
                    }
                }
            }
        }, LOAD_RANK_DELAY)
    }

    /**
     * A null list keeps the previous selection, and a non-null list replaces it. The action is
     * always overwritten, even with null.
     */
    fun bindData(list: List<PeldeTiaItem>?, mPositiveAction: (() -> Unit)?) {
        this.mPositiveAction = mPositiveAction
        list?.run {
            mSelectDatas.clear()
            mSelectDatas.addAll(list)
        }
    }


    /**
     * Runs only from onCreateView. It fires the reward claim immediately and schedules the rank
     * load, so both start as soon as the view first exists.
     */
    fun initView() {
        isCancelable = false
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding?.backgroundImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Invokes the action and clears it before dismissing, so onDismiss does not run it a
        // second time.
        mBinding?.thirdText?.setOnClickListener {
            mPositiveAction?.invoke()
            mPositiveAction = null
            dismissAllowingStateLoss()
        }
        calculateAndReportReward()
        loadRankList()

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and initView happen only while no binding exists. Later calls return the same
        // root, so the claim and rank load are not started again.
        if (mBinding == null) {
            mBinding = PublicLiveDialogPeldeTiaRewardRankBinding.inflate(inflater,container,false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Runs the positive action if it is still set, for example after a background tap. It then
     * drops any rank load that has not yet run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mPositiveAction?.invoke()
        mHandler.removeCallbacksAndMessages(null)
    }


    class PeldeTiaRankAdapter : RecyclerView.Adapter<PeldeTiaRankAdapter.PeldeTiaRankViewHolder>() {
        val items: MutableList<PeldeTiaRankItem> = ArrayList()

        /**
         * A null list is ignored and keeps the current rows. Otherwise all rows are replaced and
         * the whole list is redrawn.
         */
        fun setData(datas: List<PeldeTiaRankItem>?) {
            datas?.run {
                items.clear()
                items.addAll(datas)
                notifyDataSetChanged()
            }
        }

        class PeldeTiaRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rankText: TextView = itemView.findViewById(DranoLorApiConstants.tv_rank)
            val avatarView: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar)
            val nicknameText: TextView = itemView.findViewById(DranoLorApiConstants.tv_nickname)
            val goldText: TextView = itemView.findViewById(DranoLorApiConstants.tv_gold)
            val pigletText: TextView = itemView.findViewById(DranoLorApiConstants.tv_piglet)
            val frameText: TextView = itemView.findViewById(DranoLorApiConstants.tv_frame)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeldeTiaRankViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.public_live_packet_rank_item, parent, false)
            return PeldeTiaRankViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PeldeTiaRankViewHolder, position: Int) {
            val rankItem = items[position]
            val rank = position + 1
            // The rank is the 1-based position, zero-padded below 10. Position 0 shows "01" and
            // position 11 shows "12".
            val rankStr = if (rank < 10) {
                "0$rank"
            } else {
                "$rank"
            }
            holder.rankText.text = rankStr
            holder.nicknameText.text = "${rankItem.member?.nickname}"
            holder.goldText.text = "${rankItem.gold}"
            holder.pigletText.text = "${rankItem.piglet}"
            holder.frameText.text = "${rankItem.frame}"
            // Uses avatar when it is non-null and falls back to avatar_url otherwise. The image is
            // loaded cropped to a circle.
            val avatar = if (rankItem.member?.avatar != null){
                rankItem.member?.avatar
            }else{
                rankItem.member?.avatar_url
            }
            ImageLoader.loadImage(holder.avatarView, avatar, isCircle = true)
        }

    }


}
