package res

import com.cydanix.member.edit.fragment.R

/** The id the photo picker of the profile edit page is launched with. */
object PickerRequestCodes {
    @JvmField val PHOTO: Int = R.id.pickerRequest
}
