package app.common3

import app.resources3.LogHolder as LoggerHolder
object SceneManager {
    private val logTag = "SceneManager"

    /**
     * Plain HashMap without synchronization; scenes never set read as inactive.
     */
    private val scenes = HashMap<String, Boolean>()

    /**
     * 设置场景状态
     * @param scene 场景
     * @param status 状态
     */
    fun setSceneStatus(scene: String, status: Boolean) {
        scenes[scene] = status
        LoggerHolder.logger.i(logTag, "change :: scene:$scene,status:$status")
    }

    /**
     * 判断场景状态
     * @param scene 场景
     */
    fun isSceneActive(scene: String) = scenes[scene] == true

    /**
     * True if at least one listed scene is active; with no arguments it returns false.
     */
    fun isInAnyScene(vararg scene: String): Boolean {
        var result = false
        scene.forEach {
            if (isSceneActive(it))
                result = true
        }
        LoggerHolder.logger.i(logTag, "inScenes :: $scene, return result:$result")
        return result
    }

    /** isInAnyScene under the name some callers use. */
    fun anyVisibility(vararg scene: String) = isInAnyScene(*scene)

    /**
     * 删除场景
     * @param scene 场景
     */
    fun removeScene(scene: String) {
        // Removing a scene and setting it to false both make isSceneActive return false.
        scenes.remove(scene)
        LoggerHolder.logger.i(logTag, "remove :: $scene")
    }
}
