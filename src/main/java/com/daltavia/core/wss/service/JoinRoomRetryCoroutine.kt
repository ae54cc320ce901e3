/*
 * Runs one wait step of a join-room retry: it waits up to the service's retry delay for
 * ackDeferred to complete, then logs the outcome. On success it cancels the service's retry jobs
 * and the scope it was handed; on timeout it only logs and returns.
 */
package com.daltavia.core.wss.service

import app.log6.LogFacade
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

/**
 * 加入房间重试协程
 */
class JoinRoomRetryCoroutine(
    private val service: WssService,
    private val roomId: String,
    private val uniqueId: String,
    private val retryCount: Ref.IntRef,
    private val ackDeferred: CompletableDeferred<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withTimeoutOrNull returns null on timeout, mapped to false here; if ackDeferred
        // completes exceptionally, await rethrows instead of yielding false.
        val ack = withTimeoutOrNull(service.getRetryDelayMs()) {
            ackDeferred.await()
            true // 等待结束表示成功
        } ?: false

        // retryCount is only read in this class, for the log lines.
        service.logMessage("joinRoomWithRetry:: joinRoomInternal:: roomId = $roomId,uniqueId = $uniqueId, success=$ack, retryCount=${retryCount.element}")
        if (ack) {
            val tag = service.getTag()
            LogFacade.info(
                tag,
                "${service.getRoomRetryTag()} joinRoomWithRetry::✅ join 成功,retryCount=${retryCount.element}"
            )
            // The service's retry jobs are cancelled first, then the passed scope, which also
            // cancels the coroutine running this code at its next suspension point.
            service.cancelRetryJobs()
            scope.cancel() // 成功后停止所有重试
        } else {
            val tag = service.getTag()
            LogFacade.info(
                tag,
                "${service.getRoomRetryTag()} joinRoomWithRetry::❌ join 超时，继续重试,retryCount=${retryCount.element}"
            )
        }
    }
}
