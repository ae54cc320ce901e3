/*
 * Collector that rewrites the TextView for each emitted connection state: whether the service is
 * created, the connection state text, the message and the update time.
 */
package com.cydanix

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import wss.state.WssState

class WssStateCollector(
    private val textView: TextView
) : FlowCollector<WssState> {

    override suspend fun emit(value: WssState) {
        // This sets a view's text, so the flow must be collected on the main thread. trimIndent
        // drops the shared leading indentation of the template.
        textView.text = """
                    服务是否开启：${value.isServiceCreated},
                    连接状态：${value.getConnectStateText()}
                    message:${value.message}
                    更新时间：${value.getTimeText()}
                """.trimIndent()
    }
}
