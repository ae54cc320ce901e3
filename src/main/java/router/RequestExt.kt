package router

import app.router.config.RequestBuilder
import parameter.ParameterType

/** The builder's addParameter/withParam under the names these callers import. */
fun RequestBuilder.addParameter(key: String, value: Any?): RequestBuilder =
    addParameter(key, value, ParameterType.AUTO)

fun RequestBuilder.withParam(key: String, value: Any?): RequestBuilder =
    addParameter(key, value, ParameterType.AUTO)
