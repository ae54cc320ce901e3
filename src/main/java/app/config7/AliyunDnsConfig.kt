package app.config7

/** The HttpDNS account and the hosts it resolves ahead of use. */
data class AliyunDnsConfig(
    var accountId: String = "",
    var secretKey: String = "",
    var hostList: ArrayList<String> = ArrayList(),
)
