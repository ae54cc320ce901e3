/*
 * Bean holding a title, a URL and a resource id that defaults to zero.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

class ExampleAvatar : BaseBean() {
    var title: String? = null
    var url: String? = null
    var resId: Int = 0
}
