/*
 * Carries an essay question's id, integer status and text, with no behavior.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class EssayQuestionBean : BaseBean() {
    var id: String? = null
    var status: Int = 0
    var content: String? = null
}
