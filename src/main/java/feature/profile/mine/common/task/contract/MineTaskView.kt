package feature.profile.mine.common.task.contract

import cn.com.elradex.mine.commom.bean.MineTaskBean

/** The task center: the member's tasks. */
interface MineTaskView {
    fun setLoading(isLoading: Boolean)
    fun showTaskList(taskList: MineTaskBean?)
}
