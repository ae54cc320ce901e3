/*
 * Declares the Retrofit endpoints behind interest card editing: loading a card, uploading images
 * as multipart parts, deleting pictures, saving edits as a request body and deleting a card. Each
 * method returns an unsent Call wrapping ResponseBaseBean, so nothing reaches the server until the
 * caller executes or enqueues it.
 */
package app.altenia.api

import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface, and paths that start with a slash resolve
 * from the host root, ignoring any path in the base URL.
 */
interface AlteNiaApi {

    /**
     * A null tagId drops tag_id from the query string.
     */
    @GET("/members/v1/interest_card/get")
    fun getAlteNia(
        @Query("uid") uid: String,
        @Query("tag_id") tagId: Int?
    ): Call<ResponseBaseBean<ICreateAlteNiaBean>>

    /** 上传图片*/
    @Multipart
    @POST("/members/v1/normal/upload_image")
    fun uploadImages(@Part images: ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>


    /** 删除图片*/
    @FormUrlEncoded
    @POST("/members/v1/interest_card/delete")
    fun deletePictures(@Field("picture_ids[]") pictureIds: ArrayList<Int>): Call<ResponseBaseBean<Any>>


    /** 图片信息保存*/
    @POST("/members/v1/interest_card/edit")
    fun editAlteNia(
        @Query("card_type") cardType: Int?,
        @Query("room_id") roomId: Int?,
        @Body body: ICardInfoEditBean,
    ): Call<ResponseBaseBean<ICreateAlteNiaBean>>

    /** 兴趣卡删除*/
    @FormUrlEncoded
    @POST(" /members/v1/interest_card/delete")
    fun deleteAlteNia(
        @Field("tag_id") cardId: Int?,
    ): Call<ResponseBaseBean<Any>>
}
