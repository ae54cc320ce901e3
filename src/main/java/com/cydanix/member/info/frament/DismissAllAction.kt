/*
 * Holds a no-argument lambda that pops the current entry off the shared navigator's back stack.
 */
package com.cydanix.member.info.frament

import app.dranolor.dialog.NavigatorHolder

val DismissAllAction = {
    NavigatorHolder.instance.popBack()
}
