/*
 * Logs a join-room acknowledgement next to the service's pending room operation, so the log shows
 * whether this ack answers that request. It holds the response through a Ref, so the value is read
 * only when the lambda runs.
 */
package com.daltavia.core.wss.service

import app.log6.LogFacade
import com.daltavia.core.wss.bean.WssResponseMessage
import kotlin.jvm.internal.Ref

/**
 * 加入房间确认消息日志Lambda
 */
class JoinRoomAckLogger(
    private val service: WssService,
    private val responseRef: Ref.ObjectRef<WssResponseMessage>
) : () -> Unit {
    override fun invoke() {
        val tag = service.getTag()
        val roomRetryTag = service.getRoomRetryTag()
        // responseRef.element is read three times; the values agree only if nothing swaps the ref
        // while this runs.
        val responseUniqueId = responseRef.element.uniqueId
        val responseRoomId = responseRef.element.data
        val opJoinOrLeaveAck = service.getPendingRoomOp()
        val op = opJoinOrLeaveAck?.op
        val opUniqueId = opJoinOrLeaveAck?.uniqueId
        // With no pending op, opUniqueId is null, so isHit is false unless the response uniqueId
        // is also null.
        val isHit = (opUniqueId == responseRef.element.uniqueId)

        LogFacade.info(
            tag,
            "$roomRetryTag JoinRoom Ack :: msg.uniqueId :: $responseUniqueId,msg.roomId=$responseRoomId, opJoinOrLeaveAck.op=$op, opJoinOrLeaveAck.uniqueId=$opUniqueId,isHit=$isHit"
        )
    }
}
