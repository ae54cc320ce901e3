/*
 * Carries a nullable reward list together with an assisted flag.
 */
package app.model.live

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList

data class RedPackageRainRewardListReadyData(val data: PeldeTiaRewardList?, val assisted: Boolean)
