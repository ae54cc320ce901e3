package resource

import com.daltavia.business.moment.R

/**
 * String resources of the moment publish location row.
 */
object StringIds {
    @JvmField val location_title = R.string.location_title
}
