package res

import com.cydanix.member.edit.fragment.R

/** Text colours of the right-hand text of the profile edit rows: a hint, or a filled-in value. */
object BooleanRef {
    @JvmField val HINT: Int = R.color.member_edit_right_text_hint
    @JvmField val NORMAL: Int = R.color.member_edit_right_text_normal
}
