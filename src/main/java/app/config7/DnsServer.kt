package app.config7

/** One DNS server the resolver may ask: its kind (default, udp, http) and address. */
data class DnsServer(
    var type: String,
    var address: String,
)
