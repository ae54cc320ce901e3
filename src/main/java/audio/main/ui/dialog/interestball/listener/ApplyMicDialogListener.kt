package audio.main.ui.dialog.interestball.listener

/** Told by the mic applicants' dialog; the dialog calls none of it yet. */
interface ApplyMicDialogListener
