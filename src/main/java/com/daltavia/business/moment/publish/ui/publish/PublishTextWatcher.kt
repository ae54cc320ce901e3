/*
 * Keeps the binding's textView1 in step with the input: after each edit it becomes clickable with
 * the enabled background, or unclickable with the disabled one.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.text.Editable
import android.text.TextWatcher
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import app.moment.publish.AppResIdsMain

internal class PublishTextWatcher(private val binding: FragmentShotPublishBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The button is only clickable while the trimmed text is non-empty
        val text = s?.trim()
        // Whitespace-only input such as "  " trims to empty, and a null Editable gives null, so
        // both disable the button.
        if (!text.isNullOrEmpty()) {
            binding.textView1.isClickable = true
            binding.textView1.setBackgroundResource(AppResIdsMain.enabledBackground)
        } else {
            binding.textView1.isClickable = false
            binding.textView1.setBackgroundResource(AppResIdsMain.disabledBackground)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
