package json

/** The project's JSON helper (app.util7.JsonUtils) under the name some callers import. */
typealias JsonUtils = app.util7.JsonUtils
