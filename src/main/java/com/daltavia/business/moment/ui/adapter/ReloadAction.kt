/*
 * Action that just calls deleteMoment5 on the given MomentType when invoked.
 */
package com.daltavia.business.moment.ui.adapter

class ReloadAction(private val type: MomentType) : Function0<Unit> {

    override fun invoke() {
        type.deleteMoment5()
    }
}
