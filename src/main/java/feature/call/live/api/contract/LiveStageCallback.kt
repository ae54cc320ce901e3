package feature.call.live.api.contract

/** What the call's stage ([feature.call.live.api.core.stage.StagePresenter]) tells the call screen. */
interface LiveStageCallback {
    /** Self is on stage: its camera and mic publish. */
    fun onStageStarted()

    fun onStageStopped()

    fun onMicMuteChanged(isMute: Boolean)

    fun onMicSwitch(boolean: Boolean)
}
