/*
 * Loads the task list from MineTaskRepository's api and shows it on MineTaskView, showing loading
 * before the request and clearing it in onFinish.
 */
package feature.profile.mine.common.task.presenter

import app.common.request.HttpLauncher
import feature.profile.mine.common.task.contract.MineTaskPresenter
import feature.profile.mine.common.task.contract.MineTaskView
import feature.profile.mine.common.task.repository.MineTaskRepository

class MineTaskPresenterImpl(private val view: MineTaskView, private val repository: MineTaskRepository) : MineTaskPresenter {

    override fun loadTasks() {
        view.setLoading(true)
        HttpLauncher.enqueue(repository.api.getTasks()) {
            // A success with a null body still calls showTaskList(null).
            onSuccess { _, bean -> view.showTaskList(bean) }
            onFinish { view.setLoading(false) }
        }
    }
}
