/*
 * Binds each like entry to a row showing the nickname, an avatar, a summary line and a colour
 * scheme, and forwards row clicks to `listener` with the bound position. The summary joins age,
 * province and a relation label, putting "丨" only between parts that are present. `styleIndex` is
 * adapter-wide state that advances on every bind, so a row's colour depends on the order of bind
 * calls, not on its position.
 */
package cn.com.elradex.live.businiss.blindDateMoment.adapter

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleObserver
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.bean.LikeItem
import cn.com.elradex.live.businiss.databinding.LiveLikesItemBinding
import cn.com.elradex.live.view.BaseBindingAdapter
import app.image2.ImageLoader
class LikeListAdapter(context: Context, list: ObservableArrayList<LikeItem>?) : BaseBindingAdapter<LikeItem, LiveLikesItemBinding>(context, list), LifecycleObserver {

    /**
     * Stays in the range 1..4 and starts at 1, so the first bound row gets the pink branch.
     */
    private var styleIndex = 1

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.live_likes_item


    override fun bindItem(binding: LiveLikesItemBinding, item: LikeItem, position: Int) {
        // Rows whose member is null get no updates at all: no text, click listener, avatar or
        // style, and `styleIndex` does not advance.
        item.member?.let {
            binding.tvNickName.text = it.nickname ?: ""

            // Example: age 25, province P, tag 2, female gives "25岁丨P丨你喜欢她". Age 0, no province
            // and tag 1 gives just "你的好友", with no leading separator.
            val ageLocRelation = StringBuilder()
            if (it.age > 0) {
                ageLocRelation.append("${it.age}岁")
            }
            if (!TextUtils.isEmpty(it.location?.province)) {
                if (!TextUtils.isEmpty(ageLocRelation)) {
                    ageLocRelation.append("丨")
                }
                ageLocRelation.append(it.location?.province)
            }

            // Only tags 1 to 4 produce a label. Any other tag yields null, which
            // `TextUtils.isEmpty` treats as empty, so nothing is appended.
            val relationText = when (it.tag) {
                1 -> "你的好友"
                3 -> if (it.isFemale()) "她喜欢你" else "他喜欢你"
                2 -> if (it.isFemale()) "你喜欢她" else "你喜欢他"
                4 -> "精选推荐"
                else -> null
            }

            if (!TextUtils.isEmpty(relationText)) {
                if (!TextUtils.isEmpty(ageLocRelation)) {
                    ageLocRelation.append("丨")
                }
                ageLocRelation.append(relationText)
            }

            binding.tvAgeLocRelation.text = ageLocRelation

            // Inside this lambda `it` is the clicked view, not the member. The position is
            // captured at bind time, and the type argument is always 0.
            binding.rootLayout.setOnClickListener {
                listener?.onItemClick(it, position, 0)
            }

            ImageLoader.load(binding.avatarImage, it.avatar, R.drawable.img_avatar_bg, true)
            // Each bind uses one step of the cycle, so a row that is bound again can come back
            // with a different colour.
            applyStyle(binding)
            binding.liveStatusSvga?.setSvg("live_status_white.svga")
        }
    }

    // Cycles the item colour scheme (pink, orange, blue, green) for each bound item
    fun applyStyle(binding: LiveLikesItemBinding) {
        // Any value outside 2..4 falls to the pink default, including the starting value 1.
        when (styleIndex) {
            2 -> {
                binding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_orange)
                binding.liveStatusIcon.setImageResource(R.drawable.live_status_orange)
                binding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_orange)
            }
            3 -> {
                binding.circleView.setImageResource(R.drawable.live_entrance_avatar_blue)
                binding.liveStatusIcon.setImageResource(R.drawable.live_status_blue)
                binding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_blue)
            }

            4 -> {
                binding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_green)
                binding.liveStatusIcon.setImageResource(R.drawable.live_status_green)
                binding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_green)
            }
            else -> {
                binding.circleView.setImageResource(R.drawable.live_entrance_avatar_circle_pink)
                binding.liveStatusIcon.setImageResource(R.drawable.live_status_pink)
                binding.vBtnBg.background = ContextCompat.getDrawable(context, R.drawable.live_shape_status_rounded_pink)
            }
        }
        // Wraps 4 back to 1: for example, 4 becomes 5, which is then reset to 1.
        styleIndex += 1
        if (styleIndex > 4) styleIndex = 1
    }
}
