/*
 * Keeps linearLayout1 below the sliding header. On each translation change, its top margin becomes
 * the slideHideView's measured height plus the translation, and then the values are logged.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.ViewGroup
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import app.log6.LogFacade

/** Header 平移监听器 */
class HeaderTranslationListener(private val binding: MsgFragmentConversationBinding) :
    (Float) -> Unit {
    override fun invoke(translationY: Float) {
        val layoutParams = binding.linearLayout1.layoutParams as? ViewGroup.MarginLayoutParams
        // For example, a header height of 200 and a translationY of -80.6 give a topMargin of 120,
        // because toInt truncates toward zero.
        layoutParams?.topMargin = binding.slideHideView.measuredHeight + translationY.toInt()
        binding.linearLayout1.layoutParams = layoutParams
        
        LogFacade.info("UikitSlideHideView", "setTranslationYChangeListener: translationY: $translationY," +
                "headerCardContainer.measuredHeight: ${binding.slideHideView.measuredHeight}")
    }
}
