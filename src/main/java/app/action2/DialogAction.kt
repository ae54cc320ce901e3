/*
 * Enumerates two dialog actions, each carrying a lowercase string value.
 */
package app.action2

enum class DialogAction(val action: String){
    DOWNLOAD("download"),
    CLOSE("close");
}
