/*
 * Callbacks for reporting errors, download progress and loading-view state to the screen.
 */
package com.cydanix.game.mesh

interface GameH5View {
    fun showError(string:String)

    fun startDownload()

    fun downloadProgress(progress:Int)

    fun endDownload(success:Boolean)

    fun onHideLoadingView()

    fun onShowLoadingView()

}
