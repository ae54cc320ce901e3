/*
 * Shows each observed message as a toast, skipping messages that StringUtils.isEmpty reports as
 * empty.
 */
package com.cydanix.member.info.frament

import app.common3.ToastUtils as ToastUtil
import app.util.StringUtils
import androidx.lifecycle.Observer

/**显示提示*/
internal object ToastMessageObserver : Observer<String?> {
    override fun onChanged(message: String?) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtil.show(message.orEmpty())
        }
    }
}
