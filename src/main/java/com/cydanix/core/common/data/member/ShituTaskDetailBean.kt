package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * The tasks of a mentor's student (getStudentTasks), shown on the chat hint card.
 */
class ShituTaskDetailBean : BaseBean()
