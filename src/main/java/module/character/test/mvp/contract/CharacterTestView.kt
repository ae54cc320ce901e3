package module.character.test.mvp.contract

import cn.com.elradex.member.bean.CharacterTestResult

/** A character test page: the loading while answers are sent, and the result. */
interface CharacterTestView {
    /** 0: loading; anything else: done. */
    fun showLoading(state: Int)
    fun onCharacterTestResult(result: CharacterTestResult?)
}
