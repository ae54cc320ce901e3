/*
 * Opens a shake-people dialog through NavigatorHolder, using the Tie variant in the default
 * package and the plain dialog otherwise, both created with 1 and true.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveShakePeopleDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveShakePeopleDialogTie
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder

internal val SHAKE_PEOPLE_DIALOG_ACTION: (() -> Unit) =
    {
        if (AppGlobals.isDefaultPackage()) {
            NavigatorHolder.navigateTo(PublicLiveShakePeopleDialogTie.newInstance(1, true))
        } else {
            NavigatorHolder.navigateTo(PublicLiveShakePeopleDialog.newInstance(1, true))
        }
    }
