/*
 * Lays out a two-seat mic area for a CP sweet-space room, with a center panel showing level,
 * intimacy and days together, plus a side menu. The constructor inflates the layout, maps seat
 * numbers 1 and 2 to the two item views in mItemMap, sizes them, and leaves both seats empty.
 * bindAllData walks the mic-state list and chooses to lock, reset or bind a member for each seat.
 * Each of those paths re-attaches a click listener that forwards to whatever listener
 * setItemOperateListener last stored. Effect methods such as showBuff find seats by the member id
 * currently bound to them.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.log6.LogFacade
import app.telrozo.bean.CpTelroZoSideMenuItem as SideMenuItem
import app.display.dpToPx as dp2px
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.quararo.cydanix.dranolor.common.bean.SweetHouseInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.CpTelroZoSideMenuView
import dranolor.listener.DranoLorMemberListener

/**
 * CP 甜蜜空间房间麦位容器（2 麦位）。
 *
 * 1 号麦位对应 item0，2 号麦位对应 item1；另含中心 CP 信息区与侧边功能菜单。
 */
class PublicLiveCPSweetMicContainer : ConstraintLayout {

    /**
     * Log tag used by bindData.
     */
    private val TAG = "PublicLiveCPSweetMicContainer"

    // position -> item
    private var mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    /**
     * View.inflate with this as root returns this container, so mView is the container itself and
     * the lookups below search its inflated children.
     */
    private var mView: View? = null

    // CP 麦位项
    var item0: PublicLiveEasyMicItemView? = null

    var item1: PublicLiveEasyMicItemView? = null

    /** 中心 CP 信息 */
    private var clCpConnect: ConstraintLayout? = null
    private var ivHeart: ImageView? = null
    private var tvCpLevel: TextView? = null
    private var tvIntimacy: TextView? = null
    private var tvTogetherDays: TextView? = null

    /** 侧边功能菜单 */
    private var sideMenuView: CpTelroZoSideMenuView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mView = View.inflate(context, DranolorApiResourceIds.cpSweetMicContainerLayout, this)

        item0 = mView?.findViewById(DranoLorApiConstants.item0Id)
        item1 = mView?.findViewById(DranoLorApiConstants.item1Id)

        // Keys are seat numbers, not zero-based indexes: mic_num values are used directly as keys,
        // and the index arguments below are derived as key minus 1.
        mItemMap[1] = item0
        mItemMap[2] = item1

        clCpConnect = mView?.findViewById(DranoLorApiConstants.clCpConnectId)
        ivHeart = mView?.findViewById(DranoLorApiConstants.ivHeartId)
        tvCpLevel = mView?.findViewById(DranoLorApiConstants.tvCpLevelId)
        tvIntimacy = mView?.findViewById(DranoLorApiConstants.tvIntimacyId)
        tvTogetherDays = mView?.findViewById(DranoLorApiConstants.tvTogetherDaysId)
        sideMenuView = mView?.findViewById(DranoLorApiConstants.sideMenuViewId)

        // 调整两个 CP 麦位的头像尺寸、头像边距、呼吸灯半径与闭麦图标
        for (entry in mItemMap) {
            entry.value?.setAvatarSize(dp2px(80))
            entry.value?.avatarView()?.setAvatarMargin(dp2px(12), dp2px(5))
            entry.value?.avatarView()?.setPadding(dp2px(0), 0)
            entry.value?.setWaveRadius(dp2px(33))
            // 麦克风关闭图标 12dp / margin 8dp
            val micCloseLp = entry.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            micCloseLp?.apply {
                rightMargin = dp2px(8)
                bottomMargin = dp2px(8)
                width = dp2px(12)
                height = dp2px(12)
                // Assigning the params back makes the view request a new layout with the changed
                // values.
                entry.value?.micCloseView()?.layoutParams = this
            }
        }

        // 初始状态：全部麦位置为空位
        resetAllItem()
        // 中心 CP 信息先以空值显示
        bindCpConnectInfo("", null, null)
    }

    /**
     * The listeners from attachItemListener read this at click time, so it can be set before or
     * after seats are bound; while it is null, clicks are dropped.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }

    fun setOnSideMenuClickListener(listener: ((SideMenuItem) -> Unit)?) {
        sideMenuView?.setOnMenuClickListener(listener)
    }

    /** 切换侧边功能菜单可见性，隐藏时为 INVISIBLE */
    fun setSideMenuVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the menu's space reserved in the layout.
        sideMenuView?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * Binds the seat chosen by info.mic_num. A null info or mic number gives 0, which has no entry
     * in mItemMap, so only the log line runs. A null member is passed for seats that were just
     * locked or reset. isRefresh is forwarded as scaleAnim, and the avatar background is cleared
     * on each call.
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isRefresh: Boolean = false,
    ) {
        val micId = info?.mic_num ?: 0
        LogFacade.info(
            TAG,
            "bindData :: pos=$micId member=${member?.nickname}"
        )
        mItemMap[micId]?.bindData(
            member = member,
            showIncome = false,
            info = info,
            scaleAnim = isRefresh,
        )
        mItemMap[micId]?.setAvatarBg(null)
        attachItemListener(micId)
    }

    /**
     * Gives the seat for info.mic_num its locked look with the empty-seat caption; index is the
     * zero-based seat number, so seat 2 gets index 1.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micId = info?.mic_num ?: 0
        mItemMap[micId]?.lock(
            micNumber = micId,
            index = micId - 1,
            info = info,
            showIncome = false,
            topBarText = "虚位以待"
        )
        mItemMap[micId]?.setAvatarBg(null)
        attachItemListener(micId)
    }

    /**
     * Works like lockTargetItem but returns the seat to its empty state, with
     * ResourceIds.defaultState as the normal image.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val micId = info?.mic_num ?: 0
        mItemMap[micId]?.resetData(
            micNumber = micId,
            index = micId - 1,
            info = info,
            showIncome = false,
            topBarText = "虚位以待",
            normalResId = ResourceIds.defaultState
        )
        mItemMap[micId]?.setAvatarBg(null)
        attachItemListener(micId)
    }

    /**
     * Replaces the seat's listener with a new one that reports position (seat number 1 or 2) to
     * mOperateListener, together with the member and mic state the item passes in.
     */
    private fun attachItemListener(position: Int) {
        mItemMap[position]?.setItemOperateListener(object :
            PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(itemInfo: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(
                    position,
                    itemInfo,
                    micStateInfo
                )
            }
        })
    }

    /**
     * Resets every seat using the mic state each item already holds, since no new data is
     * available; called at construction and when bindAllData receives no list.
     */
    private fun resetAllItem() {
        for (entry in mItemMap) {
            entry.value?.resetData(
                micNumber = entry.key,
                index = entry.key - 1,
                info = entry.value?.mMicStateInfo,
                showIncome = false,
                topBarText = "虚位以待",
                normalResId = ResourceIds.defaultState
            )
            entry.value?.setAvatarBg(null)
            attachItemListener(entry.key)
        }
    }

    /**
     * Entries for seats other than 1 and 2 are skipped. Seats not named in a non-empty dataList
     * keep what they showed before, and if two entries name the same seat, the later one wins.
     */
    fun bindAllData(
        list: List<DranoLorMember>?,
        dataList: List<PublicLiveMicStateInfo>?,
        isRefresh: Boolean = false,
    ) {
        if (dataList == null || dataList.isEmpty()) {
            // 无麦位数据 → 清空所有麦位
            resetAllItem()
            return
        }
        for (info in dataList) {
            val micId = info.mic_num ?: 0
            if (!(micId == 1 || micId == 2)) continue
            val mic = info.uid
            // For example, seat 2 with a nullish uid and state 2 is locked and then bound with a
            // null member; any other state resets the seat instead.
            if (isNullish(mic)) {
                // 没人：根据 state 决定是空麦还是锁
                if ((info.state) == 2) {
                    lockTargetItem(info)
                } else {
                    resetTargetItem(info)
                }
                bindData(info, null, isRefresh)
                continue
            }
            // Matches the seat's uid against member ids and uses the first match.
            val member = list?.firstOrNull { mic == it.id }
            if (member != null) {
                bindData(info, member, isRefresh)
            } else {
                // 有 uid 但未匹配到成员 → 重置该麦位
                resetTargetItem(info)
                bindData(info, null, isRefresh)
            }
        }
    }

    /**
     * 绑定 CP 连接中心信息。字段为空时显示空文本，天数为空时显示 --。
     */
    fun bindCpConnectInfo(cpLevelName: String?, intimacyValue: Long?, togetherDays: Int?) {
        // takeIf turns a blank name, such as one made only of spaces, into empty text, the same
        // result as null.
        tvCpLevel?.text = cpLevelName.takeIf { !cpLevelName.isNullOrBlank() } ?: ""
        tvIntimacy?.text = intimacyValue?.toString() ?: ""
        tvTogetherDays?.text = buildTogetherDaysText(togetherDays)
        // The panel is made visible on every call, including the all-empty call from the
        // constructor.
        clCpConnect?.visibility = VISIBLE
    }

    /**
     * 绑定甜蜜屋信息（关系等级 + 亲密度 + 在一起天数）
     */
    fun bindSweetHouseInfo(info: SweetHouseInfo?) {
        bindCpConnectInfo(
            info?.relation_title,
            info?.intimacy_score,
            info?.together_days
        )
    }

    /**
     * 拼装「在一起 N 天」文案，N 部分用 #FFDD29 高亮；天数为空时 N 显示为 --。
     */
    private fun buildTogetherDaysText(days: Int?): CharSequence {
        // Example: days = 7 gives 在一起 7 天. The number starts at index 4, after three characters
        // and a space, so the span covers [4, 5). With null days, the span covers the two dashes.
        val numberText = days?.toString() ?: "--"
        val full = "在一起 $numberText 天"
        val spannable = SpannableString(full)
        // The fixed prefix holds no digits or dashes, so the first match found by indexOf is the
        // number itself.
        val numberStart = full.indexOf(numberText)
        if (numberStart >= 0) {
            val color = Color.parseColor("#FFDD29")
            spannable.setSpan(
                ForegroundColorSpan(color),
                numberStart,
                numberStart + numberText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // 以下方法按成员 id 找到对应麦位，并转发到该麦位 item
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null,
    ) {
        // Only seats with a non-nullish bound member id are compared, so an empty seat is skipped
        // even when targetId is null; if both seats hold the same id, both show the effect.
        for (entry in mItemMap) {
            val id = entry.value?.bindData?.id
            if (!isNullish(id) && (entry.value?.bindData?.id == targetId)) {
                entry.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Uses the same id lookup as showRandomExpression and forwards the buff bean to each matching
     * seat.
     */
    fun showBuff(targetId: String?, skillBuff: SkillBuffBean?) {
        for (entry in mItemMap) {
            val id = entry.value?.bindData?.id
            if (!isNullish(id) && (entry.value?.bindData?.id == targetId)) {
                entry.value?.showBuff(skillBuff)
            }
        }
    }

    /**
     * Uses the same id lookup and hides the buff on each matching seat.
     */
    fun hiddenBuff(targetId: String?) {
        for (entry in mItemMap) {
            val id = entry.value?.bindData?.id
            if (!isNullish(id) && (entry.value?.bindData?.id == targetId)) {
                entry.value?.hiddenBuff()
            }
        }
    }

    fun notifyItemsSoundEffect(speakIds: ArrayList<String?>) {
        // Each id in speakIds is compared with both seats, so an id listed twice notifies its seat
        // twice.
        for (id in speakIds) {
            for (entry in mItemMap) {
                if (entry.value?.bindData?.id == id) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Calls releaseGtv on every seat item in the map.
     */
    fun releaseGtv() {
        for (entry in mItemMap) {
            entry.value?.releaseGtv()
        }
    }

    companion object {
        private const val EMPTY_MIC_TEXT = "虚位以待"
    }
}
