/*
 * Shows a recommended room as a card, built from a RecomRoomPopInfo and its member. bindData hides
 * the card on null. Otherwise it sets the gender icon, a badge that depends on the room mode, a
 * circular avatar, the nickname, the age and up to three tag labels. It also sets a bonus-score
 * label, read from the module configuration together with the signed-in user's gender. Close and
 * join callbacks are kept by setListener and read only when a tap happens. Each bindData call
 * replaces the click handlers, so join gets the latest popInfo.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.TopRecomCpLiveRoomBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.image2.ImageLoader
import com.cydanix.R
import app.session.AuthSession
import app.common.util.isNullish

class TopRecomCpRoomView : CardView {
    private lateinit var binding: TopRecomCpLiveRoomBinding
    private var close: (() -> Unit)? = null
    private var join: ((popInfo: RecomRoomPopInfo) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding =
            TopRecomCpLiveRoomBinding.bind(inflate(context, R.layout.top_recom_cp_live_room, this))
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun bindData(popInfo: RecomRoomPopInfo?) {
        if (popInfo == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        val member = popInfo.member
        // A null member and a non-male member both fall through to the female icon.
        if (member?.isMale() == true) {
            binding.imageFifth.setImageResource(R.drawable.ic_male)
        } else {
            binding.imageFifth.setImageResource(R.drawable.ic_female)
        }

        // When mode is 100, imageSixth shows and imageSeventh hides. For any other mode,
        // imageSixth hides, and imageSeventh shows only when room_type_icon is not nullish, in
        // which case that icon is loaded into it.
        when (popInfo.mode) {
            100 -> {
                binding.imageSixth.visibility = View.VISIBLE
                binding.imageSeventh.visibility = View.GONE
            }
            else -> {
                binding.imageSixth.visibility = View.GONE
                if (popInfo.room_type_icon.isNullish()) {
                    binding.imageSeventh.visibility = View.GONE
                } else {
                    binding.imageSeventh.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        binding.imageSeventh,
                        popInfo.room_type_icon
                    )
                }
            }
        }

        // Prefers avatar and falls back to avatar_url only when avatar is null; an empty-string
        // avatar is still used, because the elvis operator checks only for null.
        val avatar = member?.avatar ?: member?.avatar_url
        ImageLoader.loadImage(
            binding.imageFirst, avatar, isCircle = true
        )

        // A missing member gives empty text rather than leaving the text from an earlier bind.
        val nickname = member?.nickname ?: ""
        binding.textThird.text = nickname

        val ageStr = member?.age_str ?: ""
        binding.textFirst.text = ageStr

        // The labels are reset before the tag loop so a reused card shows only the current
        // member's tags.
        binding.textStateFirst.visibility = View.GONE
        binding.textStateSecond.visibility = View.GONE
        binding.textStateThird.visibility = View.GONE

        // If the configuration, its activity config or the score is absent, bellScores is null and
        // the label below is hidden.
        val appConfig = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
        val bellScores =
            appConfig?.tryst2_activity_config?.cp_bell_add_scores
        // The label shows only for a non-zero score when the current user is not male. For
        // example, a score of 5 displays "+5"; a score of 0 hides the label.
        if (bellScores != null && bellScores != 0 && !AuthSession.store.currentUser.isMale()) {
            binding.textFourth.visibility = View.VISIBLE
            binding.textFourth.text = "+$bellScores"
        } else {
            binding.textFourth.visibility = View.GONE
        }
        // take(3) drops a fourth tag name and beyond. A null member or a null tag_names list
        // leaves all three labels hidden.
        member?.tag_names?.take(3)?.forEachIndexed { index, s ->
            if (index == 0) {
                binding.textStateFirst.visibility = View.VISIBLE
                binding.textStateFirst.text = s
            }
            if (index == 1) {
                binding.textStateSecond.visibility = View.VISIBLE
                binding.textStateSecond.text = s
            }
            if (index == 2) {
                binding.textStateThird.visibility = View.VISIBLE
                binding.textStateThird.text = s
            }
        }

        // NoDoubleClickListener filters repeated taps; close is invoked only if setListener has
        // stored one.
        binding.imageFourth.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                close?.invoke()
            }
        })
        // The handler captures the popInfo from this bind, so a later bindData replaces it with a
        // handler for the new data.
        binding.textSecond.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                join?.invoke(popInfo)
            }
        })
    }

    /**
     * Replaces any previously stored callbacks. Handlers installed by earlier bindData calls pick
     * up these callbacks, because they read the fields at tap time.
     */
    fun setListener(close: () -> Unit, join: (popInfo: RecomRoomPopInfo) -> Unit) {
        this.close = close
        this.join = join
    }
}
