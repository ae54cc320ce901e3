package app.route2

import parameter.Parameter

class ParsedUrl(
    val schema: String?,
    val path: String,
    val parameters: List<Parameter>,
    val ref: String?,
    ) {

    companion object {
        fun parse(url: String): ParsedUrl {
            // schema 提取
            val match = Regex("[0-9a-zA-Z_]+://").find(url, 0)
            val schema = match?.value?.replace("://", "")

            // path 提取：如果有 query，只取 schema 到 ? 前部分
            val queryIndex = url.indexOf("?")
            val withoutSchema = if (schema.isNullOrBlank()) url
            else url.replaceFirst(schema + ":/", "")
            val path = if (queryIndex >= 0) withoutSchema.substringBefore("?")
            else withoutSchema.substringBefore("#")

            //参数提取
            val queryString = url.substringAfter("?", "").substringBefore("#")
                .takeIf { !it.isBlank() }


            var parameters = queryString?.split("&")?.mapNotNull { pair ->
                val splits = pair.split("=", limit = 2)
                val key = splits.firstOrNull()
                val value = splits.getOrNull(1)
                // Pairs with a blank key or value, such as "x=" or a bare "flag", are dropped
                // rather than kept as empty entries.
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    Parameter(key, value)
                } else null
            } ?: emptyList()

            // 提取 ref（#后面的内容）
            val refIndex = url.indexOf('#')
            // A "#" at the very end of the URL gives a null ref, not an empty one.
            val ref = if (refIndex >= 0 && refIndex < url.length - 1) {
                url.substring(refIndex + 1)
            } else null

            return ParsedUrl(schema, path, parameters, ref)


        }
    }


}
