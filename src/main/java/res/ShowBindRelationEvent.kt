package res

import com.cydanix.member.edit.fragment.R

/** The title bar icons of the profile edit page. */
object ShowBindRelationEvent {
    @JvmField val BACK_ICON: Int = R.drawable.back_icon
}
