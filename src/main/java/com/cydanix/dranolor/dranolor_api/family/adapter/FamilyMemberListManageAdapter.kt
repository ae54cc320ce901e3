/*
 * Flattens a list of family categories into one row list, where each category gives a title row
 * followed by one row per member, and renders those rows with two view holder types. setData
 * rebuilds the rows and refreshes the whole list, and getItemViewType decides each row's holder
 * from whether it carries a member. Binding a member row stores the avatar effect path in the
 * avatar view's tag. onViewAttachedToWindow redisplays the avatar from that tag and
 * onViewDetachedFromWindow stops the effect. Avatar and action clicks go to the listener if one is
 * set, and are ignored otherwise.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clock.ServerClock
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import app.spine.dp as dp2px
import app.gift.resource.GiftResUtil
import app.util.NumberParser
import wealth.WealthLevelMapper

/**
 * 家族成员管理列表适配器。
 *
 * 这里同时承担：
 * - 分类标题行渲染
 * - `Member` 行渲染
 * - 在线状态 / 贡献值 / 操作按钮的点击与可见性
 * - 头像与头像特效的绑定或停止
 */
class FamilyMemberListManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * 一个可展平成 `RecyclerView` 行模型的 UI 条目。
   *
   * 既可以表示分类标题，也可以表示真正的成员行。
   */
  class FamilyMemberItem {
    /**
     * Null on title rows and set on every member row, which is what getItemViewType checks first.
     */
    var member: Member? = null
    var name: String? = null
    /**
     * Copied from the category onto both the title row and each member row, so member rows can
     * read familyRole without looking up their category.
     */
    var upRoleCount: Int? = 0
    var curRoleCount: Int? = 0
    var familyRole: Int? = 0
  }

  interface OnMemberActionListener {
    fun onAvatarClick(member: Member?)
    fun onActionClick(member: Member?)
  }

  /**
   * onCreateViewHolder compares only against titleViewType, so any other value gets the member
   * layout.
   */
  private val titleViewType = 1
  private val memberViewType = 2
  private var items = mutableListOf<FamilyMemberItem>()
  private var listener: OnMemberActionListener? = null

  fun setListener(listener: OnMemberActionListener) {
    this.listener = listener
  }

  /**
   * Null data leaves the current rows and display untouched, while an empty list clears every row.
   */
  fun setData(data: List<FamilyCategoryItem>?) {
    data?.let {
      buildItems(data)
      notifyDataSetChanged()
    }
  }

  /**
   * Two categories, the first with 3 members and the second with a null member_list, give 1 + 3 +
   * 1 = 5 rows. Unlike setData, this does not notify the adapter.
   */
  fun buildItems(data: List<FamilyCategoryItem>) {
    items.clear()

    // 先展开成“分类标题 + 各个成员行”的平铺模型。
    for (item in data) {
      items.add(
        FamilyMemberItem().apply {
          name = item.name
          upRoleCount = item.up_role_count
          curRoleCount = item.cur_role_count
          familyRole = item.family_role
        }
      )
      item.member_list?.forEach { member ->
        items.add(
          FamilyMemberItem().apply {
            name = item.name
            upRoleCount = item.up_role_count
            curRoleCount = item.cur_role_count
            familyRole = item.family_role
            this.member = member
          }
        )
      }
    }
  }

  override fun getItemCount(): Int = items.size

  /**
   * A row with no member and a null or empty name falls through to the member type and is bound
   * with a null member, showing "Lv.0" and contribution "0".
   */
  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    return when {
      item.member != null -> memberViewType
      item.name.isNullOrEmpty().not() -> titleViewType
      else -> memberViewType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    if (holder is TitleViewHolder) {
      // 分类标题行：分类名称与人数，人数是否显示取决于家族角色。
      holder.countView.text = item.name
      holder.nameView.text = "（${item.curRoleCount}/${item.upRoleCount}）"
      // When familyRole is 4, the count is hidden on the title row, and the action icon is hidden
      // on member rows at the same check.
      holder.nameView.visibility = if (item.familyRole == 4) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else if (holder is FamilyMemberListManageViewHolder) {
      val member = item.member

      // Svga 路径存进 tag，重新挂回窗口时复用。
      holder.avatarView.apply {
        setPadding(0.dp2px(), 0.dp2px())
        setMargin(10.dp2px(), 0)
        showStaticAvatarAsDefault(true)
        // The path is kept in the view's tag so that reattaching the row can show the same effect
        // without recomputing it.
        val svgaPath = GiftResUtil.getSvgaFilePath(holder.itemView.context, member?.brand?.svga_name)
        showAvatarWithPath(member?.avatar_url, svgaPath)
        tag = svgaPath
        // The click listener captures this bind's member, so when a holder is rebound it reports
        // the new row's member.
        setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            listener?.onAvatarClick(member)
          }
        })
      }
      holder.nicknameView.text = member?.nickname
      val wealthLevel = member?.wealth_info?.wealth_lv ?: 0
      val wealthClass = member?.wealth_info?.wealth_class ?: 0
      holder.levelView.text = "Lv.$wealthLevel"
      holder.wealthIcon.setImageResource(WealthLevelMapper.getLevelIcon(wealthClass))
      // Both sides are in seconds. A missing active_at counts as 0, which makes the gap fall into
      // the oldest bucket. A future active_at is clamped to 0 and reads as online now.
      val utcCurrentTimeMillis = ServerClock.currentTimeMillis() / 1000L
      val diffTime = (utcCurrentTimeMillis - (member?.active_at?.let { NumberParser.parseLong(it) } ?: 0L)).coerceAtLeast(0)
      bindOnlineStatus(diffTime.toInt(), holder.onlineStatusView)
      holder.contributionView.text = "${member?.week_contribution ?: 0}"
      holder.actionIcon.setOnClickListener {
        listener?.onActionClick(member)
      }
      holder.actionIcon.visibility = if (item.familyRole == 4) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
  }

  /**
   * Maps seconds since last activity to a label and color. Below 300 shows online now, and below
   * 1800 shows recently online. After that the value is shown in whole minutes, hours, days or
   * 30-day months, with a fixed label from 180 days onward. For example, 2700 seconds gives
   * "45分钟前在线" and 90000 gives 1 day. Negative values match no range and get the final label. A
   * null textView makes every step a no-op.
   */
  fun bindOnlineStatus(diffSeconds: Int, textView: TextView?) {
    when {
      diffSeconds in 0..<300 -> {
        textView?.text = "当前在线"
        textView?.setTextColor(Color.parseColor("#50E3C2"))
        textView?.setBackgroundResource(ResourceIds.bubbleOnline)
      }
      diffSeconds in 300..<1800 -> {
        textView?.text = "刚刚在线"
        textView?.setTextColor(Color.parseColor("#50E3C2"))
        textView?.setBackgroundResource(ResourceIds.bubbleOnline)
      }
      diffSeconds in 1800..<3600 -> {
        val minutes = diffSeconds / 60
        textView?.text = "${minutes}分钟前在线"
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(ResourceIds.bubbleOffline)
      }
      diffSeconds in 3600..<(60 * 60 * 24) -> {
        val hours = diffSeconds / 60 / 60
        textView?.text = "${hours}小时前在线"
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(ResourceIds.bubbleOffline)
      }
      diffSeconds in (60 * 60 * 24)..<(60 * 60 * 24 * 30) -> {
        val days = diffSeconds / 60 / 60 / 24
        textView?.text = "${days}天前在线"
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(ResourceIds.bubbleOffline)
      }
      // With months taken as 30 days, 5,184,000 seconds gives 2. The upper bound is 15,552,000
      // seconds, which is 180 days.
      diffSeconds in (60 * 60 * 24 * 30)..<(60 * 60 * 24 * 30 * 6) -> {
        val months = diffSeconds / 60 / 60 / 24 / 30
        textView?.text = "${months}个月前在线"
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(ResourceIds.bubbleOffline)
      }
      else -> {
        textView?.text = "6个月前在线"
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(ResourceIds.bubbleOffline)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == titleViewType) {
      TitleViewHolder(
        LayoutInflater.from(parent.context).inflate(
          DranolorApiResourceIds.familyMemberTitleLayout,
          parent,
          false,
        ),
      )
    } else {
      FamilyMemberListManageViewHolder(
        LayoutInflater.from(parent.context).inflate(
          DranolorApiResourceIds.familyMemberItemLayout,
          parent,
          false,
        ),
      )
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // adapterPosition can be -1 or out of range after the data changes, so the guard skips the
    // lookup instead of indexing past items.
    val position = holder.adapterPosition
    // 列表项重新挂回窗口时，用保存在 tag 里的 Svga 路径重新显示头像。
    if (position < 0 || position >= items.size) return
    val item = items[position]
    if (holder is FamilyMemberListManageViewHolder) {
      // If the tag is not a String, for example before the first bind, a null path is passed on.
      val memberWearSvgaPath = holder.avatarView.tag as? String
      holder.avatarView.showAvatarWithPath(item.member?.avatar_url, memberWearSvgaPath)
    }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // 离开窗口时停止头像特效。
    if (holder is FamilyMemberListManageViewHolder) {
      // Stops the avatar effect while the row is off screen. onViewAttachedToWindow shows it again
      // from the stored tag.
      holder.avatarView.stopAvatarEffect()
    }
  }

  /**
   * Looks up the row's child views once per holder so binding does not search the layout again.
   */
  class FamilyMemberListManageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val avatarView: UiKitAvatarView = v.findViewById(DranoLorApiConstants.idAvatar)
    val nicknameView: TextView = v.findViewById(DranoLorApiConstants.idNickname)
    val levelView: TextView = v.findViewById(DranoLorApiConstants.idLevel)
    val wealthIcon: ImageView = v.findViewById(DranoLorApiConstants.idWealth)
    val contributionView: TextView = v.findViewById(DranoLorApiConstants.idContribution)
    val actionIcon: ImageView = v.findViewById(DranoLorApiConstants.idAction)
    val onlineStatusView: TextView = v.findViewById(DranoLorApiConstants.idOnlineStatus)
  }

  class TitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val countView: TextView = v.findViewById(DranoLorApiConstants.idTitleCount)
    val nameView: TextView = v.findViewById(DranoLorApiConstants.idTitleName)
  }
}
