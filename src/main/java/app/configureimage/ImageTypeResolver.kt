/*
 * Picks an image format from the URL's suffix alone. endsWith is case-sensitive, so ".PNG" or
 * "a.png?v=1" gives null. Both ".jpg" and ".jpeg" give JPG.
 */
package app.configureimage

object ImageTypeResolver {
    enum class ImageFormat {
        JPG, PNG, SVGA, WEBP
    }

    /**
     * 判断图片格式
     */
    fun resolveFormat(imageURL: String): ImageFormat? {
        if (imageURL.endsWith(".png")) {
            return ImageFormat.PNG
        } else if (imageURL.endsWith(".svga")) {
            return ImageFormat.SVGA
        } else if (imageURL.endsWith(".jpg") || imageURL.endsWith(".jpeg")) {
            return ImageFormat.JPG
        } else if (imageURL.endsWith(".webp")) {
            return ImageFormat.WEBP
        }
        return null
    }

    fun isJpg(imageURL: String): Boolean {
        return ImageFormat.JPG == resolveFormat(imageURL)
    }

    fun isPng(imageURL: String): Boolean {
        return ImageFormat.PNG == resolveFormat(imageURL)
    }

    fun isSvga(imageURL: String): Boolean {
        return ImageFormat.SVGA == resolveFormat(imageURL)
    }
}
