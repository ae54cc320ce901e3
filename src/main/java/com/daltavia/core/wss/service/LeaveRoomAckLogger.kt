/*
 * Logs a leave-room acknowledgement beside the service's pending room operation so the log shows
 * whether the ack matches it. It mirrors JoinRoomAckLogger and differs only in the "LeaveRoom Ack"
 * label.
 */
package com.daltavia.core.wss.service

import app.log6.LogFacade
import com.daltavia.core.wss.bean.WssResponseMessage
import kotlin.jvm.internal.Ref

/**
 * 离开房间确认消息日志Lambda
 */
class LeaveRoomAckLogger(
    private val service: WssService,
    private val responseRef: Ref.ObjectRef<WssResponseMessage>
) : () -> Unit {
    override fun invoke() {
        val tag = service.getTag()
        val roomRetryTag = service.getRoomRetryTag()
        val responseUniqueId = responseRef.element.uniqueId
        val responseRoomId = responseRef.element.data
        val opJoinOrLeaveAck = service.getPendingRoomOp()
        val op = opJoinOrLeaveAck?.op
        val opUniqueId = opJoinOrLeaveAck?.uniqueId
        // isHit compares only uniqueIds and does not check that the pending op is a leave; a null
        // pending op gives false unless the response uniqueId is null.
        val isHit = (opUniqueId == responseRef.element.uniqueId)

        LogFacade.info(
            tag,
            "$roomRetryTag LeaveRoom Ack :: msg.uniqueId :: $responseUniqueId,msg.roomId=$responseRoomId, opJoinOrLeaveAck.op=$op, opJoinOrLeaveAck.uniqueId=$opUniqueId,isHit=$isHit"
        )
    }
}
