package danmu

import marquee.MarqueeMessage

/** One line of the boss fight's danmu: the member's avatar (the marquee icon) and the text. */
class BaojunDanmuModel : MarqueeMessage() {
    var avatar: String?
        get() = icon
        set(value) {
            icon = value
        }
}
