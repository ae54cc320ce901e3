package audio.main.ui.dialog.interestball.listener

import cn.com.lorlalor.bean.LiveMember

/** A row of the mic applicants' list: its remove button was pressed. */
interface ApplyMicItemListener {
    fun onRemoveClick(member: LiveMember?, position: Int)
}
