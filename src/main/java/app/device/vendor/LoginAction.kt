/*
 * Risk-check business scenarios; each string value also labels upload errors.
 */
package app.device.vendor

/**
 * 风控使用的业务操作场景
 */
enum class LoginAction(val value: String) {

    /**
     * 自动判断业务操作场景
     */
    AUTO("auto"),

    /**
     * 登录时使用
     */
    LOGIN("login"),

    REGISTER("register"),

    /**
     * 无业务操作场景
     */
    NONE("none"),
}
