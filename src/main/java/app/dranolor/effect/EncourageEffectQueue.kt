/*
 * Plays encouragement effects one at a time. enqueue adds an item and starts it only when nothing
 * is playing. Each item's player must later call onPlayerFinished, which clears the playing flag
 * and polls the next item. The flag and the queue are shared state held in this object.
 */
package app.dranolor.effect

import com.cydanix.dranolor.dranolor_api.ktv.EncourageEffectItem
import java.util.LinkedList
import java.util.Queue

/**
 * 鼓励特效队列，依次播放入队的特效。
 */
object EncourageEffectQueue {
    /** 当前是否正在播放特效 */
    var playing: Boolean = false

    /** 特效队列 */
    val queue: Queue<EncourageEffectItem> = LinkedList()

    /** 入队一个特效，当前未在播放时立即播放 */
    fun enqueue(url: String, player: (String) -> Unit) {
        queue.offer(EncourageEffectItem(url, player))
        if (!playing) {
            playNext()
        }
    }

    /** 清空队列并重置状态 */
    fun clear() {
        queue.clear()
        playing = false
    }

    /** 当前特效播放完毕回调 */
    fun onPlayerFinished() {
        playing = false
        playNext()
    }

    /** 播放下一个特效 */
    fun playNext() {
        val next = queue.poll()
        if (next != null) {
            // playing is set before onPlay runs and stays true until onPlayerFinished or clear
            // resets it, so later enqueue calls only wait in the queue.
            playing = true
            next.onPlay(next.url)
        } else {
            playing = false
        }
    }
}
