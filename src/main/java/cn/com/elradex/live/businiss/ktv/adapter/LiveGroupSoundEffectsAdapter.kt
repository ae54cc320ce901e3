/*
 * Renders each SoundEffect as a fixed-size square TextView and keeps at most one of them
 * highlighted as the selection. Two fields hold the selection state: selectedEffect is the effect
 * to highlight, and selectedView is the view currently drawn highlighted. A click restyles the old
 * and the new view directly, with no rebind. selectEffect instead resets both fields and rebinds
 * every item, so the highlight follows a choice made elsewhere. The listener is told about each
 * click and about the first highlighted bind after construction or after a reset.
 */
package cn.com.elradex.live.businiss.ktv.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.businiss.R
import app.live.module.room.audio.engine.effect.SoundEffect
import app.util7.ScreenUtils as DensityUtils
/**
 * @Description 小队直播音效adapter
 */
class LiveGroupSoundEffectsAdapter(
    private val mContext: Context,
    private val soundEffects: List<SoundEffect>,
    private val listener: SoundEffectSelectListener?
) : RecyclerView.Adapter<LiveGroupSoundEffectsAdapter.ItemViewHolder>() {
    /**
     * Holds the view last drawn highlighted, so that a click can restore its normal colours. It is
     * null when no highlighted view has been bound since construction or since the last
     * selectEffect.
     */
    private var selectedView: TextView? = null
    /**
     * Starts as AUDIO_REVERB_OFF, so if nothing is selected from outside, the item equal to it is
     * highlighted first.
     */
    private var selectedEffect: SoundEffect = SoundEffect.AUDIO_REVERB_OFF
    /**
     * Width and height of each item: 42 dp converted to pixels once, at construction.
     */
    private val itemSize = DensityUtils.dp2px(42f)
    private val itemMargin = DensityUtils.dp2px(17f)

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = soundEffects.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = soundEffects[position]
        val view = holder.view as TextView
        view.text = item.title

        var textColor = R.color.mi_text_white_color
        var bg = R.drawable.live_group_sound_effect_bg
        // 选中当前音效
        if (item == selectedEffect) {
            // A bound item equal to selectedEffect is highlighted and becomes selectedView. When
            // selectedView was null, binding it also calls onSelected, so each full rebind reports
            // the current effect again.
            textColor = R.color.mi_text_yellow_color
            bg = R.drawable.live_group_sound_effect_checked_bg
            val firstBind = selectedView == null
            selectedView = view
            if (firstBind) listener?.onSelected(item)
        }
        view.setTextColor(ContextCompat.getColor(mContext, textColor))
        view.setBackgroundResource(bg)
        // The listener captures this bound item and view. It unhighlights the old selectedView
        // before highlighting this one, which keeps a single highlighted item without notifying
        // the adapter.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedView?.setTextColor(ContextCompat.getColor(mContext, R.color.mi_text_white_color))
                selectedView?.setBackgroundResource(R.drawable.live_group_sound_effect_bg)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.mi_text_yellow_color))
                view.setBackgroundResource(R.drawable.live_group_sound_effect_checked_bg)
                selectedView = view
                selectedEffect = item
                listener?.onSelected(item)
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val view = TextView(mContext)
        view.setTextColor(ContextCompat.getColor(mContext, R.color.mi_text_white_color))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        view.setBackgroundResource(R.drawable.live_group_sound_effect_bg)
        view.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(itemSize, itemSize)
        params.marginEnd = itemMargin
        view.layoutParams = params
        return ItemViewHolder(view)
    }

    /**
     * 选中音效
     */
    fun selectEffect(soundEffect: SoundEffect) {
        // Clearing selectedView before the rebind lets the bind of the matching item report
        // onSelected again.
        selectedView = null
        selectedEffect = soundEffect
        notifyDataSetChanged()
    }

    /**
     * 音效选择监听器
     */
    interface SoundEffectSelectListener {
        fun onSelected(soundEffect: SoundEffect)
    }
}
