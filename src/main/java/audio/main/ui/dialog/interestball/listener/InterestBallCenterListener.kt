package audio.main.ui.dialog.interestball.listener

/** The interest-ball room's centred confirm dialog: which button was pressed. */
interface InterestBallCenterListener {
    fun onNegativeClick()
    fun onPositiveClick()
}
