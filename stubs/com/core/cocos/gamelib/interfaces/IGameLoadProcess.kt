// Stand-in for the Cocos game library's load callbacks (the Cocos game SDK is not on Maven Central).
package com.core.cocos.gamelib.interfaces

interface IGameLoadProcess {
    fun onGameDownloadFailed(message: String?)
    fun onGameEnd(message: String?)
    fun onGameLaunchFailed(message: String?)
    fun onGameLaunchSuccess(message: String?)
    fun onGameLoadFailed(message: String?)
    fun onGameLoadSuccess(message: String?)
}
