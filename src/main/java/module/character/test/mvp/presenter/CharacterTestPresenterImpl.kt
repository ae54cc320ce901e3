/*
 * Sends the answers through the repository's Api, setting the view to loading (0) first and to
 * done (1) when the request finishes.
 */
package module.character.test.mvp.presenter

import app.common.request.HttpLauncher
import app.event.bus.EventBusProxy
import cn.com.elradex.character_test.bean.CharacterTestRequestBody
import module.character.test.mvp.contract.CharacterTestPresenter
import module.character.test.mvp.contract.CharacterTestView
import module.character.test.mvp.repository.CharacterTestRepository
import platform.core.common.event.UploadCharacterTestEvent

class CharacterTestPresenterImpl(private val view: CharacterTestView, private val repository: CharacterTestRepository) : CharacterTestPresenter {

    override fun submit(body: CharacterTestRequestBody) {
        view.showLoading(0)
        HttpLauncher.enqueue(repository.api.submit(body)) {
            // The upload event is posted before the view gets the result; on failure the view gets
            // no result call.
            onSuccess { _, result ->
                EventBusProxy.post(UploadCharacterTestEvent())
                view.onCharacterTestResult(result)
            }
            onFinish { view.showLoading(1) }
        }
    }
}
