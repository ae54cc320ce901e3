/*
 * Binds Member rows into a list with a nickname, a circular avatar and one summary line. The
 * summary joins gender, age and province with " 丨 " and leaves out any part that is empty. The
 * row's button passes its position to the shared item listener, with a null view and event 0.
 */
package cn.com.elradex.live.businiss.invitelist

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleObserver
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveApplyListItemBinding
import cn.com.elradex.live.view.BaseBindingAdapter
import cn.com.elradex.member.bean.Member
import app.image2.ImageLoader
class InviteApplyListAdapter(context: Context, list: ObservableArrayList<Member>?) : BaseBindingAdapter<Member, LiveApplyListItemBinding>(context, list), LifecycleObserver {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.live_apply_list_item
    }

    /**
     * Builds the summary left to right, and a separator goes in only when the buffer already holds
     * text and the new part is not empty.
     */
    override fun bindItem(binding: LiveApplyListItemBinding, item: Member, position: Int) {
        val genderAgeLocationBuffer = StringBuilder()
        binding.run {
            tvNickName.text = item.nickname ?: ""
            // Sex 0 and 1 map to the two gender labels, and any other value adds nothing.
            val genderText = when {
                item.sex == 0 -> {
                    "男生"
                }
                item.sex == 1 -> {
                    "女生"
                }
                else -> {
                    ""
                }
            }
            genderAgeLocationBuffer.append(genderText)
            // An age of zero or less is left out, so no "0岁" appears.
            val ageText = if (item.age > 0) {
                "${item.age}岁"
            } else {
                ""
            }
            // Example: sex 1, age 0, province set gives the gender label, then " 丨 ", then the
            // province, with no doubled separator.
            if (genderAgeLocationBuffer.isNotEmpty() && !TextUtils.isEmpty(ageText)) {
                genderAgeLocationBuffer.append(" 丨 ")
                genderAgeLocationBuffer.append(ageText)
            } else {
                genderAgeLocationBuffer.append(ageText)
            }
            // A null location or province counts as empty.
            val locationText = if (!TextUtils.isEmpty(item.location?.province)) {
                item.location?.province
            } else {
                ""
            }
            if (genderAgeLocationBuffer.isNotEmpty() && !TextUtils.isEmpty(locationText)) {
                genderAgeLocationBuffer.append(" 丨 ")
                genderAgeLocationBuffer.append(locationText)
            } else {
                genderAgeLocationBuffer.append(locationText)
            }
            ImageLoader.load(avatarView, item.avatar, R.drawable.live_call_icon_live_avatar_bg, circleCrop = true)
            tvGenderAgeLocation.text = genderAgeLocationBuffer.toString()
            // The position is captured at bind time, and the listener gets a null view and event
            // 0.
            btnBgText.setOnClickListener {
                listener?.onItemClick(null, position, 0)
            }
        }
    }
}
