package com.cydanix.dranolor.dranolor_api.view

import app.image2.ImageLoader as ImageUtil
import app.util.StringUtils
import com.cydanix.gone
import com.cydanix.visible

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRelationLineViewBinding

class PublicLiveRelationLineView : LinearLayout {

    private val TAG = "PublicLiveRelationLineView"
    private var binding: PublicLiveRelationLineViewBinding? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = PublicLiveRelationLineViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Maps intimacy_relation 1 to 4 onto the container; 0 or any other value hides the container
     * only, not this view. A zalvonor with a connect image shows the zalvonor icon and a text
     * label. Otherwise a fixed relation drawable is shown and the zalvonor icon is hidden.
     */
    private fun updateIntimacyRelationView(
        relation: PersonsIntimacyRelation,
        container: ConstraintLayout?,
        intimacyIcon: ImageView?,
        zalvonorIcon: ImageView?,
        intimacyText: TextView?
    ) {
        when (relation.intimacy_relation) {
            // Only the container is hidden; bindData still leaves this view VISIBLE.
            0 -> container?.visibility = View.GONE
            1 -> {
                container?.visibility = View.VISIBLE
                // Needs both a zalvonor and a connect image that StringUtils.isEmpty does not
                // report as empty.
                if (relation.zalvonor != null && !StringUtils.isEmpty(relation.zalvonor?.zalvonor_connect_img)) {
                    intimacyText?.text = "cp"
                    ImageUtil.loadImage(zalvonorIcon, relation.zalvonor?.zalvonor_connect_img)
                    intimacyIcon?.gone()
                    zalvonorIcon?.visible()
                    // only_for_cp == true hides the label even though it was just set. A null
                    // zalvonor flag counts as false, so the label shows.
                    if (relation.zalvonor?.only_for_cp == true) intimacyText?.gone()
                    else intimacyText?.visible()
                } else {
                    // Without a zalvonor image the label is hidden and only the relation drawable
                    // identifies the relation.
                    intimacyIcon?.setImageResource(R.drawable.friend_live_intimacy_cp)
                    intimacyIcon?.visible()
                    intimacyText?.gone()
                    zalvonorIcon?.gone()
                }
            }
            2 -> {
                container?.visibility = View.VISIBLE
                if (relation.zalvonor != null && !StringUtils.isEmpty(relation.zalvonor?.zalvonor_connect_img)) {
                    intimacyText?.text = "闺蜜"
                    ImageUtil.loadImage(zalvonorIcon, relation.zalvonor?.zalvonor_connect_img)
                    intimacyIcon?.gone()
                    zalvonorIcon?.visible()
                    if (relation.zalvonor?.only_for_cp == true) intimacyText?.gone()
                    else intimacyText?.visible()
                } else {
                    intimacyIcon?.setImageResource(R.drawable.friend_live_intimacy_guimi)
                    intimacyIcon?.visible()
                    intimacyText?.gone()
                    zalvonorIcon?.gone()
                }
            }
            3 -> {
                container?.visibility = View.VISIBLE
                if (relation.zalvonor != null && !StringUtils.isEmpty(relation.zalvonor?.zalvonor_connect_img)) {
                    intimacyText?.text = "铁铁"
                    ImageUtil.loadImage(zalvonorIcon, relation.zalvonor?.zalvonor_connect_img)
                    intimacyIcon?.gone()
                    zalvonorIcon?.visible()
                    if (relation.zalvonor?.only_for_cp == true) intimacyText?.gone()
                    else intimacyText?.visible()
                } else {
                    intimacyIcon?.setImageResource(R.drawable.friend_live_intimacy_cydanix)
                    intimacyIcon?.visible()
                    intimacyText?.gone()
                    zalvonorIcon?.gone()
                }
            }
            4 -> {
                container?.visibility = View.VISIBLE
                if (relation.zalvonor != null && !StringUtils.isEmpty(relation.zalvonor?.zalvonor_connect_img)) {
                    intimacyText?.text = "知己"
                    ImageUtil.loadImage(zalvonorIcon, relation.zalvonor?.zalvonor_connect_img)
                    intimacyIcon?.gone()
                    zalvonorIcon?.visible()
                    if (relation.zalvonor?.only_for_cp == true) intimacyText?.gone()
                    else intimacyText?.visible()
                } else {
                    intimacyIcon?.setImageResource(R.drawable.friend_live_intimacy_zhiji)
                    intimacyIcon?.visible()
                    // Unlike values 1 to 3, the text's visibility here follows only_for_cp, so
                    // its text is assigned in this branch as well.
                    intimacyText?.text = "知己"
                    if (relation.zalvonor?.only_for_cp == true) intimacyText?.gone()
                    else intimacyText?.visible()
                    zalvonorIcon?.gone()
                }
            }
            else -> {
                container?.visibility = View.GONE
            }
        }
    }

    /**
     * A null relation makes the view INVISIBLE, so it keeps its layout space, unlike GONE.
     */
    fun bindData(relation: PersonsIntimacyRelation?) {
        visibility = if (relation != null) {
            binding?.apply {
                updateIntimacyRelationView(relation, container, intimacyIcon, zalvonorIcon, intimacyText)
            }
            VISIBLE
        } else {
            INVISIBLE
        }
    }
}
