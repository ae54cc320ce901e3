/*
 * Holds the APM settings as mutable properties: identity strings, monitor names, an
 * UploaderConfig, and a CollectConfig with one config per collector. Each property setter is
 * renamed to assign... by @set:JvmName. The renaming lets the chaining setX methods, which return
 * the config itself, keep the plain setter names without clashing with the generated ones on the
 * JVM. uploader { } and collect { } run a block on the existing nested object, since both are vals
 * and cannot be replaced. No value is checked: empty strings, zero and empty sets are the
 * defaults.
 */
package com.daltavia.apm.core.config

/**
 * The APM SDK's settings: identity of the app build and user, the monitors to run, the uploader,
 * and what each collector records and uploads. Filled with the builder-style setters inside
 * ApmSdk.initialize { }.
 */
class ApmConfig {
    @set:JvmName("assignDebug")
    var debug: Boolean = false
    var enableTraceLog: Boolean = false
    var enableTestUpload: Boolean = false
    @set:JvmName("assignChannel")
    var channel: String = ""
    @set:JvmName("assignCodeTag")
    var codeTag: String = ""
    @set:JvmName("assignAbi")
    var abi: String = ""
    @set:JvmName("assignUserId")
    var userId: String = ""

    /** Names of the monitors to start: anr_monitor, battery_monitor, block_monitor, fps_monitor. */
    @set:JvmName("assignMonitors")
    var monitors: Set<String> = emptySet()

    val uploader = UploaderConfig()
    val collect = CollectConfig()

    /**
     * Each setter returns the same config, so calls chain, for example
     * setDebug(true).setChannel(channel).setUserId(id).
     */
    fun setDebug(debug: Boolean) = apply { this.debug = debug }
    fun setChannel(channel: String) = apply { this.channel = channel }
    fun setCodeTag(codeTag: String) = apply { this.codeTag = codeTag }
    fun setAbi(abi: String) = apply { this.abi = abi }
    fun setUserId(userId: String) = apply { this.userId = userId }
    fun setMonitors(monitors: Set<String>) = apply { this.monitors = monitors }

    /**
     * The block runs with the existing UploaderConfig as its receiver, so changes made inside it
     * land on this config's uploader.
     */
    fun uploader(init: UploaderConfig.() -> Unit) = uploader.init()
    fun collect(init: CollectConfig.() -> Unit) = collect.init()

    class UploaderConfig {
        /** Where the uploader fetches its upload token. */
        @set:JvmName("assignTokenServerUrl")
        var tokenServerUrl: String = ""
        @set:JvmName("assignInitialDelay")
        var initialDelay: Long = 0
        @set:JvmName("assignInterval")
        var interval: Long = 0

        fun setTokenServerUrl(url: String) = apply { tokenServerUrl = url }
        fun setInitialDelay(delay: Long) = apply { initialDelay = delay }
        fun setInterval(interval: Long) = apply { this.interval = interval }
    }

    class CollectConfig {
        val startupConfig = StartupConfig()
        val okHttpConfig = OkHttpConfig()
        val blockConfig = ThresholdConfig()
        val functionConfig = ThresholdConfig()
        val dbConfig = DbConfig()
        /**
         * These three configs have no block function in CollectConfig, so they are changed through
         * the properties directly.
         */
        val eventConfig = RecordConfig()
        val renderConfig = RecordConfig()
        val inflateConfig = RecordConfig()

        fun startupConfig(init: StartupConfig.() -> Unit) = startupConfig.init()
        fun okHttpConfig(init: OkHttpConfig.() -> Unit) = okHttpConfig.init()
        fun blockConfig(init: ThresholdConfig.() -> Unit) = blockConfig.init()
        fun functionConfig(init: ThresholdConfig.() -> Unit) = functionConfig.init()
        fun dbConfig(init: DbConfig.() -> Unit) = dbConfig.init()
    }

    /** A collector that records pages: every page is recorded unless its name starts with an exclude. */
    open class RecordConfig {
        @set:JvmName("assignEnableUpload")
        var enableUpload: Boolean = true
        /**
         * Entries are matched as name prefixes. An exclude "Main" drops "MainActivity" but not
         * "HomeMain".
         */
        val excludes: MutableSet<String> = mutableSetOf()

        fun setEnableUpload(enable: Boolean) = apply { enableUpload = enable }

        /**
         * A null name is never recorded. With no excludes every other name is recorded, and an
         * empty-string exclude matches every name, so nothing is recorded.
         */
        fun isEnableRecord(name: String?): Boolean {
            if (name == null) return false
            return excludes.none { name.startsWith(it) }
        }
    }

    class StartupConfig {
        @set:JvmName("assignLaunchActivity")
        var launchActivity: String = ""
        @set:JvmName("assignMainActivity")
        var mainActivity: String = ""

        fun setLaunchActivity(name: String) = apply { launchActivity = name }
        fun setMainActivity(name: String) = apply { mainActivity = name }
    }

    /**
     * Inherits the exclude-prefix check and enableUpload from RecordConfig and adds an include set
     * beside them.
     */
    class OkHttpConfig : RecordConfig() {
        @set:JvmName("assignUseIncludeRule")
        var useIncludeRule: Boolean = false
        @set:JvmName("assignIncludes")
        var includes: Set<String> = emptySet()

        fun setUseIncludeRule(use: Boolean) = apply { useIncludeRule = use }
        fun setIncludes(includes: Set<String>) = apply { this.includes = includes }
    }

    /** A collector that records what runs longer than a threshold, in milliseconds. */
    class ThresholdConfig : RecordConfig() {
        /**
         * With the default of 0, the threshold is zero milliseconds.
         */
        @set:JvmName("assignMinBlockMills")
        var minBlockMills: Long = 0

        fun setMinBlockMills(mills: Long) = apply { minBlockMills = mills }
    }

    class DbConfig : RecordConfig() {
        @set:JvmName("assignMinTime")
        var minTime: Long = 0
        @set:JvmName("assignTables")
        var tables: Set<String> = emptySet()

        fun setMinTime(time: Long) = apply { minTime = time }
        fun setTables(tables: Set<String>) = apply { this.tables = tables }
    }
}
