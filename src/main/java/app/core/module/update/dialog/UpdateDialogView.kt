package app.core.module.update.dialog

/**
 * The update dialog's model type, which PrimaryModel and SecondaryModel extend.
 */
open class UpdateDialogView
