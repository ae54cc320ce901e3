/*
 * Two nullable integer flags, one for essay questions and one for their answers, each defaulting
 * to 1.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class StatusBean : BaseBean() {
    var essay_question: Int? = 1
    var essay_question_answer: Int? = 1
}
