/*
 * Question bean with id, text content and an integer status, default 0.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class EssayQuestionBean : BaseBean() {
    var id: String? = null
    var content: String? = null
    var status: Int = 0
}
