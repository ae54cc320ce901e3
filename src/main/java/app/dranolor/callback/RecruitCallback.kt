/*
 * Declares callbacks that report refreshed relation data, where both refreshes accept null, a
 * training-state change, the start of a recruit with its SayHi result and step, and a failure
 * given as an int code.
 */
package app.dranolor.callback

import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean

interface RecruitCallback {

    fun refreshGuestsRelation(response: AllRelationWrapper?)   //刷新嘉宾两两与红娘之间的好感

    fun refreshMeAndGuestRelation(response: AllRelationWrapper?)   //刷新当前嘉宾与自己之间的好感

    fun refreshTrainingState(guestState: Int)   //刷新训练状态

    fun onRecruitStarted(recruitInfo: SayHiResultBean?, traningStep: Int)    //开始牵线的回调

    fun onRecruitFailed(errorCode: Int)    //牵线异常回调
}
