/*
 * Shows a top-of-screen card that invites the signed-in member into a matching room, with an
 * opposite-sex avatar animation, the member's own avatar and an optional score badge. The host
 * gives the close and join callbacks through setListener. Each time the view attaches to a window,
 * showUIBySex runs again: it reads the session member and the module configuration, then rewires
 * the click handlers. The handlers read the stored lambdas at click time, so setListener can be
 * called before or after attachment.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.msg.cpspace.Type0CIds
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.TopCpMatchLiveRoomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TopCpMatchRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Both stay null until setListener runs, so clicks before that do nothing.
     */
    private var close: (() -> Unit)? = null
    private var join: (() -> Unit)? = null

    /**
     * The layout is inflated with this card as its parent, so the bound views are this card's
     * children.
     */
    private var binding: TopCpMatchLiveRoomBinding? = TopCpMatchLiveRoomBinding.bind(
        View.inflate(
            context, Type0CIds.id0C_094, this
        )
    )

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }


    fun setListener(close: () -> Unit, join: () -> Unit) {
        this.close = close
        this.join = join
    }

    /**
     * Rebuilding on every attach picks up the session member and configuration values current at
     * that moment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        showUIBySex()
    }

    fun showUIBySex() {
        val member = AuthSession.store.member
        // A male user is shown the female avatars effect and vice versa
        if (member.isMale) {
            binding?.svgaImageView?.setmLoops(-1)
            binding?.svgaImageView?.showEffect("top_view_match_avatars_female.svga")
        } else {
            binding?.svgaImageView?.setmLoops(-1)
            binding?.svgaImageView?.showEffect("top_view_match_avatars_male.svga")
        }
        ImageLoader.load(binding?.imageView1, member.avatar, isCircle = true)

        //加分播报
        val addScore = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tryst2_activity_config?.cp_bell_add_scores
        // A value of 0 or a missing configuration hides the badge. Any other value is shown only
        // to non-male members, so 20 becomes "+20".
        if (addScore == 0) {
            binding?.textView3?.visibility = View.GONE
        } else if (addScore != null) {
            if (!member.isMale) {
                binding?.textView3?.visibility = View.VISIBLE
                binding?.textView3?.text = "+$addScore"
            } else {
                binding?.textView3?.visibility = View.GONE
            }
        } else {
            binding?.textView3?.visibility = View.GONE
        }

        // Join fires from both textView2 and the whole root, while only imageView4 closes. Each
        // handler is wrapped in NoDoubleClickListener.
        binding?.textView2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                join?.invoke()
            }
        })
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                join?.invoke()
            }
        })
        binding?.imageView4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                close?.invoke()
            }
        })
    }

}
