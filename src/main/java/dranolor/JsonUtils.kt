/*
 * Watches a room in mode 24 for the current user and one other user both holding mics 2 and 3, and
 * reports that pair if they are still seated a minute later and are not normal friends.
 * checkThreeRoomMic records the two mic uids in micUids, stores the callback and starts a one-shot
 * 60-second timer on the main looper. Any check that fails stops the timer. When the timer fires,
 * MicCheckRunnable compares the live mics with the recorded uids and asks the server for the
 * relation through requestAllRelation. On a non-friend result it invokes the callback and adds the
 * pair to relationPairs so it is not reported again.
 */
package dranolor

import android.os.Handler
import android.os.Looper
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.AppGlobals
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember

object JsonUtils {

    /**
     * Holds pairs that have already been reported. The runnable matches them in either order, so
     * swapping seats does not report the same pair again.
     */
    private var relationPairs = HashSet<Pair<String, String>>()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Overwritten on every passing check, even while a timer is pending, so the runnable compares
     * against the latest check rather than the one that started the timer.
     */
    private val micUids: HashMap<Int?, String?> = HashMap()
    val TAG: String = javaClass.getSimpleName()


    /**
     * Set to true by startRunnable. It is cleared when the runnable finishes or by stopRunnable,
     * and while it is true startRunnable does nothing.
     */
    private var isCounting = false
    var micCheckRunnable:MicCheckRunnable = MicCheckRunnable()
    private var pendingCallback: ((DranoLorMember?, DranoLorMember?) -> Unit)? = null

    // Runs once the delay has passed: if the same two users still sit on mics 2 and 3 and are
    // not yet normal friends, the pending callback is told about the pair.
    class MicCheckRunnable : Runnable {
        override fun run() {
            if(DranoLorState.currentRoom?.mode != 24) return
            val micArea2 =  DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 2 }
            val micArea3 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 3 }
            val selfInMic =  micArea2?.uid == AuthSession.userId || micArea3?.uid == AuthSession.userId
            val hasRelation = relationPairs.any { pair ->
                (pair.first == micArea2?.uid && pair.second == micArea3?.uid) ||
                        (pair.first == micArea3?.uid && pair.second == micArea2?.uid)
            }
            LogFacade.info(TAG,"${"mRunnable::isCounting::"}${isCounting}${", micArea2:"}${micArea2?.uid}${",micArea3:"}${micArea3?.uid}${",selfInMic:"}${selfInMic}")
            val area2CurrentMembers =  micUids?.get(micArea2?.mic_num)
            val area3CurrentMembers =  micUids?.get(micArea3?.mic_num)
            // Reports only if both mics are filled, match the recorded uids, include the current
            // user, are not an already reported pair, and the app is in the foreground.
            if(!micArea2?.uid.isNullOrEmpty() &&
                !micArea3?.uid.isNullOrEmpty() &&
                area2CurrentMembers == micArea2?.uid &&
                area3CurrentMembers == micArea3?.uid &&
                selfInMic &&
               !hasRelation &&
                AppGlobals.instance.isForeground()){
                var member1 = DranoLorState.currentRoom?.getMemberById(micArea2?.uid)
                var member2 = DranoLorState.currentRoom?.getMemberById(micArea3?.uid)
                var  finalMember1: DranoLorMember?
                var  finalMember2: DranoLorMember?

                if(member1?.id == AuthSession.userId){
                    finalMember1 = member1
                    finalMember2 = member2
                }else if(member2?.id == AuthSession.userId) {
                    finalMember1 = member2
                    finalMember2 = member1
                }else{
                    finalMember1 = null
                    finalMember2 = null
                }
                requestAllRelation(finalMember1, finalMember2) { data ->
                    LogFacade.info(TAG,"${"mRunnable::getAllRelation:: "}${data}")
                    // A normal_ship value of 3 is treated as friends. Null data from an error or
                    // failure counts as not friends, so the callback still fires.
                    val isNormalFriend =  data?.relation_ship?.normal_ship  == 3
                    if(!isNormalFriend){
                        pendingCallback?.invoke(finalMember1,finalMember2)
                        relationPairs?.add(Pair(finalMember1?.id ?:"",finalMember2?.id ?:""))
                        LogFacade.info(TAG,"mRunnable::success invoke")
                    }
                }
            }
            // Cleared before the relation reply arrives, so a new check can start another timer in
            // the meantime.
            isCounting = false

        }

    }

    /**
     * Errors and failures pass null to the function, but a success with null data never calls it.
     * A room id that is not numeric is sent as 0.
     */
    fun requestAllRelation(from: DranoLorMember?, to: DranoLorMember?, function:(data: AllRelationWrapper?) -> Unit) {
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        api.requestAllRelation(1,
            DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, from?.id ?: "", to?.id ?: "").request {
            this.onSuccess = { _, data ->
                data?.let { function.invoke(it) }
            }
            this.onError = { _, _ ->
                function.invoke(null)
            }
            this.onFailure =  { _, _ ->
                function.invoke(null)
            }
        }
    }

    fun checkThreeRoomMic(callback: (DranoLorMember?, DranoLorMember?) -> Unit) {
        if(DranoLorState.currentRoom?.mode != 24) return
        val micArea2 =  DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 2 }
        val micArea3 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 3 }

        val selfInMic =  micArea2?.uid == AuthSession.userId || micArea3?.uid == AuthSession.userId
        LogFacade.info(TAG,"${"checkThreeRoomMicAndStartRunnable::isCounting::"}${isCounting}${", micArea2:"}${micArea2?.uid}${",micArea3:"}${micArea3?.uid}${",selfInMic:"}${selfInMic}")
        if(!micArea2?.uid.isNullOrEmpty() && !micArea3?.uid.isNullOrEmpty() && selfInMic){
            LogFacade.info(TAG,"${"checkThreeRoomMicAndStartRunnable::"}${" startRunnable"}")
            // A null mic number falls back to key 0.
            micUids[micArea2?.mic_num ?: 0] = micArea2?.uid ?: ""
            micUids[micArea3?.mic_num ?: 0] = micArea3?.uid ?: ""
            pendingCallback = callback
            startRunnable()
        }else{
            LogFacade.info(TAG,"${"checkThreeRoomMicAndStartRunnable::"}${" stopRunnable"}")
            stopRunnable()
        }
    }

    fun startRunnable() {
        // Returning early means repeated passing checks do not push back a timer that is already
        // pending.
        if(isCounting){ return }
        isCounting = true
        handler.removeCallbacks(micCheckRunnable)
        handler.postDelayed(micCheckRunnable, 60_000L)
    }

    fun stopRunnable() {
        isCounting = false
        // Passing null removes everything posted to this handler, not only the mic check.
        handler.removeCallbacksAndMessages(null)
    }

}
