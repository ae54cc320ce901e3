package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The scenes the create-room page offers as its first row. */
class SceneTabTagsBean : BaseBean() {
    var scene_list: List<Scene>? = null
}
