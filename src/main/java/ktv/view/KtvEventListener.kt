/*
 * Adds nothing to PlayerSeiListener; it only gives that contract this name.
 */
package ktv.view

import ktv.listener.PlayerSeiListener

interface KtvEventListener : PlayerSeiListener {
}
