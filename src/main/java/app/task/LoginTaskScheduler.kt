package app.task

import app.config6.ConfigManager
import app.log6.LogFacade
import app.task2.ScheduledTask
import app.task2.TaskManager
import app.task2.TaskType

/**
 * The periodic work of a logged-in session: the remote config version is checked every
 * [CHECK_INTERVAL] ms and the changed holders are refreshed.
 */
object LoginTaskScheduler {

    private val TAG = LoginTaskScheduler::class.java.simpleName

    private const val CHECK_INTERVAL = 10 * 60 * 1000L

    private val configVersionTask = object : ScheduledTask(CHECK_INTERVAL, CHECK_INTERVAL) {
        override fun run() {
            ConfigManager.checkVersion(true)
        }
    }

    /**
     * Called on each login; the task of an earlier login is replaced, not doubled.
     */
    @JvmStatic
    fun start() {
        LogFacade.info(TAG, "start ::")
        val manager = TaskManager.getInstance(TaskType.LIGHT_WEIGHT)
        manager.removeTask(configVersionTask)
        manager.sendTask(configVersionTask)
    }
}
