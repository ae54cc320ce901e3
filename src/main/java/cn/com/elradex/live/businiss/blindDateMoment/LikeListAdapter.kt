/*
 * Binds each LikeItem's member into a likes-list row: nickname, one info line, avatar, click
 * forwarding and a color style. bindItem builds the info line from age, province and a relation
 * tag, then calls applyColorStyle, which reads the shared colorIndex and advances it. Because the
 * index moves on every bind, colors follow the order rows are bound in, not their position, so a
 * row bound again while scrolling can change color. A null member leaves the row unchanged.
 */
package cn.com.elradex.live.businiss.blindDateMoment

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleObserver
import app.image2.ImageLoader
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.bean.LikeItem
import cn.com.elradex.live.businiss.databinding.LiveLikesItemBinding
import cn.com.elradex.live.view.BaseBindingAdapter

class LikeListAdapter(context: Context, list: ObservableArrayList<LikeItem>?) : BaseBindingAdapter<LikeItem, LiveLikesItemBinding>(context, list), LifecycleObserver {
    // Cycles 1..4 to pick the color style of each bound item
    var colorIndex = 1

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.live_likes_item
    }

    override fun bindItem(viewDataBinding: LiveLikesItemBinding, data: LikeItem, position: Int) {
        data.member?.apply {
            viewDataBinding.tvNickName.text = this.nickname ?: ""
            val infoBuilder = StringBuilder()
            // An age of 0 or below is left out.
            if (age > 0)
                infoBuilder.append("${age}岁")
            if (!TextUtils.isEmpty(location?.province)) {
                // A separator goes in only when earlier text exists, so the line never starts with
                // one.
                if (!TextUtils.isEmpty(infoBuilder))
                    infoBuilder.append("丨")
                infoBuilder.append("${location?.province}")
            }
            // Tags 1 and 4 have fixed labels, 2 and 3 pick the pronoun by isFemale, and any other
            // tag gives null, so nothing is added.
            val tagStr = when (data.member?.tag) {
                1 -> {
                    "你的好友"
                }
                2 ->
                    if (data.member?.isFemale() == true) "你喜欢她" else "你喜欢他"
                3 ->
                    if (data.member?.isFemale() == true) "她喜欢你" else "他喜欢你"
                4 -> {
                    "精选推荐"
                }
                else -> null
            }
            // Example: age 25, a province and tag 1 give age, province and the friend label joined
            // by two separators; age 0, no province and tag 4 give the featured label alone.
            if (!TextUtils.isEmpty(tagStr)) {
                if (!TextUtils.isEmpty(infoBuilder))
                    infoBuilder.append("丨")
                infoBuilder.append(tagStr)
            }
            viewDataBinding.tvAgeLocRelation.text = infoBuilder
            // The position is captured at bind time and sent with 0 as the third argument.
            viewDataBinding.rootLayout.setOnClickListener { listener?.onItemClick(it, position, 0) }
            ImageLoader.load(viewDataBinding.avatarImage, avatar, R.drawable.img_avatar_bg, true)
            applyColorStyle(viewDataBinding)
            // liveStatusSvga is nullable, so this step is skipped when it is absent.
            viewDataBinding.liveStatusSvga?.setSvg("live_status_white.svga")
        }
    }

    fun applyColorStyle(viewDataBinding: LiveLikesItemBinding) {
        when (colorIndex) {
            1 -> {
                viewDataBinding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_pink)
                viewDataBinding.liveStatusIcon.setImageResource(R.drawable.live_status_pink)
                viewDataBinding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_pink)
            }
            2 -> {
                viewDataBinding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_orange)
                viewDataBinding.liveStatusIcon.setImageResource(R.drawable.live_status_orange)
                viewDataBinding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_orange)
            }
            3 -> {
                viewDataBinding.circleView.setImageResource(R.drawable.live_entrance_avatar_blue)
                viewDataBinding.liveStatusIcon.setImageResource(R.drawable.live_status_blue)
                viewDataBinding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_blue)
            }
            4 -> {
                viewDataBinding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_green)
                viewDataBinding.liveStatusIcon.setImageResource(R.drawable.live_status_green)
                viewDataBinding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_green)
            }
            else -> {
                viewDataBinding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_pink)
                viewDataBinding.liveStatusIcon.setImageResource(R.drawable.live_status_pink)
                viewDataBinding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_pink)
            }
        }
        // Wraps 4 back to 1, so binding five rows in turn uses styles 1, 2, 3, 4, 1; any other
        // value gets the pink default before being incremented.
        colorIndex++
        if(colorIndex > 4)
            colorIndex = 1
    }
}
