/*
 * Holds two process-wide key-value stores and, on initialize, swaps both for stores backed by MMKV
 * or SharedPreferences, depending on AppContext.config.preferenceMode. Until then both wrap a null
 * backing store. The many getters all return the same two fields, so callers that read them after
 * initialize see the new stores.
 */
package app.storage2

import android.content.Context
import app.files.AppContext
import app.log6.LogFacade
import app.storage.kv.CompositeKeyValueStore
import app.storage.kv.KeyValueStore
import app.storage.kv.MmkvKeyValueStore
import app.storage.kv.SharedPrefsKeyValueStore
import com.tencent.mmkv.MMKV
import storage.config.PreferenceMode
import java.lang.ref.WeakReference

object StorageManager {

    private val tag: String = StorageManager::class.java.simpleName
    /**
     * This is null before initialize, and context also returns null once the referent is
     * collected.
     */
    private var appContext: WeakReference<Context>? = null
    val context: Context? get() = appContext?.get()
    @get:JvmName("defaultStorageValue")
    var defaultStorage: KeyValueStore = CompositeKeyValueStore("daltavia", null)
    @get:JvmName("notClearStorageValue")
    var notClearStorage: KeyValueStore = CompositeKeyValueStore("daltavia_not_clear", null)

    // ---- Other names the callers use for the two stores. ----

    @JvmStatic
    fun getDefaultStorage(): KeyValueStore = defaultStorage

    /**
     * Every getter reads the field at call time, so it reflects the store set by initialize rather
     * than the one captured at startup.
     */
    @JvmStatic
    fun getNotClearStorage(): KeyValueStore = notClearStorage

    @JvmStatic
    fun getInstance(): KeyValueStore = defaultStorage

    @JvmStatic
    fun get(): KeyValueStore = defaultStorage

    @JvmStatic
    fun instance(): KeyValueStore = defaultStorage

    @JvmStatic
    fun prefs(): KeyValueStore = defaultStorage

    @JvmStatic
    fun getPreferences(): KeyValueStore = defaultStorage

    @JvmStatic
    fun sharedPreferences(): KeyValueStore = defaultStorage

    @JvmStatic
    fun getConfig(): KeyValueStore = defaultStorage

    /** The store that logout does not clear. */
    @JvmStatic
    fun prefsAlt(): KeyValueStore = notClearStorage

    /**
     * Calling this again replaces both stores with new objects, and callers holding the old
     * references keep using those.
     */
    fun initialize(context: Context) {
        LogFacade.info(tag, "initialize()")
        this.appContext = WeakReference(context)
        LogFacade.debug(tag, "initialize :: mode = ${AppContext.config.preferenceMode}")
        // Any mode other than MMKV uses the SharedPreferences path.
        if (AppContext.config.preferenceMode == PreferenceMode.MMKV) {
            initializeMmkv()
        } else {
            initializeNative()
        }
    }

    private fun initializeNative() {
        LogFacade.info(tag, "initializeNative()")
        // Both modes keep the same store names, "daltavia" and "daltavia_not_clear".
        defaultStorage = CompositeKeyValueStore("daltavia", SharedPrefsKeyValueStore("daltavia"))
        notClearStorage = CompositeKeyValueStore("daltavia_not_clear", SharedPrefsKeyValueStore("daltavia_not_clear"))
    }

    private fun initializeMmkv() {
        LogFacade.info(tag, "initializeMmkv()")
        // MMKV is initialized before the MMKV-backed stores are constructed.
        initMmkv()
        defaultStorage = CompositeKeyValueStore("daltavia", MmkvKeyValueStore("daltavia"))
        notClearStorage = CompositeKeyValueStore("daltavia_not_clear", MmkvKeyValueStore("daltavia_not_clear"))
    }

    fun initMmkv() {
        LogFacade.info(tag, "mmkvInit()")
        // This reads the weakly held context, which is null unless initialize has already stored
        // it.
        MMKV.initialize(context)
    }

}
