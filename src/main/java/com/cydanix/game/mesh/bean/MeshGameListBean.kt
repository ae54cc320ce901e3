package com.cydanix.game.mesh.bean

import com.cydanix.feature.common.bean.bean.MeshGameBean
import com.daltavia.core.common.bean.BaseBean

/**
 * The mesh (H5) games the server offers.
 */
class MeshGameListBean : BaseBean() {
    var meshGameList: MutableList<MeshGameBean>? = null
}
