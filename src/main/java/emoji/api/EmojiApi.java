/*
 * Declares Retrofit endpoints for the emoji feature: a streaming download by full URL, GIF search
 * and hot GIF lists paged by offset and limit, the expression list and per-scene detail, and paged
 * moment emotions.
 */
package emoji.api;

import com.daltavia.base.network.legacy.bean.ResponseWrapper;
import com.daltavia.core.uikit.emoji.bean.EmojiCustom;
import com.daltavia.core.uikit.emoji.bean.EmojiDownloadRes;
import com.daltavia.core.uikit.emoji.bean.EmojiGifModel;
import com.daltavia.core.uikit.emoji.bean.EmojiMomentGifModel;

import java.util.ArrayList;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface EmojiApi {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String str);

    @GET("v3/smallteams/images/search")
    Call<EmojiGifModel> searchGifs(@Query("offset") int i, @Query("limit") int i2, @Query("keyword") String str, @Query("age") int i3);

    @GET("chats/v1/expression_list")
    Call<EmojiDownloadRes> getExpressionList();

    @GET("chats/v1/expression_detail")
    Call<ArrayList<EmojiCustom>> getExpressionDetail(@Query("scene_id") String str);

    @GET("moment/v1/moments/emotions")
    Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>> getMomentEmotions(@Query("parent_id") String str, @Query("page") String str2);

    @GET("chats/v1/expression_hot")
    Call<EmojiGifModel> getHotGifs(@Query("offset") int i, @Query("limit") int i2, @Query("age") int i3);
}
