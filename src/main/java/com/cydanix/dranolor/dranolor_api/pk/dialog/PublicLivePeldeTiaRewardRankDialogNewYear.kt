/*
 * A full-screen dialog that cannot be cancelled by back press or outside touch. After a randomized
 * delay, it fetches a ranking for the current room and the given sceneType and sceneId, shows the
 * caller's own totals in a header text, and lists the members in a RecyclerView through the nested
 * adapter. onCreateView inflates the binding once and calls initView, which wires the close and
 * confirm clicks and starts loadRankList. loadRankList posts apiGetRankList on a main-looper
 * Handler, and the callback fills both the header and the adapter. The action passed to bindData
 * runs on confirm or on any dismissal, and onDismiss drops any request still waiting to start.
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
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogPeldeTiaRewardRankNewYearBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainList
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainMemberItem
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.api4.RetrofitProvider
import network.enqueue

class PublicLivePeldeTiaRewardRankDialogNewYear : BaseDialogFragment() {

    private var mPositiveAction: (() -> Unit)? = null
    private val TAG = PublicLivePeldeTiaRewardRankDialogNewYear::class.java.simpleName
    var mBinding: PublicLiveDialogPeldeTiaRewardRankNewYearBinding? = null
    private var content: String? = null
    var sceneType: String? = null
    var sceneId: Int? = null
    /**
     * Bound to the main looper, so the delayed request runnable runs on the main thread; onDismiss
     * clears its queue.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    private val LOAD_RANK_DELAY = 5000L

    /**
     * Folds the three outcomes of enqueue into a (success, body) pair. Failure and error both
     * report (false, null), while success passes the body through, which may itself be null.
     */
    private fun apiGetRankList(callback: (Boolean, PKFamilyRedRainList?) -> Unit) {
        RetrofitProvider.createApi(DranoLorApi::class.java).getPkFamilyRedRainList(
            DranoLorState.currentRoom?.id, sceneType, sceneId
        ).enqueue {
            onSuccess { _, responseBody ->
                callback.invoke(true, responseBody)
            }
            onFailure { _, _ ->
                callback.invoke(false, null)
            }
            onError { _, _ ->
                callback.invoke(false, null)
            }
        }
    }

    private fun loadRankList() {
        mBinding?.loadingView?.show()
        // 在固定延迟的基础上再随机延迟 0 - 5秒加载榜单
        val delay = LOAD_RANK_DELAY + (0..5000).random()
        LogFacade.info(TAG, "loadRankList delay:$delay")
        mHandler?.postDelayed({
            apiGetRankList { isSuccess, response ->
                mBinding?.loadingView?.hide()
                if (isSuccess) {
                    showMyData(response?.self_info)
                    // A fresh layout manager and adapter are installed on success. loadRankList is
                    // only called from initView, so this normally happens once per binding.
                    mBinding?.rankList?.layoutManager = LinearLayoutManager(context)
                    mBinding?.rankList?.adapter = PeldeTiaRankAdapterNewYear().apply {
                        setData(response?.member_list)
                    }
                }
            }
        }, delay)
    }


    /**
     * Missing values fall back to 0. For example, value 120, piglet_value null and frame_value 3
     * produce "120金币、0小猪券、3花环", which is written to both content and firstText.
     */
    internal fun showMyData(myInfo: PKFamilyRedRainMemberItem?) {
        val goldValue = myInfo?.value ?: 0L
        val pigletValue = myInfo?.piglet_value ?: 0L
        val frameValue = myInfo?.frame_value ?: 0L
        val logTxt = "${goldValue}金币、${pigletValue}小猪券、${frameValue}花环"
        content = logTxt
        mBinding?.firstText?.text = logTxt
    }


    fun bindData(mPositiveAction: (() -> Unit)?) {
        this.mPositiveAction = mPositiveAction
    }

    fun initView() {
        // With cancelling disabled, only the background click and the confirm click below close
        // the dialog.
        this.isCancelable = false
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 关闭弹窗
        mBinding?.backgroundImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.thirdText?.setOnClickListener {
            // The action is cleared right after running so that the onDismiss triggered by the
            // dismiss below finds it null and does not run it a second time.
            mPositiveAction?.invoke()
            mPositiveAction = null
            dismissAllowingStateLoss()
        }

        loadRankList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the view is destroyed, so a recreated view reuses it without
        // inflating again or re-running initView and loadRankList.
        if (mBinding == null) {
            mBinding = PublicLiveDialogPeldeTiaRewardRankNewYearBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs the action when the dialog is closed through the background image,
        // because only the confirm path clears it.
        mPositiveAction?.invoke()
        mHandler?.removeCallbacksAndMessages(null)
    }


    class PeldeTiaRankAdapterNewYear : RecyclerView.Adapter<PeldeTiaRankAdapterNewYear.PeldeTiaRankViewHolder>() {

        private val items = mutableListOf<PKFamilyRedRainMemberItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeldeTiaRankViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.public_live_item_pk_family_red_rain_rank_new_year, parent, false)
            return PeldeTiaRankViewHolder(view)
        }


        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PeldeTiaRankViewHolder, position: Int) {
            val item = items[position]
            val rank = position + 1
            // Rank is one-based and zero-padded below 10: position 0 shows "01", position 8 shows
            // "09" and position 9 shows "10".
            holder.getRankText().text = if (rank < 10) "0$rank" else "$rank"
            holder.getNicknameText().text = item?.nickname.toString()
            holder.getGoldText().text = item?.value.toString()
            holder.getPigletText().text = item?.piglet_value.toString()
            holder.getFlowerText().text = item?.frame_value.toString()

            ImageLoader.loadAvatar(
                holder.getAvatarView(),
                item?.avatar,
                circleCrop = true
            )
        }

        /**
         * A null list leaves the current rows untouched. A non-null list replaces every row and
         * redraws the whole list.
         */
        fun setData(roomList: List<PKFamilyRedRainMemberItem>?) {
            roomList?.let {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        }

        class PeldeTiaRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each view lookup happens once per holder, using ids from DranoLorApiConstants, and
             * onBindViewHolder only sets content through the getters.
             */
            private val rankText: TextView = view.findViewById(DranoLorApiConstants.rankTextId)
            private val avatarView: ImageView = view.findViewById(DranoLorApiConstants.avatarViewId)
            private val flowerText: TextView = view.findViewById(DranoLorApiConstants.flowerTextId)
            private val nicknameText: TextView = view.findViewById(DranoLorApiConstants.nicknameTextId)
            private val goldText: TextView = view.findViewById(DranoLorApiConstants.goldTextId)
            private val pigletText: TextView = view.findViewById(DranoLorApiConstants.pigletTextId)


            fun getAvatarView(): ImageView {
                return avatarView
            }

            fun getGoldText(): TextView {
                return goldText
            }

            fun getFlowerText(): TextView {
                return flowerText
            }

            fun getNicknameText(): TextView {
                return nicknameText
            }

            fun getRankText(): TextView {
                return rankText
            }

            fun getPigletText(): TextView {
                return pigletText
            }
        }
    }
}
