/*
 * An event-bus event carrying a single integer coin value, set by the constructor.
 */
package events

import app.event.bus.BaseEvent

class CoinInfo : BaseEvent {
    var coin: Int

    constructor(coin: Int) {
        this.coin = coin
    }
}
