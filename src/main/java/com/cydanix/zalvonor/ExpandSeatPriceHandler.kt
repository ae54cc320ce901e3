/*
 * Turns a received price into a confirmation dialog for expanding relation seats. invoke passes
 * the price to onPriceSelected, which posts the dialog step through Threads.runDelayed with zero
 * delay. That step picks the wording for self or for the other person, inserts the price, and
 * opens a common dialog. The dialog's cancel listener runs ZalvonorModule.bindCpRelation with the
 * relation id, while its confirm listener does nothing.
 */
package com.cydanix.zalvonor

import com.daltavia.core.uikit.component.DialogActions
import com.daltavia.core.uikit.component.DialogFactory

/** 收到扩位价格后弹出扩位确认框 */
class ExpandSeatPriceHandler(
    private val isSelf: Boolean,
    private val relationId: String
) : Function1<Long, Unit> {

    fun onPriceSelected(price: Long) {
        app.task3.Threads.runDelayed(0L, ExpandSeatConfirmAction(isSelf, price, relationId))
    }

    override fun invoke(price: Long) {
        onPriceSelected(price)
    }

    /** 显示扩位确认弹窗 */
    class ExpandSeatConfirmAction(
        private val isSelf: Boolean,
        private val price: Long,
        private val relationId: String
    ) : Function0<Unit> {

        override fun invoke() {
            // For example, price 300 with isSelf true gives the 你的 wording containing 300金币.
            val message = if (isSelf) {
                "你的关系位满了，是否花费${price}金币扩位置组关系？"
            } else {
                "ta的关系位满了，是否花费${price}金币帮ta扩位置组关系？"
            }
            DialogFactory.showCommonDialog(
                ExpandSeatDialogBuilder(message, relationId)
            )
        }

        /** 扩位确认弹窗构建 */
        class ExpandSeatDialogBuilder(
            private val title: String,
            private val relationId: String
        ) : Function1<DialogActions, Unit> {

            /**
             * The title carries the full question, while message and note take the two short fixed
             * strings.
             */
            fun buildDialog(actions: DialogActions) {
                actions.setTitle(title)
                actions.setMessage("扩位置")
                actions.setNote("算了")
                actions.setOnCancelListener(ExpandSeatAction(relationId))
                actions.setOnConfirmListener(NoOpAction)
            }

            override fun invoke(actions: DialogActions) {
                buildDialog(actions)
            }

            /** 执行扩位 */
            class ExpandSeatAction(private val relationId: String) : Function0<Unit> {
                override fun invoke() {
                    ZalvonorModule.bindCpRelation(
                        relationId
                    )
                }
            }

            object NoOpAction : Function0<Unit> {
                override fun invoke() {}
            }
        }
    }
}
