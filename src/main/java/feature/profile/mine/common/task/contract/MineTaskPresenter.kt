/*
 * Task center presenter contract: loadTasks fetches and shows the tasks.
 */
package feature.profile.mine.common.task.contract

interface MineTaskPresenter {
    fun loadTasks()
}
