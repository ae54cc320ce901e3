package app.lifecycle3

/**
 * A component whose lifecycle runs over a tree of components. The host's lifecycle events
 * (ComponentLifecycleManager.registerLifecycle) reach it through create/start/resume/pause/stop/
 * destroy, each of which runs the matching walk over the tree.
 */
interface LifecycleComponent {
    fun createTree()

    fun startTree()

    fun resumeTree()

    fun pauseTree()

    fun stopTree()

    fun destroyTree()

    fun create() = createTree()

    fun start() = startTree()

    fun resume() = resumeTree()

    fun pause() = pauseTree()

    fun stop() = stopTree()

    fun destroy() = destroyTree()
}
