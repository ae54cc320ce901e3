package cn.com.elradex.login.captcha.bean

import g.e.b.a
import com.daltavia.core.common.bean.BaseBean as b

/**
 * 单独滚轮
 */
data class SingleWheelBean(var name: String) : b(), a {
    /**
     * The single wheel shows the stored name exactly as given.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
