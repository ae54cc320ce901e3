/*
 * A two-state gift multi-select button: it inflates a layout with an open child and a close child
 * and keeps one of them visible to match mCurrentState. Only enableMultiSelect changes the state,
 * and getCurrentSate reads it back.
 */
package com.daltavia.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.gift.panel.MemberPanel
import com.daltavia.business.gift.view.panel.databinding.GiftMultiSelectStateViewBinding

/**
 * 送礼多选按钮
 */
class GiftMultiSelectStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: GiftMultiSelectStateViewBinding? = null
    private val binding get() = _binding!!

    enum class MultiSelectState {
        OPEN,
        CLOSE
    }

    init {
        _binding = GiftMultiSelectStateViewBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Starts as CLOSE without touching child visibility; only enableMultiSelect sets both
     * together.
     */
    private var mCurrentState = MultiSelectState.CLOSE
    private var memberListener: MemberPanel.MemberPanelListener? = null

    fun getCurrentSate() = mCurrentState

    fun enableMultiSelect(enable: Boolean) {
        // Each branch sets both children and the state in one step so the visible child and the
        // stored state always agree.
        if (enable) {
            binding.openView.visibility = View.VISIBLE
            binding.closeView.visibility = View.GONE
            mCurrentState = MultiSelectState.OPEN
        } else {
            binding.openView.visibility = View.GONE
            binding.closeView.visibility = View.VISIBLE
            mCurrentState = MultiSelectState.CLOSE
        }
    }
}
