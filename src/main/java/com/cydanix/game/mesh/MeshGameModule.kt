/*
 * Pre-downloads mesh games in the background once init is called, fetching the game list on the IO
 * dispatcher.
 */
package com.cydanix.game.mesh

import app.api4.RetrofitProvider
import core.CoreHolder
import mesh.downloader.GameFileChecker as MeshGameStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mesh.MeshGameApi

object MeshGameModule {

    var meshGameStore: MeshGameStore = MeshGameStore()
    fun init() {
        CoreHolder.scope.launch(Dispatchers.IO) {
            // Defers the fetch by 12000 ms without blocking the caller of init.
            delay(12000)

            val meshGameApi =
                RetrofitProvider.instance.getInstanceForClass(MeshGameApi::class.java)
            // A null response or data gives a null list, which is passed on unchanged.
            val meshGames = meshGameApi.getGameList()?.data?.meshGameList

            MeshGameStore().preDownloadMeshGames(meshGames)
        }
    }
}
