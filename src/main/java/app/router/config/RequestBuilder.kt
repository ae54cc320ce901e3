/*
 * Builds a route request from a URL. The constructor parses the URL into a Route.Builder, callers
 * add parameters or an extra, and build turns the builder into a Route. It then passes that Route
 * to the function given to configure and returns that function's result. The alias methods below
 * all forward to addParameter or build, so every alias changes the same builder. configure must
 * run before build; without it, build returns null.
 */
package app.router.config

import app.route2.ParsedUrl
import app.route2.Route
import parameter.Parameter
import parameter.ParameterType
import router.extra.Extra

/**
 * 跳转请求
 */
open class RequestBuilder(url: String) {

    private val builder: Route.Builder = Route.Builder()

    /**
     * Dispatch function set by configure; null until then.
     */
    private var call: ((route: Route) -> Any?)? = null

    /**
     * Seeds the builder from the parsed URL before any parameter or extra is added.
     */
    init {
        val parsed: ParsedUrl = ParsedUrl.parse(url)
        builder.setSchema(parsed.schema)
        builder.setPath(parsed.path)
        builder.addParameters(parsed.parameters)
        builder.setRef(parsed.ref)
    }

    open fun addParameter(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO): RequestBuilder {
        builder.addParameter(key, value, serialize)
        return this
    }

    open fun addParameters(parameters: List<Parameter>): RequestBuilder {
        builder.addParameters(parameters)
        return this
    }

    /**
     * Calls builder.build() and the dispatch function on every call, so two calls dispatch twice;
     * returns null when no dispatch function is set.
     */
    open fun build(): Any? {
        return call?.invoke(builder.build())
    }

    open fun addExtra(extra: Extra) : RequestBuilder{
        builder.setBody(extra)
        return this
    }

    /**
     * Replaces any earlier dispatch function; build uses only the latest one.
     */
    fun configure(call: (route: Route) -> Any?) {
        this.call = call
    }

    // ---- Other names the callers use for the members above ----

    fun withParam(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO) = addParameter(key, value, serialize)
    fun withParameter(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO) = addParameter(key, value, serialize)
    fun withObject(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO) = addParameter(key, value, serialize)
    fun addTypedParameter(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO) = addParameter(key, value, serialize)
    /**
     * The string-only and two-argument aliases always use ParameterType.AUTO.
     */
    fun withString(key: String, value: String?) = addParameter(key, value)
    fun putString(key: String, value: String?) = addParameter(key, value)
    fun put(key: String, value: Any?) = addParameter(key, value)
    fun with(key: String, value: Any?) = addParameter(key, value)
    fun withArg(key: String, value: Any?) = addParameter(key, value)
    fun withValue(key: String, value: Any?) = addParameter(key, value)
    fun putParameter(key: String, value: Any?) = addParameter(key, value)
    fun putParam(key: String, value: Any?) = addParameter(key, value)
    fun putExtra(key: String, value: Any?) = addParameter(key, value)
    fun addParam(key: String, value: Any?) = addParameter(key, value)
    fun addParams(key: String, value: Any?) = addParameter(key, value)
    fun param(key: String, value: Any?) = addParameter(key, value)
    fun of(key: String, value: Any?) = addParameter(key, value)
    fun create(key: String, value: Any?) = addParameter(key, value)
    fun request(key: String, value: Any?) = addParameter(key, value)
    fun requestArgument(key: String, value: Any?) = addParameter(key, value)
    fun newBuilder(key: String, value: Any?) = addParameter(key, value)
    fun callFactory(key: String, value: Any?) = addParameter(key, value)
    /**
     * The suppression only silences the function-naming inspection for this upper-case name.
     */
    @Suppress("FunctionName")
    fun REQUEST_BUILDER_CREATE(key: String, value: Any?) = addParameter(key, value)

    /** Adds the parameter only when the value is not null. */
    fun addOptionalParameter(key: String, value: Any?, serialize: ParameterType = ParameterType.AUTO): RequestBuilder =
        if (value != null) addParameter(key, value, serialize) else this

    /** Dispatches the route; returns what its handler returns. */
    fun navigate(): Any? = build()
    /**
     * Every alias from here through getResult calls build anew, so each call dispatches again.
     */
    fun navigation(): Any? = build()
    fun open(): Any? = build()
    fun go(): Any? = build()
    fun call(): Any? = build()
    fun execute(): Any? = build()
    fun route(): Any? = build()
    fun get(): Any? = build()
    fun value(): Any? = build()
    fun start(): Any? = build()
    fun send(): Any? = build()
    fun jump(): Any? = build()
    fun process(): Any? = build()
    fun getResult(): Any? = build()
    /**
     * Reading this property also dispatches, because each read calls build. The JvmName keeps its
     * getter from clashing with getResult on the JVM.
     */
    val result: Any?
        @JvmName("resultValue") get() = build()

    /**
     * Static helpers for Java callers; the first four add one parameter with ParameterType.AUTO
     * and return the builder passed in.
     */
    companion object {
        /** Adds one parameter to the builder and returns it: RequestBuilder.create(Router.buildRoute(path), key, value). */
        @JvmStatic
        fun create(builder: RequestBuilder, key: String, value: Any?): RequestBuilder = builder.addParameter(key, value)

        @JvmStatic
        fun of(builder: RequestBuilder, key: String, value: Any?): RequestBuilder = builder.addParameter(key, value)

        @JvmStatic
        fun callFactory(builder: RequestBuilder, key: String, value: Any?): RequestBuilder = builder.addParameter(key, value)

        @JvmStatic
        fun withParam(builder: RequestBuilder, key: String, value: Any?): RequestBuilder = builder.addParameter(key, value)

        // Both buildRoute and build(path) hand off to Router.buildRoute and dispatch nothing.
        @JvmStatic
        fun buildRoute(path: String): RequestBuilder = Router.buildRoute(path)

        @JvmStatic
        fun build(path: String): RequestBuilder = Router.buildRoute(path)
    }
}
