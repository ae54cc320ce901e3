/*
 * Binds a list of recommended anchors into rows showing nickname, a gender-coloured age badge, up
 * to three coloured tags and a greeting button, and loads or stops the avatar as rows attach to or
 * leave the window. Both lateinit properties must be assigned before the RecyclerView first asks
 * for a count or binds a row, since the callbacks read anchorList and bindItem reads viewModel. A
 * greeting click hands the anchor id to the view model and then sends an analytics event. Because
 * holders are recycled, each bind hides optional views first and then shows only what the current
 * anchor needs.
 */
package com.fennevik.ai.friend.adapter

import app.tracking3.AnalyticsRegistry as AnalysisModule
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.display.toPx
import app.util.StringUtils
import app.gift.resource.GiftResUtil as AvatarFrameResources
import com.cydanix.gone
import com.cydanix.gone as hide
import com.cydanix.visible as show

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.bean.AiRecommendAnchor
import com.fennevik.ai.friend.databinding.AifItemViewRecommendPeopleBinding
import com.fennevik.ai.friend.viewmodel.AiFViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener

import java.util.ArrayList

/**
 * AI 推荐主播列表适配器
 */
class AifPeopleRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ViewModel，用于打招呼等操作
     */
    lateinit var viewModel: AiFViewModel

    /**
     * 推荐的主播列表
     */
    lateinit var anchorList: ArrayList<AiRecommendAnchor>

    /**
     * The only holder type; every row uses this inflated binding, and onBindViewHolder binds only
     * holders of this class.
     */
    class ItemHolder(val binding: AifItemViewRecommendPeopleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Reads anchorList directly, and the adapter never calls a notify method itself, so whoever
     * changes the list must notify it.
     */
    override fun getItemCount(): Int {
        return anchorList.size
    }

    /**
     * Passes attachToParent as false because RecyclerView adds the row itself; viewType is ignored
     * since there is one row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            AifItemViewRecommendPeopleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The anchor is fetched before the type check, so an out-of-range position throws from the
     * list whatever the holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val anchor = getAnchor(position)
        when (holder) {
            is ItemHolder -> {
                bindItem(holder, anchor, position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(
        holder: ItemHolder,
        anchor: AiRecommendAnchor,
        position: Int
    ) {
        val binding = holder.binding

        // 昵称
        with(binding.tvTitle) {
            text = anchor.nickname ?: ""
        }

        // 性别与年龄标签
        binding.llAgeInfo.hide()
        // Each gender branch sets the icon, the age text colour and a background of the same hue
        // with alpha 1A (about 10% opacity); an anchor that is neither keeps the badge hidden by
        // the hide() above.
        if (anchor.isMale()) {
            binding.genderLabel.setImageResource(R.drawable.ic_common_male)
            binding.tvAge.setTextColor(Color.parseColor("#35C2FF"))
            binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1A35C2FF"))
            binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1A35C2FF"))
            binding.llAgeInfo.show()
        }
        if (anchor.isFemale()) {
            binding.genderLabel.setImageResource(R.drawable.ic_common_female)
            binding.tvAge.setTextColor(Color.parseColor("#FF91CC"))
            binding.llAgeInfo.setNormalBackgroundColor(Color.parseColor("#1AFF61A1"))
            binding.llAgeInfo.setPressedBackgroundColor(Color.parseColor("#1AFF61A1"))
            binding.llAgeInfo.show()
        }

        // 年龄
        binding.tvAge.text = anchor.getAgeStr() ?: ""

        // 先隐藏标签，再按 memberTags 渲染（最多 3 个）
        binding.tvTag1.gone()
        binding.tvTag2.gone()
        binding.tvTag3.gone()

        // take(3) drops any extra tags, and a null list leaves all three tag views hidden; indexes
        // 0, 1 and 2 map to tvTag1, tvTag2 and tvTag3.
        val tagList = anchor.memberTags
        // 更新标签 - 设置为 visible 再填充数据
        tagList?.take(3)?.forEachIndexed { index, tag ->
            when (index) {
                0 -> {
                    binding.tvTag1.show()
                    binding.tvTag1.text = tag.tagName
                    if (!StringUtils.isEmpty(tag.tagColor)) {
                        try {
                            // Example: "#7F5FD0" becomes "#1A7F5FD0". Any other length gives null,
                            // and Color.parseColor cannot parse that, so the catch block applies
                            // the fixed colours; it also overwrites the text colour set on the
                            // next line.
                            val bgColor = tag.tagColor.toTranslucentColor()
                            binding.tvTag1.setTextColor(Color.parseColor(tag.tagColor))
                            binding.tvTag1.setNormalBackgroundColor(Color.parseColor(bgColor))
                            binding.tvTag1.setPressedBackgroundColor(Color.parseColor(bgColor))
                        } catch (e: Throwable) {
                            with(binding.tvTag1) {
                                setTextColor(Color.parseColor("#FFAA00"))
                                setNormalBackgroundColor(Color.parseColor("#1AFFAA00"))
                                setPressedBackgroundColor(Color.parseColor("#1AFFAA00"))
                            }
                        }
                    }
                }

                // Same steps as the first tag, with its own fallback colour.
                1 -> {
                    binding.tvTag2.show()
                    binding.tvTag2.text = tag.tagName
                    if (!StringUtils.isEmpty(tag.tagColor)) {
                        // 8 位色值转换结果为 null，解析失败时改用固定的紫色
                        try {
                            val bgColor = tag.tagColor.toTranslucentColor()
                            with(binding.tvTag2) {
                                setTextColor(Color.parseColor(tag.tagColor))
                                setNormalBackgroundColor(Color.parseColor(bgColor))
                                setPressedBackgroundColor(Color.parseColor(bgColor))
                            }
                        } catch (e: Throwable) {
                            with(binding.tvTag2) {
                                setTextColor(Color.parseColor("#7F5FD0"))
                                setNormalBackgroundColor(Color.parseColor("#1A7F5FD0"))
                                setPressedBackgroundColor(Color.parseColor("#1A7F5FD0"))
                            }
                        }
                    }
                }

                // Same steps again for the third tag, with its own fallback colour.
                2 -> {
                    binding.tvTag3.show()
                    binding.tvTag3.text = tag.tagName
                    if (!StringUtils.isEmpty(tag.tagColor)) {
                        try {
                            val bgColor = tag.tagColor.toTranslucentColor()
                            binding.tvTag3.setTextColor(Color.parseColor(tag.tagColor))
                            binding.tvTag3.setNormalBackgroundColor(Color.parseColor(bgColor))
                            binding.tvTag3.setPressedBackgroundColor(Color.parseColor(bgColor))
                        } catch (e: Throwable) {
                            with(binding.tvTag3) {
                                setTextColor(Color.parseColor("#FE5885"))
                                setNormalBackgroundColor(Color.parseColor("#1AFE5885"))
                                setPressedBackgroundColor(Color.parseColor("#1AFE5885"))
                            }
                        }
                    }
                }
            }
        }

        // The label is set on every bind; only the background, text colour and listener depend on
        // greeting state.
        binding.tvLivingStatus.text = "打招呼"

        // A null id, or an anchor the view model has already greeted, gets the disabled style.
        // Only the enabled branch sets a click listener; the disabled branch clears it.
        val accountId = anchor.id

        // 配置打招呼按钮
        if (accountId==null || viewModel.hasSayHi(accountId)) {
            with(binding.tvLivingStatus) {
                setBackgroundResource(R.drawable.aif_say_hi_disable_btn_bg)
                setOnClickListener(null)
                setTextColor(
                    Color.parseColor("#80299DFF")
                )
            }
        } else {
            with(binding.tvLivingStatus) {
                setBackgroundResource(R.drawable.aif_say_hi_enable_btn_bg)
                setTextColor(Color.parseColor("#299DFF"))
                // accountId is smart-cast to a non-null String here. The view model call runs
                // before tracking. The button's look is not changed on click; it changes only when
                // the row is bound again.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        viewModel.sayHi(accountId)
                        trackSayHiClick(accountId)
                    }
                })
            }
        }
    }

    /**
     * The avatar is loaded on attach rather than in bindItem, pairing with the stop calls in
     * onViewDetachedFromWindow.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemHolder) {
            // adapterPosition is -1 (NO_POSITION) while an update is pending and can exceed the
            // list after removals, so both bounds are checked before the list is read.
            val position = holder.adapterPosition
            if (position < 0 || position >= anchorList.size) return
            val anchor = getAnchor(position) ?: return
            val context = holder.binding.root.context ?: return
            val binding=  holder.binding
            // A missing frame passes a null SVGA name to getSvgaPath; a null avatarUrl is sent as
            // an empty string.
            val url = AvatarFrameResources.getSvgaPath(context, anchor.getAvatarFrame()?.getSvgaName())
            binding.avatar.setPadding(0.toPx(), 0.toPx())
            binding.avatar.setPadding(0.toPx(), 0.toPx())
            binding.avatar.setMargin(10.toPx(), 0)
            binding.avatar!!.showStaticAvatarAsDefault(true)
            binding.avatar!!.showAvatarWithPath(anchor.avatarUrl?:"", url)
        }
    }

    /**
     * Stops the avatar effect and the wave as the row leaves the window, after the same position
     * check used on attach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            val position = holder.adapterPosition
            if (position < 0 || position >= anchorList.size) return

            val binding = holder.binding
            // 停止头像动画
            binding.avatar.stopAvatarEffect()
            // 停止声纹动画
            binding.avatar.stopWave()

            // 清除头像动画图
            binding.avatar.stopAvatarEffect()
        }
    }

    /**
     * No bounds check here; an invalid index throws IndexOutOfBoundsException from the ArrayList.
     */
    fun getAnchor(pos: Int): AiRecommendAnchor {
        return anchorList[pos]
    }

    /**
     * 埋点:用户点击打招呼按钮
     *
     * @param accountId 用户ID
     */
    private fun trackSayHiClick(accountId: String) {
        // The escaped "\$title" writes the literal key $title; popup_type takes the view model's
        // keyword at click time.
        val trackEvent = TrackEvent("popup_click")
            .put("\$title", "aigf_real_anchor").put("popup_type", viewModel.keyword)
            .put("button_content", "sayhi").put("attachment_id", accountId)

        // If getService returns null, the safe call skips tracking and nothing is sent.
        AnalysisModule.getService(TrackService::class.java)?.track(trackEvent)
    }

    /**
     * 扩展函数：将 #RRGGBB 颜色转换为半透明颜色，其他格式返回 null
     */
    fun String?.toTranslucentColor(): String? {
        // Only strings of exactly 7 characters, such as "#35C2FF", are converted; "#AARRGGBB" (9
        // characters), short forms like "#FFF", null and "" all return null.
        return if (this.isNullOrEmpty()) {
            null
        } else if (this.length != 7) {
            null
        } else {
            // replace swaps every "#", so a seven-character value with no "#" comes back unchanged
            // and then fails in Color.parseColor.
            this.replace("#", "#1A")
        }
    }
}
