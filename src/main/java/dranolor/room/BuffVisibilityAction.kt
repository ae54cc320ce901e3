/*
 * Shows or hides a named skill buff on the manager's shareScreenWarning view.
 */
package dranolor.room

import com.cydanix.core.common.data.skill.SkillBuffBean
import kotlin.jvm.internal.Ref

class BuffVisibilityAction(
    private val visible: Ref.BooleanRef,
    private val manager: DranoLorManager,
    private val buffName: String?,
    private val buff: SkillBuffBean?,
) : Function0<Unit> {
    override fun invoke() {
        // The shared flag is read at invoke time, so changes made after construction still decide
        // the branch.
        if (visible.element) {
            manager.shareScreenWarning?.showBuff(buffName, buff)
        } else {
            manager.shareScreenWarning?.hiddenBuff(buffName)
        }
    }
}
