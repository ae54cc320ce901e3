/*
 * Runs a one-time init that only logs; any later init call returns at once through the initialized
 * flag.
 */
package com.cydanix.game.mesh

import app.log6.LogFacade

/**
 * 游戏网格：登录后初始化一次。
 */
object GameMeshManager {

    private val TAG = GameMeshManager::class.java.simpleName

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init() {
        if (initialized) return
        initialized = true
        LogFacade.info(TAG, "init ::")
    }
}
