/*
 * Runs a timed overlay of falling, tappable items, hidden until startFalling makes it visible.
 * bindData fills mDatas. startFalling works out the run length from the room state's ending
 * timestamp and the durations, then hands the items and timings to a PeldeTiaFallingAdapter and
 * starts the count-down view. Each tap reported by the adapter hides the tapped view, plays a
 * click effect at its position and adds the item to mSelectDatas. When the count-down finishes,
 * the view releases itself and passes the collected items to the FinishListener.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.dranolor.state.RoomRepository
import app.log6.LogFacade
import app.peldetia.PeldeTiaItem
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaFallingViewBinding
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.FallingView
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.PeldeTiaFallingAdapter
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.PeldeTiaFallingCountDownView
import com.cydanix.gone
import com.cydanix.makeVisible

class PublicLivePeldeTiaFallingView : ConstraintLayout {

    /**
     * Per-run override of the total duration, set from startFalling's customDuration; zero or less
     * means the config value or the default of 20 is used.
     */
    private var _allDurationSeconds: Int = 0

    constructor(context: Context) : super(context) {
        gone()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gone()
    }

    private val TAG = PublicLivePeldeTiaFallingView::class.java.simpleName

    /**
     * Inflated and attached to this layout at construction, so the falling, count-down and
     * click-effect children exist before any method is called.
     */
    private var mBinding: PublicLivePeldeTiaFallingViewBinding? = PublicLivePeldeTiaFallingViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var mListener: FinishListener? = null

    private var mOnClickItemListener: ClickItemListener? = null

    /**
     * Items the adapter can drop; bindData replaces the whole list.
     */
    private val mDatas = mutableListOf<PeldeTiaItem>()
    /**
     * Items tapped during the current run; cleared at each startFalling and handed to the
     * FinishListener when the count-down ends.
     */
    private val mSelectDatas = mutableListOf<PeldeTiaItem>()

    /**
     * 设置整个红包雨的持续时间时间, 默认 20 秒
     * */
    private var mAllDurationSeconds = 20
        get() = _allDurationSeconds.takeIf { it > 0 } ?: (ConfigManager.configurationHolder.get() as AppConfiguration?)?.red_packet_rain_cfg?.packet_rain_falling_all_duration_sec?.toInt().takeIf {
            // The getter prefers a positive _allDurationSeconds, then the configured value, then
            // 20; for example, customDuration 0 with no config entry gives 20.
            it!= null
        } ?: field

    /**
     * Length of one item's fall animation in seconds, from config when present, otherwise 3;
     * startFalling multiplies it by 1000 for the adapter.
     */
    private var mAnimSpeedDurationSeconds = 3
        get() = (ConfigManager.configurationHolder.get() as AppConfiguration?)?.red_packet_rain_cfg?.packet_rain_falling_anim_speed_duration_sec?.toInt().takeIf {
            it != null
        } ?: field

    fun setListener(listener: FinishListener?) {
        mListener = listener
    }

    fun setOnClickItemListener(listener: ClickItemListener?) {
        mOnClickItemListener = listener
    }

    /**
     * A null list keeps the current items, while any non-null list, even an empty one, replaces
     * them.
     */
    fun bindData(datas: MutableList<PeldeTiaItem>?) {
        datas?.let {
            mDatas.clear()
            mDatas += it
        }
    }

    /**
     * Does not clear mSelectDatas, so CountDownFinishListener can still report them after calling
     * this.
     */
    fun release() {
        mBinding?.countDownView?.release()
        mBinding?.fallingView?.stopFalling()
        gone()
    }

    /**
     * A null customDuration is treated as 0, and a null showRain leaves visibility unchanged but
     * reaches the count-down as true.
     */
    fun startFalling(showRain: Boolean?, forceFall: Boolean = false, customDuration: Int? = 0) {
        _allDurationSeconds = customDuration ?: 0
        if (showRain == true) {
            makeVisible()
        }
        mSelectDatas.clear()
        // Without a room ending timestamp, endTs equals now, so remainTime is 0 and the run stops
        // unless forceFall is set.
        val endTs = RoomRepository.DranoLorState.peldeTiaMember?.rain_data?.ending_timestamp ?: (System.currentTimeMillis() / 1000)
        var remainTime = (( endTs - (System.currentTimeMillis() / 1000)).toInt())
        if (remainTime <= 0 && !forceFall) {
            release()
            return
        }
        // Example: an end 45 s away with a 20 s total gives remainTime 20; with forceFall,
        // remainTime is the total duration even after the end has passed.
        if (remainTime > mAllDurationSeconds || forceFall) {
            remainTime = mAllDurationSeconds
        }
        mBinding?.fallingView?.post {
            val adapter = PeldeTiaFallingAdapter(AppGlobals.appContext)
            adapter.setData(mDatas)
            adapter.setFallDuration(mAnimSpeedDurationSeconds * 1000L)
            // The whole remaining time goes in as milliseconds, so 20 s becomes 20000.
            adapter.setSpawnInterval(remainTime * 1000L)

            adapter.listener = FallingClickListener(this@PublicLivePeldeTiaFallingView)
            mBinding?.fallingView?.setAdapter(adapter)
            mBinding?.fallingView?.startFalling()
            mBinding?.fallingView?.setOnFallingListener(FallingStateListener())
            mBinding?.countDownView?.startCountDown(
                    remainTime,
                    mAllDurationSeconds,
                    showRain ?: true
            )
            mBinding?.countDownView?.setListener(CountDownFinishListener(this@PublicLivePeldeTiaFallingView))
        }
    }

    /**
     * Moves the click-effect view to the tapped item's x and y, using 0 when either is missing. It
     * shows the name and value as its label and uses the coin svga when the item gives none. The
     * last argument is true unless the item's type is 0.
     */
    private fun showClickEffect(
            itemData: PeldeTiaItem?,
            item: FallingView.FallingItem?
    ) {
        mBinding?.clickEffectView?.apply {
            x = item?.view?.x?.toFloat() ?: 0F
            y = item?.view?.y?.toFloat() ?: 0F
            val keyStr = "${itemData?.name}x${itemData?.value}"
            val clickEffectSvg = itemData?.clickEffectSvgaRes
                    ?: "public_live_packet_rain_item_click_effect_coin.svga"
            show(keyStr, clickEffectSvg, itemData?.type != 0)
            LogFacade.logInfo(TAG, "showClickEffect::x = $x, y = $y")
        }
    }


    interface FinishListener {
        fun onFinish(receivedCoinRedPacket: List<PeldeTiaItem>)
    }

    interface ClickItemListener {

    }

    /**
     * Releases first, then reports mSelectDatas, which release leaves intact.
     */
    class CountDownFinishListener(private val view: PublicLivePeldeTiaFallingView): PeldeTiaFallingCountDownView.CountDownFinishListener {
        override fun onFinish() {
            view.release()
            view.mListener?.onFinish(view.mSelectDatas)
        }
    }

    class FallingClickListener(private val view: PublicLivePeldeTiaFallingView): PeldeTiaFallingAdapter.OnItemClickListener {
        override fun onItemClick(
                itemData: PeldeTiaItem?,
                holder: FallingView.FallingViewHolder
        ) {
            val item = holder.item
            item?.view?.clearAnimation()
            item?.view?.gone()
            view.showClickEffect(itemData, item)
            // A null itemData still plays the effect but adds nothing to the results.
            itemData?.let { view.mSelectDatas.add(it) }
        }
    }

    class FallingStateListener : FallingView.FallingStateListener {
        override fun onStart() {
        }

        override fun onStop() {
        }
    }
}
