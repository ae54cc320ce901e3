/*
 * Fills the cells of a RecyclerView gift grid. Each cell shows a static icon or, for avatar-frame
 * gifts with a downloaded file, a looping effect, plus its name, price, tags and up to two corner
 * markers, and it handles taps. bindGiftItem runs bindGiftData, which calls updateCornerMarkers
 * and then setWealthLevelIcon, and afterwards runs bindSvgaOrImage. A tap runs canSendByWealth,
 * then either follows a jump path or reports the gift and its on-screen point to listener. The
 * cached effect path is kept in the effect view's tag so that attach and detach can restart and
 * stop playback; gifts, currentGift, listener and context are not declared here and come from
 * GiftBaseAdapter.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AddTimeGiftConfig
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import com.daltavia.business.gift.common.widget.GiftRepeatClickView
import com.daltavia.core.uikit.view.effect.EffectView
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.router.DeepLinkRouter
import app.common.util.isNullish
import app.log6.LogFacade
import app.res.values.GiftConfig
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.gift.inflate.GiftLayoutInflater
import app.gift2.SelectedModeHolder
import app.live.room.PkSource
import app.session.AuthSession
import app.config6.ConfigManager
import java.io.File

/**
 * 有SVGA/一般礼物网格Adapter
 *
 */
class GiftClassicAdapter : GiftBaseAdapter<GiftClassicAdapter.GiftHolder>() {
    /**
     * Read from config once, on first use, for the life of this adapter; it is null when the
     * config or its league_pk_awards entry is missing, and then the add-time label can match only
     * a gift whose id is null.
     */
    val leaguePkAwards: AddTimeGiftConfig? by lazy {
        ConfigManager.appConfiguration().get()?.league_pk_awards
    }

    private val logTag = GiftClassicAdapter::class.java.simpleName
    /**
     * Sum of inflate time in milliseconds over every holder this adapter has created; it is only
     * logged.
     */
    private var totalCreateCost: Long = 0

    init {
        GiftConfig.logger.d(logTag, "GiftClassicAdapter:: ")
    }

    /**
     * Read from the current session on every access, so level changes apply at the next bind or
     * tap; it falls back to 0 when wealth_info is absent.
     */
    val memberWealthLevel: Int
        get() = AuthSession.instance().currentMember().wealth_info?.wealth_lv ?: 0

    /**
     * A null gift or a usage_level of 0 always passes; otherwise the member level must reach it,
     * for example usage 5 with member level 3 gives false and usage 3 with member level 3 gives
     * true.
     */
    fun canSendByWealth(gift: Gift?): Boolean {
        val usageLevel = gift?.usage_level ?: 0
        val giftId = gift?.id
        val memberWealthValue = memberWealthLevel

        LogFacade.info(logTag, "canSendByWealth::giftId:$giftId,giftWealthLevel:: $usageLevel,memberWealthValue:: $memberWealthValue")
        return usageLevel == 0 || usageLevel <= memberWealthLevel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val beginTs = System.currentTimeMillis()
        val view = GiftLayoutInflater.obtainView(parent)
        val holder: GiftHolder = GiftHolder(view)

        val cost = System.currentTimeMillis() - beginTs
        totalCreateCost += cost
        // Only slow inflations are logged, for example 5 ms logs while 2 ms adds to the total
        // silently.
        if (cost > 2) {
            LogFacade.info(logTag, "${hashCode()} [kdTest] onCreateViewHolder used $cost, ------- allCost:${totalCreateCost}")
        }

        GiftConfig.logger.i(logTag, "onCreateViewHolder::")
        return holder
    }

    override fun onViewAttachedToWindow(holder: GiftHolder) {
        super.onViewAttachedToWindow(holder)
        // Only cells that showed an effect at bind time are restarted; the tag holds the cache
        // path that bindSvgaOrImage stored, and a missing or blank tag skips playback.
        if (holder.svgaView.visibility == View.VISIBLE) {
            holder.svgaView.setMLoopCount(0)
            val svgaFilePath = holder.svgaView.tag as? String
            GiftConfig.logger.i(logTag, "onViewAttachedToWindow:: svgaFilePath=$svgaFilePath")
            if (!isNullish(svgaFilePath)) {
                holder.svgaView.showEffectWithFile(File(svgaFilePath!!))
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: GiftHolder) {
        super.onViewDetachedFromWindow(holder)
        // Playback is stopped while the cell is off screen; the tag stays set so the next attach
        // can replay the same file.
        if (holder.svgaView.visibility == View.VISIBLE) {
            val svgaFilePath = holder.svgaView.tag as? String
            GiftConfig.logger.i(logTag, "onViewDetachedFromWindow:: svgaFilePath=$svgaFilePath")
            holder.svgaView.stopEffect()
        }
    }

    /**
     * Holders are reused, so every view a gift bind may have shown is hidden or cleared here; the
     * listeners are removed so a blank cell cannot send or reopen the repeat control.
     */
    override fun bindBlankItem(holder: GiftHolder) {
        holder.nameText.text = ""
        holder.giftImage.visibility = View.INVISIBLE
        holder.priceText.text = ""
        holder.repeatClickView.visibility = View.INVISIBLE
        holder.itemRoot.setOnClickListener(null)
        holder.repeatClickView.setOnClickListener(null)

        holder.descText.visibility = View.INVISIBLE
        holder.svgaView.visibility = View.GONE

        holder.descLabel.visibility = View.GONE
        holder.wearTimeText.visibility = View.GONE
        holder.highlightLayout.visibility = View.GONE
        holder.cornerMarkContainer.visibility = View.GONE
        holder.extraText.visibility = View.GONE
        holder.statusText.visibility = View.GONE
        holder.intimacyText.visibility = View.GONE
        holder.addTimeText.visibility = View.GONE
        // bindGiftItem may have dimmed this reused root to 0.5, so full opacity is restored.
        holder.itemRoot.alpha = 1f
        GiftConfig.logger.i(logTag, "showBlankItem::")
    }

    override fun onViewRecycled(holder: GiftHolder) {
        super.onViewRecycled(holder)
        // The click lambda captures the gift and position of the last bind, so it is dropped when
        // the holder returns to the pool.
        holder.itemRoot.setOnClickListener(null)
    }

    override fun bindGiftItem(holder: GiftHolder, position: Int) {
        // An empty list leaves the holder untouched; otherwise position must index gifts, and a
        // null entry skips the data and effect binding but still installs the click handler.
        if (gifts.size == 0) {
            return
        }
        holder.itemRoot.setBackgroundResource(R.drawable.gift_item_bg)
        val gift = gifts[position]
        gift?.apply {
            bindGiftData(holder, this)
            bindSvgaOrImage(holder, this, position)
        }

        val giftId = gift?.id

        // The add-time label needs both the configured gift id and league PK mode, for example
        // add_time_min 3 shows "+3mins"; any other case hides it so a reused cell does not keep
        // the label.
        if (giftId == leaguePkAwards?.add_time_gift && SelectedModeHolder.currentMode == PkSource.LEAGUE_PK) {
            makeVisible(holder.addTimeText)
            holder.addTimeText.text = "+${leaguePkAwards?.add_time_min}mins"
        } else {
            gone(holder.addTimeText)
        }

        //设置长按事件监听
        val repeatListener = object : GiftRepeatClickView.OnRepeatClickListener {
            override fun onHidden() {
                holder.repeatClickView.visibility = View.GONE
            }

            override fun onRepeatClick() {
                holder.itemRoot.performClick()
            }
        }
        holder.repeatClickView.setListener(repeatListener)
        holder.repeatClickView.setVisibility(View.GONE)
        holder.itemRoot.setOnClickListener {
            if (!canSendByWealth(gift)) {
                ToastUtils.showText("需要提升财富等级至Lv." + (gift?.usage_level ?: 0))
                return@setOnClickListener
            }
            // The screen position of the icon is taken at tap time, not at bind time, so the point
            // is still right after scrolling.
            val viewLocationArray = IntArray(2)
            holder.giftImage.getLocationOnScreen(viewLocationArray)
            val pointF = PointF(viewLocationArray[0].toFloat(), viewLocationArray[1].toFloat())

            // 礼物跳转行为
            if (gift?.sell_type == 1) {
                val sourceDesc = gift.source_desc
                if (!isNullish(sourceDesc)) {
                    ToastUtils.showText(sourceDesc!!)
                }

                DeepLinkRouter.handleJumpPath(gift.jump_path)
            } else {
                listener?.onGiftPositioned(gift, position, pointF)
            }
        }
        // Gifts above the member's wealth level stay tappable, so the toast can show, but they are
        // drawn at half opacity.
        if (canSendByWealth(gift)) {
            holder.itemRoot.alpha = 1f
        } else {
            holder.itemRoot.alpha = 0.5f
        }
        GiftConfig.logger.i(logTag, "showItem::position:: $position,gift_id:: ${gift?.name}")
    }

    @SuppressLint("SetTextI18n")
    fun bindSvgaOrImage(holder: GiftHolder, gift: Gift, position: Int) {
        // Only avatar-frame gifts can show an effect; the file is looked up as
        // svga_res/avatar_gift_id_<id>.svga.
        if (gift.category == Gift.categoryAvatarFrame) {
            val name = "avatar_gift_id_${gift.id}.svga"
            val svgaFilePath: String = "svga_res" + File.separator + name
            val cachePath = GiftResUtil.getExistingFilePath(context, svgaFilePath)

            val exist: Boolean = GiftDownloadManager.resDownloader.isGiftResReady(gift.id.toString())
            GiftConfig.logger.i(
                    logTag,
                    "showSvga:: showSvga exist = $exist , gift_id = ${gift.id} svgaName=${name} position=${position}"
            )

            // The effect plays only when the downloader reports the resource ready and a cached
            // path exists; the path is stored in the tag for the attach and detach handlers.
            if (exist && !isNullish(cachePath)) {
                holder.giftImage.visibility = View.INVISIBLE
                holder.svgaView.visibility = View.VISIBLE
                holder.svgaView.setMLoopCount(0)
                holder.svgaView.setTag(cachePath)
                cachePath?.let {
                    holder.svgaView.showEffectWithFile(File(it))
                }
            } else {
                holder.giftImage.visibility = View.VISIBLE
                holder.svgaView.visibility = View.GONE

                GiftDownloadManager.resDownloader.downSingleGiftRes(GiftResCompatDownloadBean(gift.id.toString(),
                        gift.special_effects_url, gift.h265Url, digest = gift.digest, h265Digest = gift.h265Digest
                        , compress_lower_url = gift.compress_lower_url, compress_lower_digest = gift.compress_lower_digest),
                        true, null)
            }
            // A positive wear_time shows a day count, for example 7 gives "7天有效"; 0 or less hides
            // the label.
            if (gift.wear_time > 0) {
                holder.wearTimeText.visibility = View.VISIBLE
                holder.wearTimeText.text = "${gift.wear_time}天有效"
            } else {
                holder.wearTimeText.visibility = View.GONE
            }
        } else {
            holder.giftImage.visibility = View.VISIBLE
            holder.svgaView.visibility = View.GONE
            holder.descLabel.visibility = View.GONE
            holder.wearTimeText.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindGiftData(holder: GiftHolder, gift: Gift) {
        holder.giftImage.visibility = View.VISIBLE
        ImageLoader.loadUrl(holder.giftImage, gift.icon_url, R.drawable.gift_icon_placeholder)
        holder.nameText.text = gift.name

        // sell_type 1 shows source_desc in the price slot; otherwise the price is followed by a
        // unit chosen by cost_type, so price 100 with cost_type 1 shows "100小猪劵" and any other
        // cost_type shows "100金币".
        if (gift.sell_type == 1) {
            holder.priceText.text = gift.source_desc ?: ""
        } else {
            holder.priceText.text = buildString {
                append(gift.price)
                append(if (gift.cost_type == 1) "小猪劵" else "金币")
            }
        }

        holder.descText.visibility = if (isNullish(gift.desc)) View.GONE else View.VISIBLE
        holder.descText.text = if (!isNullish(gift.desc)) gift.desc else ""

        // The background is mutated before it is recolored so that other views sharing the same
        // drawable state keep their color; the cast requires the layout to give descText a
        // GradientDrawable background.
        val drawable = holder.descText.background.mutate() as GradientDrawable

        // categoryText is controlled only here, by an exact category match.
        holder.categoryText.visibility = if (gift.category == Gift.labelCategory) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (gift.category == Gift.exclusiveCategory) {
            //专属礼物
            val extra = gift.extra
            // Only one status tag is shown. Owned (zalvonor_status 2) wins over cp-only, which
            // wins over intimate-only.
            if (extra != null && extra.zalvonor_status == 2) {
                holder.statusText.setBackgroundResource(R.drawable.gift_tag_owned_bg)
                holder.statusText.text = "已拥有"
                makeVisible(holder.statusText)
            } else if (extra?.only_for_cp == true) {
                holder.statusText.setBackgroundResource(R.drawable.gift_tag_cp_bg)
                holder.statusText.text = "cp专属"
                makeVisible(holder.statusText)
            } else if (extra?.only_for_intimate == true) {
                holder.statusText.setBackgroundResource(R.drawable.gift_tag_intimate_bg)
                holder.statusText.text = "密友专属"
                makeVisible(holder.statusText)
            } else {
                gone(holder.statusText)
            }
        } else {
            gone(holder.statusText)
        }

        // The label shows for every intimacy gift and for exclusive gifts with a positive score;
        // for score 50 the text is "+50 亲密度" or "需50亲密度", and other categories keep stale text but
        // stay hidden.
        holder.intimacyText.visibility = if (
                gift.category == Gift.intimacyCategory ||
                        (gift.category == Gift.exclusiveCategory && (gift.extra?.intimacy_score ?: 0) > 0)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (gift.category == Gift.intimacyCategory) {
            holder.intimacyText.text = "+${gift.extra?.intimacy_score ?: 0} 亲密度"
        } else if (gift.category == Gift.exclusiveCategory) {
            holder.intimacyText.text = "需${gift.extra?.intimacy_score ?: 0}亲密度"
        }
        holder.intimacyText.setBackgroundColor(Color.parseColor("#80000000"))

        //设置角标的背景色
        if (TextUtils.isEmpty(gift.desc_bg) || TextUtils.isEmpty(gift.desc_color)) {
            //防御：默认背景
            context?.resources?.let { drawable.setColor(it.getColor(R.color.gift_desc_default_bg)) }
            holder.descText.setTextColor(Color.WHITE)
        } else try {
            //根据后台配置的颜色更新
            holder.descText.setTextColor(Color.parseColor(gift.desc_color))
            drawable.setColor(Color.parseColor(gift.desc_bg))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.descText.background = drawable

        updateCornerMarkers(holder, gift)

        // The selected gift is matched by id against currentGift, so a fresh instance of the same
        // gift still shows as selected after the list refreshes.
        if (gift.id == currentGift?.id) {
            holder.nameText.setTextColor(Color.parseColor("#45DCFF"))
            holder.priceText.setTextColor(Color.parseColor("#45DCFF"))
            holder.highlightLayout.visibility = View.VISIBLE
        } else {
            holder.nameText.setTextColor(Color.parseColor("#FFFFFF"))
            holder.priceText.setTextColor(Color.parseColor("#FFFFFF"))
            holder.highlightLayout.visibility = View.INVISIBLE
        }
    }

    fun updateCornerMarkers(holder: GiftHolder, gift: Gift) {
        // A null marker list is treated as empty, which hides both the extra label and the marker
        // row.
        val cornerMarker = gift.cornerMarker ?: emptyList()

        if (cornerMarker.contains(5)) {
            makeVisible(holder.extraText)
        } else {
            gone(holder.extraText)
        }

        // 除 5 以外的角标按 Gift 给出的顺序排列，最多显示两个
        val allMarkers = cornerMarker
                .filter { it != 5 }
                .sortedBy { Gift.categoryOrder().indexOf(it) }
                .take(2)

        if (allMarkers.isEmpty()) {
            gone(holder.cornerMarkContainer)
        } else {
            makeVisible(holder.cornerMarkContainer)

            // A single marker fills only the left slot and hides the right one; an unmapped code
            // hides its slot even though the container is shown.
            setWealthLevelIcon(holder.cornerMarkLeft, allMarkers.getOrNull(0))
            setWealthLevelIcon(holder.cornerMarkRight, allMarkers.getOrNull(1))
        }
    }

    /**
     * 设置 财富等级标识图标。注意：type为0 & 数组越界都不显示互动标识 & null，均不显示该图标。
     */
    fun setWealthLevelIcon(imageView: ImageView, type: Int?) {
        if (type == null) {
            gone(imageView)
            return
        }
        makeVisible(imageView)

        // Only codes 1, 2, 3, 4, 6 and 7 have a drawable; any other code hides the view without
        // changing its image.
        val resourceId = when (type) {
            1 -> R.drawable.corner_marker_type_1
            2 -> R.drawable.corner_marker_type_2
            3 -> R.drawable.corner_marker_type_3
            4 -> R.drawable.corner_marker_type_4
            7 -> R.drawable.corner_marker_type_7
            6 -> R.drawable.corner_marker_type_6
            else -> {
                gone(imageView)
                return
            }
        }
        imageView.setImageResource(resourceId)
    }

    /**
     * Every view is looked up once when the holder is created, so each of these ids must exist in
     * the layout that GiftLayoutInflater.obtainView returns.
     */
    class GiftHolder(item: View) : RecyclerView.ViewHolder(item) {
        val itemRoot: ConstraintLayout = itemView.findViewById(R.id.item_root)
        val giftImage: ImageView = itemView.findViewById(R.id.gift_image)
        val svgaView: EffectView = itemView.findViewById(R.id.svga_view)
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val priceText: TextView = itemView.findViewById(R.id.price_text)
        val descText: TextView = itemView.findViewById(R.id.desc_text)
        var repeatClickView: GiftRepeatClickView = itemView.findViewById(R.id.repeat_click_view)
        var descLabel: StateTextView = itemView.findViewById(R.id.desc_label)
        var wearTimeText: TextView = itemView.findViewById(R.id.wear_time_text)
        var categoryText: TextView = itemView.findViewById(R.id.category_text)
        var statusText: TextView = itemView.findViewById(R.id.status_text)
        var intimacyText: TextView = itemView.findViewById(R.id.intimacy_text)
        var addTimeText: TextView = itemView.findViewById(R.id.add_time_text)
        var highlightLayout: StateConstraintLayout = itemView.findViewById(R.id.highlight_layout)
        var extraText: TextView = itemView.findViewById(R.id.extra_text)
        var cornerMarkContainer: LinearLayout = itemView.findViewById(R.id.corner_mark_container)
        var cornerMarkLeft: ImageView = itemView.findViewById(R.id.corner_mark_left)
        var cornerMarkRight: ImageView = itemView.findViewById(R.id.corner_mark_right)
    }
}
