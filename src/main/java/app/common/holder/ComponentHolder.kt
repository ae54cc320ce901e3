package app.common.holder

import app.view.ViewProvider

/** 持有要展示的布局 */
class ComponentHolder(var component: ViewProvider)
