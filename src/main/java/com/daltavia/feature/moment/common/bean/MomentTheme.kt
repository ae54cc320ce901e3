package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The theme (subject) a moment is published under; passed to the publish screen as its moment_theme route parameter.
 */
class MomentTheme : BaseBean()
