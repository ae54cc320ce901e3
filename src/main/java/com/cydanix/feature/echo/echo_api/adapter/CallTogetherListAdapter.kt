/*
 * Binds group-call rooms to rows that show the room leader's avatar, nickname, age, gender badge
 * and province, plus a game summary, and passes row clicks to itemClickListener. The owner sets
 * the public context, dataList, currentMember and itemClickListener fields. context must be set
 * before RecyclerView asks for view holders, because inflation uses it. The fields are plain vars,
 * so a new dataList only appears after a notify call on the adapter. Each bind reads the bean at
 * its position, shows empty or default values when the bean or its leader is null, and installs a
 * new click listener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.echo.echo_api.bean.CallTogetherInfoBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateLinearLayout

class CallTogetherListAdapter : RecyclerView.Adapter<CallTogetherListAdapter.CallTogetherItemHolder>() {
    var context: Context? = null
    var dataList: List<CallTogetherInfoBean>? = null
    /**
     * Only its location province_id is read: the same-province tag is visible only when the
     * leader's province_id is non-null and equals this one, so a null member hides it.
     */
    var currentMember: Member? = null
    var itemClickListener: ((CallTogetherInfoBean) -> Unit)? = null

    /**
     * Finds every child view once per inflated row, so onBindViewHolder only assigns values.
     */
    class CallTogetherItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val avatarView: ImageView = rootView.findViewById(R.id.iv_avatar) // 头像
        val nicknameView: TextView = rootView.findViewById(R.id.tv_nickname) // 昵称
        val genderLayout: StateLinearLayout = rootView.findViewById(R.id.layout_gender) // 性别、年龄 容器
        val genderIcon: ImageView = rootView.findViewById(R.id.iv_gender) // 性别图标
        val ageView: TextView = rootView.findViewById(R.id.tv_age) // 年龄
        val joinLayout: StateLinearLayout = rootView.findViewById(R.id.layout_join) // 加入 容器
        val provinceView: TextView = rootView.findViewById(R.id.tv_province) // 地址
        val sameProvinceIcon: ImageView = rootView.findViewById(R.id.iv_same_province) // 同省标签
        val gameInfoView: TextView = rootView.findViewById(R.id.tv_game_info) // 游戏信息
        val joinText: TextView = rootView.findViewById(R.id.tv_join) // 加入按钮
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallTogetherItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_call_together, parent, false)
        return CallTogetherItemHolder(view)
    }

    override fun getItemCount() = dataList?.size ?: 0

    override fun onBindViewHolder(holder: CallTogetherItemHolder, position: Int) {
        // getOrNull gives null instead of throwing when dataList is null or too short. The bean
        // also fills the game line: game_name X, tag_string Y, cur_count 3 and full_limit 5
        // produce 【X】Y（3/5）, and a missing count shows as 0.
        val bean = dataList?.getOrNull(position)
        val leader = bean?.room?.ext?.leader

        // 头像
        ImageLoader.load(imageView = holder.avatarView, url = leader?.avatar_url, circle = true)
        // 昵称
        holder.nicknameView.text = leader?.nickname
        // 年龄
        holder.ageView.text = leader?.age?.toString()
        // 性别
        if (leader?.isFemale() == true) {
            // Every leader that is not female, a null leader included, gets the male icon and blue
            // badge. The normal and pressed colours are the same, so the badge keeps its colour
            // when pressed.
            holder.genderIcon.setImageResource(R.drawable.ic_female)
            holder.genderLayout.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.genderLayout.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        } else {
            holder.genderIcon.setImageResource(R.drawable.ic_male)
            holder.genderLayout.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.genderLayout.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        }
        // 地址
        holder.provinceView.text = leader?.location?.province
        // 同省标签
        holder.sameProvinceIcon.visibility = if (leader?.location?.province_id?.let { it == currentMember?.location?.province_id } == true) View.VISIBLE else View.GONE
        // 游戏信息
        holder.gameInfoView.text = "【${bean?.game_name}】${bean?.tag_string}（${bean?.cur_count ?: 0}/${bean?.full_limit ?: 0}）"
        // 加入按钮
        holder.joinText.text = "立即加入>>"
        // Each bind replaces the previous listener, so a recycled row reports the bean of its
        // current position through onNoDoubleClick.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A null bean gives no callback.
                bean?.let {
                    itemClickListener?.invoke(it)
                }
            }
        })
    }
}
