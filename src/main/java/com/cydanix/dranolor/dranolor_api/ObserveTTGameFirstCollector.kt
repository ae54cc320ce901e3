package com.cydanix.dranolor.dranolor_api

import game.engine.model.GameEngineConfig

// Completes at once without collecting anything.
class ObserveTTGameFirstCollector(config: GameEngineConfig?, private val fragment: PublicLiveFragment) {
    /**
     * Has no suspension point, so a coroutine running it finishes without yielding.
     */
    suspend fun invokeSuspend() {
    }
}
