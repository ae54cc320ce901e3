/*
 * Permission-result callback. On true it puts a new SongListDialog into ktvFragment.songListDialog
 * and shows it under the tag selectSong; on false it shows a toast asking the user to grant
 * recording permission first.
 */
package com.fennevik.ktv

import app.common3.showToast

import androidx.fragment.app.FragmentManager

import im.zego.ktv.chorus.custom.SongListDialog

class SongListDialogShower(
    private val fragmentManager: FragmentManager,
    private val ktvFragment: KtvFragment
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            ktvFragment.songListDialog = SongListDialog()
            ktvFragment.songListDialog?.show(fragmentManager, "selectSong")
        } else {
            showToast("授予录音权限后才能点歌哦")
        }
    }
}
