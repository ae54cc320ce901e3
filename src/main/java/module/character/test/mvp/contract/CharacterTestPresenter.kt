/*
 * Submits a finished character test's answers; results go to the view.
 */
package module.character.test.mvp.contract

import cn.com.elradex.character_test.bean.CharacterTestRequestBody

interface CharacterTestPresenter {
    fun submit(body: CharacterTestRequestBody)
}
