/*
 * Mutable holder for one File reference, null unless given.
 */
package app.tracking3

import java.io.File

class FileHolder(var file:File? = null)
