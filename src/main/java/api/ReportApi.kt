/*
 * Declares the Retrofit endpoints of the report flow: a GET that lists report categories for a
 * target, and a multipart POST that files a report with its evidence.
 */
package api

import com.cydanix.feature.report.bean.ReportData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The report center's server calls: the report reasons, and a report with its evidence files. */
interface ReportApi {

    /**
     * Both arguments go in the query string; a null targetId is left out of the URL by Retrofit.
     */
    @GET("/members/v1/reports/categories")
    fun getReportData(
        @Query("targetId") targetId: String?,
        @Query("only_cid") onlyCid: Int
    ): Call<ResponseBaseBean<List<ReportData>>>

    /**
     * Every report field is sent as a query parameter, not as a form part; only the evidence files
     * travel in the multipart body as items. Null fields are omitted from the URL.
     */
    @Multipart
    @POST("/members/v1/reports/member")
    fun postReportMember(
        @Query("target_id") targetId: String?,
        @Query("content") content: String?,
        @Query("type") type: String?,
        @Query("amount_involved") amountInvolved: String?,
        @Query("cid1") cid1: String?,
        @Query("cid") cid: String?,
        @Query("trumpet_id") trumpetId: String?,
        @Query("is_anonymous") isAnonymous: String?,
        @Query("report_source") reportSource: String?,
        @Query("report_source_id") reportSourceId: String?,
        @Query("report_content_category") reportContentCategory: String?,
        @Query("report_meta_id") reportMetaId: String?,
        @Part items: List<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>
}
