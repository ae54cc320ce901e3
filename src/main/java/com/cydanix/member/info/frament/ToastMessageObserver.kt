package com.cydanix.member.info.frament

import app.lib.core.base.toast.ToastUtil
import app.lib.foundation.common.text.StringUtils
import androidx.lifecycle.Observer

/**显示提示*/
internal object ToastMessageObserver : Observer<String?> {
    override fun onChanged(message: String?) {
        // Null or empty messages show no toast; orEmpty only satisfies the non-null parameter.
        if (!StringUtils.isEmpty(message)) {
            ToastUtil.show(message.orEmpty())
        }
    }
}
