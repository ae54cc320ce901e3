package app.image2

/**
 * How ImageLoader fits a picture into its view. AUTO follows the ImageView's own scale type.
 */
enum class ScaleType {
    AUTO,
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
}
