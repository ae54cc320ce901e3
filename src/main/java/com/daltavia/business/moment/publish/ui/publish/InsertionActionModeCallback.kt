package com.daltavia.business.moment.publish.ui.publish

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * The insertion (cursor handle) action mode of the publish pages' text field: it lets the
 * system's own insertion menu show and handle its items.
 */
class InsertionActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
