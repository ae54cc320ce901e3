package marquee

/** Takes the messages a MarqueeQueue lets out, one at a time. */
interface MarqueeListener<T> {
    fun onNext(data: T?)
}
