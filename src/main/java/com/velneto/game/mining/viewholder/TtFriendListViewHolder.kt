/*
 * Binds one row of a friend list: bindItem fills the avatar, name, wealth badge and either the
 * applying state or the relation label, and sets up the countdown area or the stealable packet. It
 * also stores a Pair of the bound DataHolder and a new CountDownController in the root view's tag.
 * bindCountDown, run on attach, reads that tag to start or cancel the countdown and to run the
 * looping packet, wave and live-status effects; clearEffects, run on detach, cancels the
 * controller and stops those effects. bindItem must therefore run before bindCountDown, or both
 * tag readers do nothing. Taps reach the one Listener given to setListener, and bind,
 * setItemChangeListener and release forward to bindItem, setOnAttachedCallback and onDetached.
 */
package com.velneto.game.mining.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.velneto.game.mining.databinding.EchoItemTtFriendListBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.CountDownController
import gender.GenderIcons
import app.common.holder.DataHolder
import app.image2.ImageLoader
import app.spine.ViewLocationUtil
import router.Router
import app.display.dpToPx as dp2px
import wealth.WealthLevelMapper

/**
 * Apart from the listener, the holder keeps no row state in fields; the bound item and its
 * countdown live in mBinding.root.tag, which bindItem writes and the attach and detach calls read.
 */
class TtFriendListViewHolder(val mBinding: EchoItemTtFriendListBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    companion object {
        fun create(group: ViewGroup): RecyclerView.ViewHolder {
            // Inflated with attachToParent false, because RecyclerView adds the item view to the
            // parent itself.
            val binding = EchoItemTtFriendListBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
            return TtFriendListViewHolder(binding)
        }
    }

    /**
     * Everything sits inside the non-null controller check, so a root without the Pair tag leaves
     * the views as they are. The packet's effect is stopped but its visibility is kept, because
     * bindItem decides that visibility.
     */
    fun clearEffects() {
        (mBinding.root.tag as? Pair<DataHolder<TtFriendListItemBean>?, CountDownController?>)?.let {
            it.second?.let { countDownController ->
                countDownController.cancel()
                mBinding.svgaPackageCanStolen.stopEffect()
                mBinding.svgaImageViewFirst.visibility = View.GONE
                mBinding.svgaImageViewFirst.stopEffect()
                mBinding.waveView.visibility = View.GONE
                mBinding.waveView.stop()
            }
        }
    }

    /**
     * Needs the Pair tag from bindItem and a bean in it; otherwise nothing starts or stops. An
     * applying row, or one with zero or negative seconds, only has its controller cancelled; other
     * rows start it with the seconds in milliseconds and a one-second step.
     */
    fun bindCountDown(onTimeFinish: (DataHolder<TtFriendListItemBean>) -> Unit) {
        (mBinding.root.tag as? Pair<DataHolder<TtFriendListItemBean>?, CountDownController>)?.let {
            it.first?.let { dataHolder ->
                (dataHolder.data as? TtFriendListItemBean)?.let { bean ->
                    it.second.let { countDownController ->
                        if (bean.isApplying || bean.countDownSeconds <= 0) {
                            countDownController.cancel()
                        } else {
                            countDownController
                                .start(
                                    bean.countDownSeconds * 1000,
                                    1000,
                                    {
                                        // The tick value is split as seconds: 125 gives min 2 and
                                        // second 5, shown as "02:05". Minutes are not wrapped, so
                                        // 3600 shows "60:00".
                                        val min = it / 60
                                        val minStr = if (min < 10) "0$min" else "$min"
                                        val second = it % 60
                                        val secondStr = if (second < 10) "0$second" else "$second"
                                        mBinding.textViewSecond.text = "$minStr:$secondStr"
                                    },
                                    {
                                        // The same DataHolder is passed back so the caller can
                                        // update that row when the countdown ends.
                                        onTimeFinish.invoke(dataHolder)
                                    }
                                )
                        }
                        //SVGA
                        if (mBinding.svgaPackageCanStolen.visibility == View.VISIBLE) {
                            // Reads the visibility that bindItem set: only a visible packet gets
                            // the looping effect, and a hidden one is stopped, so a recycled row
                            // cannot keep a running packet animation.
                            mBinding.svgaPackageCanStolen.setmLoops(-1)
                            mBinding.svgaPackageCanStolen.setmClearAfterDetached(false)
                            mBinding.svgaPackageCanStolen.showEffect("red_packet_steal_full.svga")
                        } else {
                            mBinding.svgaPackageCanStolen.stopEffect()
                        }

                        //复用bindCountDown方法，在这里直播动效亦可
                        if ((bean.room?.id == null)) {
                            mBinding.svgaImageViewFirst.visibility = View.GONE
                            mBinding.svgaImageViewFirst.stopEffect()
                            mBinding.waveView.visibility = View.GONE
                            mBinding.waveView.stop()
                        } else {
                            // A row whose user has a room id gets the wave, starting at a 21 dp
                            // radius converted to pixels, and the looping live-status animation; a
                            // row without one has both hidden and stopped.
                            mBinding.waveView.visibility = View.VISIBLE
                            mBinding.waveView.setAutoPlay(true)
                            mBinding.waveView.setColor(Color.parseColor("#33008AFF"))
                            mBinding.waveView.setSpeed(800)
                            mBinding.waveView.setInitialRadius(dp2px(21).toFloat())
                            mBinding.waveView.setAlphaDiffValue(25)
                            mBinding.waveView.start()

                            mBinding.svgaImageViewFirst.visibility = View.VISIBLE
                            mBinding.svgaImageViewFirst.setmLoops(-1)
                            mBinding.svgaImageViewFirst.setmClearAfterDetached(false)
                            mBinding.svgaImageViewFirst.showEffect("live_status_blue.svga")
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the holder is attached: starts the countdown and the effects of the bound row;
     * [onTimeFinish] runs when the row's countdown ends.
     */
    fun setOnAttachedCallback(onTimeFinish: () -> Unit) {
        // The DataHolder from bindCountDown is dropped here, so this caller only learns that the
        // countdown ended.
        bindCountDown { onTimeFinish() }
    }

    /** Called when the holder is detached: stops the countdown and the effects. */
    fun onDetached() {
        clearEffects()
    }

    /** The garden page's names for the same calls: bind, attach and detach. */
    fun bind(viewHolder: TtFriendListViewHolder, gardenListItem: DataHolder<*>) = bindItem(viewHolder, gardenListItem)

    fun setItemChangeListener(onTimeFinish: () -> Unit) = setOnAttachedCallback(onTimeFinish)

    fun release() = onDetached()

    /**
     * Only one listener is kept, and each setListener call replaces it; until one is set, taps do
     * nothing.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemClick(bean: TtFriendListItemBean)

        /** A tap on the stealable red packet, with its rect on screen. */
        fun onStealClick(bean: TtFriendListItemBean, rect: Rect) {
            // Both methods have defaults, so an implementer can override either one. If
            // onStealClick is overridden without calling through, onItemExposed is no longer
            // reached.
            onItemExposed(bean, rect)
        }

        /** The same tap, under the name the garden page's list hears it by. */
        fun onItemExposed(bean: TtFriendListItemBean, rect: Rect) {}
    }

    private fun notifySteal(bean: TtFriendListItemBean, rect: Rect) {
        listener?.onStealClick(bean, rect)
    }

    private fun notifyItemClick(bean: TtFriendListItemBean) {
        listener?.onItemClick(bean)
    }

    /**
     * Works on the binding of the viewHolder argument, but taps notify this holder's listener.
     * Data that is not a TtFriendListItemBean changes nothing, not even the tag. The old
     * controller is cancelled before the tag is replaced, so a recycled row's earlier countdown
     * stops writing into textViewSecond.
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(viewHolder: TtFriendListViewHolder, gardenListItem: DataHolder<*>) {
        (gardenListItem.data as? TtFriendListItemBean)?.let { bean ->
            viewHolder.mBinding.apply {
                ((root.tag as? Pair<*, *>)?.second as? CountDownController)?.cancel()
                // A fresh controller is stored but not started; bindCountDown starts it on attach.
                root.tag = Pair(gardenListItem, CountDownController())
                //头像
                ivHeader.also { imageView ->
                    ImageLoader.loadUrl(imageView, bean.user_info?.avatar_url, isCircle = true)
                    // Without a room id, the tap opens the member page with the user's id; with a
                    // room id, it opens the live route with a LiveParamsBean built from that room.
                    imageView.setOnNoDoubleClickListener {
                        if ((bean.room?.id == null)) {
                            Router
                                .buildRoute("/member/info")
                                .addParameter("id", bean.user_info?.id)
                                .build()
                        } else {
                            Router
                                .buildRoute("/friend/live")
                                .addParameter(
                                    "live_params", LiveParamsBean().apply {
                                        // The room id is numeric already.
                                        room_id = bean.room?.id
                                        n_type = 1
                                        enter_type = "garden_friend_list"
                                    }
                                )
                                .build()
                        }
                    }
                }
                //名称
                textViewThird.text = bean.user_info?.nickname
                val wealthInfo = bean.user_info?.wealth_info
                // A missing wealth_info or wealth_lv counts as level 0 and hides the badge. The
                // icon comes from wealth_class, while the text shows wealth_lv, for example
                // "Lv.5".
                val level = wealthInfo?.wealth_lv ?: 0
                if (level > 0) {
                    frameLayout.visibility = View.VISIBLE
                    imageViewFirst.setImageResource(
                        WealthLevelMapper.getLevelIcon(
                            wealthClass = wealthInfo?.wealth_class
                        )
                    )
                    textViewFirst.text = "Lv.${wealthInfo?.wealth_lv}"
                } else {
                    frameLayout.visibility = View.GONE
                }
                // Applying rows show the age with a gender icon and hide the linearLayout, the
                // packet and stateLinearLayout. Because the packet is hidden here, bindCountDown
                // stops its effect. An isMale that is false or null gets the female icon, here and
                // in the other branch.
                if (bean.isApplying) {
                    //申请中
                    stateTextViewThird.visibility = View.VISIBLE
                    linearLayout.visibility = View.GONE
                    stateTextViewThird.text = bean.user_info?.age_str
                    stateTextViewThird.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (bean.user_info?.isMale == true) {
                            GenderIcons.ICON_MALE
                        } else {
                            GenderIcons.ICON_FEMALE
                        },
                        0,
                        0,
                        0
                    )
                    //申请状态
                    stateTextViewFirst.also {
                        // The view is visible only when apply_state is 3, and its click is
                        // reported as onItemClick. The click listener is set in both cases, but a
                        // GONE view receives no touches.
                        it.visibility = if (bean.relation?.apply_state == 3) {
                            View.VISIBLE
                        } else View.GONE
                        it.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                notifyItemClick(bean)
                            }
                        })
                    }
                    //Svga动效
                    svgaPackageCanStolen.visibility = View.GONE
                    //已申请状态
                    stateLinearLayout.visibility = View.GONE
                } else {
                    //未申请
                    stateTextViewThird.visibility = View.GONE
                    linearLayout.visibility = View.VISIBLE

                    imageViewFourth.setImageResource(
                        if (bean.user_info?.isMale == true) {
                            GenderIcons.ICON_MALE
                        } else {
                            GenderIcons.ICON_FEMALE
                        }
                    )

                    stateTextViewSecond.also {
                        // Values 1 to 4 each set their own label, text colour and stroke colour.
                        // Any other value, or a null relation, clears the text and uses colour 0,
                        // which is fully transparent as an ARGB int.
                        when (bean.relation?.intimacy_relation) {
                            1 -> {
                                it.text = "CP"
                                it.setTextColor(Color.parseColor("#FF488A"))
                                it.setNormalStrokeColor(Color.parseColor("#FF488A"))
                            }

                            2 -> {
                                it.text = "闺蜜"
                                it.setTextColor(Color.parseColor("#AE48FF"))
                                it.setNormalStrokeColor(Color.parseColor("#AE48FF"))
                            }

                            3 -> {
                                it.text = "铁铁"
                                it.setTextColor(Color.parseColor("#0095FF"))
                                it.setNormalStrokeColor(Color.parseColor("#0095FF"))
                            }

                            4 -> {
                                it.text = "知己"
                                it.setTextColor(Color.parseColor("#FFB800"))
                                it.setNormalStrokeColor(Color.parseColor("#FFB800"))
                            }

                            else -> {
                                it.text = ""
                                it.setTextColor(0)
                                it.setNormalStrokeColor(0)
                            }
                        }
                    }
                    //申请状态
                    stateTextViewFirst.visibility = View.GONE
                    //已申请状态
                    if (bean.countDownSeconds > 0) {
                        // A positive countdown shows stateLinearLayout and hides the packet, and
                        // bindCountDown then starts the countdown on attach.
                        svgaPackageCanStolen.visibility = View.GONE
                        stateLinearLayout.visibility = View.VISIBLE
                    } else {
                        // With no countdown left, the packet shows only when had_steal is not true
                        // and hasGardenTime is true. For example, had_steal null with
                        // hasGardenTime true shows it, while had_steal true hides it.
                        svgaPackageCanStolen.visibility =
                            if (bean.user_info?.had_steal == true || !bean.hasGardenTime) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        stateLinearLayout.visibility = View.GONE
                        // The steal listener is set only in this branch. The rect is measured when
                        // the tap happens, so it matches the packet's position after any
                        // scrolling.
                        svgaPackageCanStolen.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                notifySteal(bean, screenRectOf(svgaPackageCanStolen))
                            }
                        })
                    }
                }
            }
        }
    }

    private fun screenRectOf(view: View): Rect {
        val globalVisibleRect = Rect()
        // getGlobalVisibleRect fills only the part of the view that is not clipped by its parents,
        // in root-window coordinates.
        view.getGlobalVisibleRect(globalVisibleRect)
        // debug text only; nothing is logged
        "guide2: globalVisibleRect=${globalVisibleRect}"

        val screenPointIntArray = IntArray(2)
        // getLocationOnScreen writes the x and y of the view's top-left corner into the two slots
        // of the array.
        view.getLocationOnScreen(screenPointIntArray)
        val screenPointF = PointF(
            screenPointIntArray[0].toFloat(),
            screenPointIntArray[1].toFloat()
        )
        "guide2: screenPointF=${screenPointF}"

        // The returned rect is the one from ViewLocationUtil.getScreenRect, and it is passed to
        // onStealClick.
        val screenRect = ViewLocationUtil.getScreenRect(view)
        "guide2: screenRect=${screenRect}"

        return screenRect
    }
}
