package listener

/** Glide's request listener under the name some image callers import. */
typealias ImageRequestListener<R> = com.bumptech.glide.request.RequestListener<R>
