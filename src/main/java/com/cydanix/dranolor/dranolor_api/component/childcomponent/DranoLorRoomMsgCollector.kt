/*
 * Reacts to room messages for the captain card. When the tip's member moves onto a mic, it shows
 * the first-pay tip for that seat. When that member leaves a mic, it hides the tip. When the
 * signed-in user leaves a mic, it also hides the top view's textView1.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import com.cydanix.gone
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade
import app.session.AuthSession

/**
 * 房间数据的流Collector。
 */
internal class DranoLorRoomMsgCollector(private val component: CaptainCardComponent,
): FlowCollector<DranoLorRoomMsg?> {

    override suspend fun emit(value: DranoLorRoomMsg?) {
        LogFacade.debug("CaptainCardComponent", "subscribeData:MIC_CHANGE=${value}")
        // The tip is left alone when askFirstPayBean or ask_first_pay is null, when the tip is not
        // visible, or when the message is about another member.
        component.askFirstPayBean?.ask_first_pay?.let { askFirstPay ->
            if (component.tipsView?.visibility == View.VISIBLE && value?.member?.id == askFirstPay.member_id) {
                if (value?.member?.isInMic == true) {//上座
                    //判断座位去上座的数据，根据模式判断是展示
                    val micNum = value?.room?.mic_areas?.find {
                        it.uid == value?.member?.id
                    }?.mic_num
                    component.showTipsByModeStatic(askFirstPay, micNum)

                } else {//下座
                    component.tipsView?.gone()
                }
            }
        }
        if (value?.member?.id == AuthSession.userId) {//是自己
            if (value?.member?.isInMic == false) {//下座
                component.view?.topView?.mBinding
                    ?.textView1?.gone()
            }
        }
    }
}
