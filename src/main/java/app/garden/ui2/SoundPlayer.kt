/*
 * Plays short asset sounds through one SoundPool with up to five simultaneous streams, caching
 * each file's sound ID by name, so loadSound must run before playSound and release ends use of the
 * pool.
 */
package app.garden.ui2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.SoundPool
import java.io.IOException

class SoundPlayer(context: Context) {

    private val soundPool: SoundPool
    private val soundIds = mutableMapOf<String, Int>()
    private val appContext: Context = context.applicationContext

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(audioAttributes)
            .build()
    }

    fun loadSound(fileName: String, onLoadCompleteListener: SoundPool.OnLoadCompleteListener): Boolean {
        // A repeated name returns true without reloading or registering the new listener.
        if (soundIds.containsKey(fileName)){
            return true
        }
        return try {
            val afd: AssetFileDescriptor = appContext.assets.openFd(fileName)
            val soundId = soundPool.load(afd, 1)
            afd.close()
            soundIds[fileName] = soundId
            // The pool holds a single listener, so each load replaces the previous one for all
            // pending loads.
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun playSound(fileName: String) {
        // Names that were never loaded are ignored.
        soundIds[fileName]?.let {
            soundPool.play(it, 1f, 1f, 1, 0, 1f)
        }
    }

    fun release() {
        soundPool.release()
    }
}
