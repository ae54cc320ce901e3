package com.velneto.game.mining.component.gamedialog.viewmodel

import androidx.lifecycle.ViewModel

/** The root view model of the garden game dialog's components (the top bar reads it). */
class GardenGameDialogRootComponentViewModel : ViewModel()
