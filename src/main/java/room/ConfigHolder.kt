/*
 * Exposes MarketConfig's market URL, read once when ConfigHolder is first initialized.
 */
package room

import app.config8.MarketConfig

object ConfigHolder {
    val config: String = MarketConfig.marketUrl
}
