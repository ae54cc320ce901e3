/*
 * Gson TypeToken whose type describes Moment for the "moment" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.Moment

class MomentTypeToken : TypeToken<Moment>()
