/*
 * Subclass of UpdateDialogView that adds no members of its own.
 */
package app.core.module.update.dialog

class PrimaryModel : UpdateDialogView() {
}
