/*
 * Hides the close icon, the horn icon and the notice text of the top notice bar when clicked, and
 * never shows them again.
 */
package com.brimenia.live.api.ui

import android.view.View
import com.brimenia.live_api.databinding.LiveCallVideoFragmentLayoutBinding

class NoticeCloseClickListener(private val binding: LiveCallVideoFragmentLayoutBinding) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        binding.topNotice.ivNoticeClose.visibility = View.GONE
        binding.topNotice.ivNoticeHorn.visibility = View.GONE
        binding.topNotice.tvNotice.visibility = View.GONE
    }
}
