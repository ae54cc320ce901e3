/*
 * Declares LocalUserInfo as an empty class with no properties or methods.
 */
package app.media

class LocalUserInfo {
}
