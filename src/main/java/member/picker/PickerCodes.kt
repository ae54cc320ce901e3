package member.picker

/** Codes the member pages hand to the photo picker. */
object PickerCodes {
    /** The avatar photo pick: 0 lets the picker use its default container. */
    const val REQUEST_CODE_PHOTO_PICK = 0
}
