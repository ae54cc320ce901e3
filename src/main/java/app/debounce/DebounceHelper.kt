package app.debounce

import app.common3.launchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 防抖工具类
 */
class DebounceHelper(
    private val debounceTime: Long = 500L
) {
    private val pendingJobs = mutableMapOf<String, Job>()

    /**
     * 执行带防抖的操作
     * @param scope 协程作用域（如 viewModelScope）
     * @param tag 防抖标识（相同tag的操作会互相防抖）
     * @param action 要执行的操作
     */
    fun debounce(
        scope: CoroutineScope,
        tag: String,
        action: suspend () -> Unit
    ) {
        // 取消同tag的之前任务
        pendingJobs[tag]?.cancel()

        // 创建新任务
        pendingJobs[tag] = scope.launchJob {
            delay(debounceTime)
            action()
        }
    }
}
