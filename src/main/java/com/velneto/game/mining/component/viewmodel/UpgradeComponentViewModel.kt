package com.velneto.game.mining.component.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 升级组件的 ViewModel：升级区读取根组件的数据，自身不持有状态
 */
class UpgradeComponentViewModel : ViewModel()
