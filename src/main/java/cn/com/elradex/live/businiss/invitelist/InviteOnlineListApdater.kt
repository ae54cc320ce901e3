/*
 * Binds each Member to the live_online_list_item row: the title shows the nickname, or empty text
 * when it is null, and the subtitle joins a positive age (with the 岁 suffix) and the location's
 * province.
 */
package cn.com.elradex.live.businiss.invitelist

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleObserver
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveOnlineListItemBinding
import cn.com.elradex.live.view.BaseBindingAdapter
import cn.com.elradex.member.bean.Member

class InviteOnlineListApdater(context: Context, list: ObservableArrayList<Member>?) :
    BaseBindingAdapter<Member, LiveOnlineListItemBinding>(context, list), LifecycleObserver {

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.live_online_list_item
    }

    override fun bindItem(binding: LiveOnlineListItemBinding, item: Member, position: Int) {
        binding.titleText.text = item.nickname ?: ""
        val sb = StringBuilder()
        val str = if (item.age > 0) "${item.age}岁" else ""
        if (!TextUtils.isEmpty(str)) {
            sb.append(str)
        }
        val str2 = if (!TextUtils.isEmpty(item.location?.province)) item.location?.province else ""
        // A "|" goes between the two parts only when both exist: age 25 with province P gives
        // "25岁|P", age 0 gives just "P", and neither gives an empty subtitle.
        if (sb.isNotEmpty() && !TextUtils.isEmpty(str2)) {
            sb.append("|").append(str2)
        } else {
            sb.append(str2)
        }
        binding.subtitleText.text = "${sb}"
    }


}
