/*
 * No-argument function that asks KtvController.instance to open song selection.
 */
package com.fennevik.ktv

import app.ktv.control.KtvController

object SongSelectOpener : Function0<Unit> {
    override fun invoke() {
        KtvController.instance.openSongSelect()
    }
}
