/*
 * Immutable holder pairing a visibility flag with an optional Moment, extending ModelBase.
 */
package app.moment.state

import app.common.model.ModelBase
import com.daltavia.feature.moment.common.bean.Moment

class MomentState(val isShow: Boolean, val moment: Moment?) : ModelBase()
