package app.router.config

import app.route2.ParsedUrl
import app.route2.Route2
import parameter.Parameter
import parameter.ParameterType
import router.extra.Extra

/**
 * 跳转请求
 */
open class RequestBuilder(url: String) {

    private val builder: Route2.Builder = Route2.Builder()

    private var call: ((route: Route2) -> Any?)? = null

    /**
     * Schema, path, query parameters and ref come from the url. addParameter calls add to the
     * builder after these.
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

    open fun build(): Any? {
        // Returns null until configure has set a handler.
        return call?.invoke(builder.build())
    }

    open fun addExtra(extra: Extra) : RequestBuilder{
        // The extra goes in as the route body, not as a parameter.
        builder.setBody(extra)
        return this
    }

    fun configure(call: (route: Route2) -> Any?) {
        this.call = call
    }
}
