/*
 * Maps each of the two brand constants to lowercase strings.
 */
package app.live.room

// 应用品牌。
enum class AppBrand(val value: String) {
    CYDANIX("cydanix"),
    DALTAVIA("daltavia")
}
