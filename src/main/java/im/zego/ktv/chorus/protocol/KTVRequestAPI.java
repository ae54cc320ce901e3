package im.zego.ktv.chorus.protocol;

import im.zego.enjoycommon.log.ZegoAppLog;
import im.zego.ktv.chorus.manager.KtvVendorManager;
import im.zego.ktv.chorus.model.ktv.KtvTagInfo;
import im.zego.ktv.chorus.model.ktv.PlaylistCategoryInfo;
import im.zego.ktv.chorus.model.ktv.PlaylistClassifyInfo;
import im.zego.ktv.chorus.model.ktv.PlaylistSongInfo;
import im.zego.ktv.chorus.model.ktv.SearchTipsInfo;
import im.zego.ktv.chorus.model.ktv.SongCopyrightInfo;
import im.zego.ktv.chorus.model.ktv.SongInfoInfo;
import im.zego.ktv.chorus.model.ktv.SongPreludeInfo;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.ktv.IPlayListCategoryCallback;
import im.zego.ktv.chorus.protocol.ktv.IPlayListClassifyCallback;
import im.zego.ktv.chorus.protocol.ktv.IPlayListSongCallback;
import im.zego.ktv.chorus.protocol.ktv.IPreludeTimeCallback;
import im.zego.ktv.chorus.protocol.ktv.ISearchTipsCallback;
import im.zego.ktv.chorus.protocol.ktv.ISongCopyrightCallback;
import im.zego.ktv.chorus.protocol.ktv.ISongInfoCallback;
import im.zego.ktv.chorus.protocol.ktv.ITagsCallback;
import im.zego.ktv.chorus.protocol.ktv.ITopSongCallback;
import im.zego.ktv.chorus.utils.DataFilteringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class KTVRequestAPI {

    /**
     * Key under which every request carries the vendor id, read again from KtvVendorManager on
     * each call rather than cached.
     */
    private static final String VENDOR_ID = "vendor_id";

    /**
     * Sends only the vendor id. Logging and delivery both sit inside the null check, so with a
     * null callback the response leaves no trace here.
     */
    public static void getRecommendTags(ITagsCallback<KtvTagInfo> callback) {
        final String url = "/tag/list";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                KtvTagInfo.class, (errCode, message, data) -> {
                    if (callback != null) {
                        ZegoAppLog.i("postSDKRequest", "getRecommendTags:: errorCode= " + errCode + " message:" + message);
                        callback.onGetTags(errCode, data);
                    }
                });
    }

    /**
     * Fetches one page of songs for a tag, sending the same fixed filter list as searchSong. The
     * parsed data is handed over without DataFilteringUtil filtering.
     */
    public static void getSongListByTag(String tagId, int page, ITopSongCallback<TopSongInfo> callback) {
        final String url = "/tag/song";
        // copyright filter values sent with the request
        ArrayList<Integer> cpFilter = new ArrayList<>(Arrays.asList(1, 3, 4));
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .addParams("tag_id", tagId)
                        .addParams("page", page)
                        .addParams("filter",cpFilter)
                        .build(),
                TopSongInfo.class, (errCode, message, data) -> {
                    if (callback != null) {
                        ZegoAppLog.i("postSDKRequest", "getRecommendTags:: errorCode= " + errCode + " message:" + message);
                        callback.onTopSong(errCode, data);
                    }
                });
    }

    /**
     * Asks for the prelude end time of one resource. The first log runs for every response, but
     * the callback fires only when both callback and data are non-null. A response with no data
     * therefore never reaches the caller.
     */
    public static void getSongPreludeTime(String resourceId , IPreludeTimeCallback callback) {
        final String url = "/api/get_prelude_end_time";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .addParams("resource_id", resourceId)
                        .build(),
                SongPreludeInfo.class, (errCode, message, data) -> {
                    ZegoAppLog.i("postSDKRequest", "getSongPreludeTime:: resource_id = " + resourceId +",errorCode= " + errCode + ",message" + message);
                    if (callback != null && data != null){
                        ZegoAppLog.i("postSDKRequest", "getSongPreludeTime:: errorCode= " + errCode + " message:" + message + " time: "+ data.getPreludeEndTime());
                        callback.onGetPreludeTime(errCode,data.getPreludeEndTime());
                    }
                });
    }


    /**
     * Sends only the vendor id. The message is dropped, and errCode and data, null or not, pass
     * straight to the callback.
     */
    public static void playlistCategory(IPlayListCategoryCallback<PlaylistCategoryInfo> callback) {
        final String url = "/playlist/category";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                PlaylistCategoryInfo.class, new IPostSDKRequestCallback<PlaylistCategoryInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, PlaylistCategoryInfo data) {
                        if (callback != null) {
                            callback.onPlayListCategory(errCode, data);
                        }

                    }
                });
    }

    /**
     * Requests one page of a category's playlists. page and size are sent as given with no range
     * check, so the server decides what out-of-range values return.
     */
    public static void playlistClassify(String categoryId, int page, int size, IPlayListClassifyCallback<PlaylistClassifyInfo> callback) {
        final String url = "/playlist/classify";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("category_id", categoryId)
                        .addParams("page", page)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .addParams("size", size)
                        .build(),
                PlaylistClassifyInfo.class, new IPostSDKRequestCallback<PlaylistClassifyInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, PlaylistClassifyInfo data) {
                        if (callback != null){
                            callback.onPlayListClassify(errCode, data);
                        }

                    }
                });
    }

    /**
     * Requests one page of songs in a playlist. As in playlistClassify, the message is discarded
     * and data is passed on unfiltered.
     */
    public static void playlistSong(String playlistId, int page, int size, IPlayListSongCallback<PlaylistSongInfo> callback) {
        final String url = "/playlist/song";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("playlist_id", playlistId)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .addParams("page", page)
                        .addParams("size", size)
                        .build(),
                PlaylistSongInfo.class, new IPostSDKRequestCallback<PlaylistSongInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, PlaylistSongInfo data) {
                        if (callback != null){
                            callback.onPlayListSong(errCode, data);
                        }

                    }
                });
    }

    /**
     * Searches songs by keyword, one page at a time, with the same fixed filter list that
     * getSongListByTag sends. The response is also filtered on the client before delivery.
     */
    public static void searchSong(String keyword, int page, int size, ITopSongCallback<TopSongInfo> callback) {
        final String url = "/search/song";
        ArrayList<Integer> cpFilter = new ArrayList<>(Arrays.asList(1, 3, 4));
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("keyword", keyword)
                        .addParams("page", page)
                        .addParams("size", size)
                        .addParams("filter",cpFilter)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, TopSongInfo data) {
                        if (callback != null) {
                            ZegoAppLog.i("postSDKRequest", "searchSong:: errorCode=" + errCode);
                            // Null data is forwarded as null, so the callback must accept a null
                            // result. Non-null data goes through topSongInfoFilter first.
                            callback.onTopSong(errCode, data == null? null : DataFilteringUtil.topSongInfoFilter(data));
                        }

                    }
                });
    }

    /**
     * Fetches keyword suggestions. The log sits before the null check, so every response is logged
     * even when no callback is given.
     */
    public static void searchTips(String keyword , ISearchTipsCallback<SearchTipsInfo> callback) {
        final String url = "/search/tips";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("keyword", keyword)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                SearchTipsInfo.class, new IPostSDKRequestCallback<SearchTipsInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, SearchTipsInfo data) {
                        ZegoAppLog.i("postSDKRequest", "searchTips:: errorCode=" + errCode);
                        if (callback != null) {
                            callback.onSearchTips(errCode, data);
                        }

                    }
                });
    }


    public static void songCopyright(List<String> songIds,  ISongCopyrightCallback<SongCopyrightInfo> callback) {
        final String url = "/song/copyright";
        APIBase.postSDKRequest(url, APIBase.builder()
                .addParams("songs_id", songIds)
                .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                .build(),
                SongCopyrightInfo.class, new IPostSDKRequestCallback<SongCopyrightInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, SongCopyrightInfo data) {
                        if (callback != null) {
                            ZegoAppLog.i("postSDKRequest", "songCopyright:: errorCode=" + errCode);
                            // The first argument comes from songCopyrightInfoFilter and the second
                            // from songCopyrightChannelFilter, both from the same data. When data
                            // is null, both are null and neither filter runs.
                            callback.onSongCopyright(errCode,data == null ? null : DataFilteringUtil.songCopyrightInfoFilter(data),
                                                        data != null ? DataFilteringUtil.songCopyrightChannelFilter(data):null);
                        }

                    }
                });

    }

    /**
     * Posts to the same /song/infos endpoint as songRecommendInfo, but parses into SongInfoInfo
     * and passes it on raw.
     */
    public static void songInfo(List<String> songIds,  ISongInfoCallback<SongInfoInfo> callback) {
        final String url = "/song/infos";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("songs_id", songIds)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                SongInfoInfo.class, new IPostSDKRequestCallback<SongInfoInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, SongInfoInfo data) {
                        ZegoAppLog.i("postSDKRequest", "songInfo:: errorCode=" + errCode);
                        if (callback != null){
                            callback.onSongInfo(errCode, data);
                        }

                    }
                });

    }

    /**
     * Reuses /song/infos but parses the response as TopSongInfo. It then merges the caller's
     * songCopyrightChannel map into the result through topSongAddChannel before delivery.
     */
    public static void songRecommendInfo(List<String> songIds, ConcurrentHashMap<String,Integer> songCopyrightChannel, ITopSongCallback<SongInfoInfo> callback){
        final String url = "/song/infos";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("songs_id", songIds)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, TopSongInfo data) {
                        if (callback != null) {
                            ZegoAppLog.i("postSDKRequest", "songRecommendInfo:: errorCode=" + errCode);
                            // Unlike searchSong and topSong, data has no null check here, so
                            // topSongAddChannel receives null when a response carries no data.
                            callback.onTopSong(errCode, DataFilteringUtil.topSongAddChannel(data,songCopyrightChannel)) ;
                        }
                    }
                });
    }

    /**
     * Requests one page of a chart by topId. No filter list is sent, but a non-null response is
     * still passed through topSongInfoFilter, and null data is forwarded as null.
     */
    public static void topSong(String topId, int page,
                               int size, ITopSongCallback<TopSongInfo> callback) {
        final String url = "/top/song";
        APIBase.postSDKRequest(url, APIBase.builder()
                        .addParams("top_id", topId)
                        .addParams("page", page)
                        .addParams("size", size)
                        .addParams(VENDOR_ID, KtvVendorManager.getVendor())
                        .build(),
                TopSongInfo.class, new IPostSDKRequestCallback<TopSongInfo>() {
                    @Override
                    public void onResponse(int errCode, String message, TopSongInfo data) {
                        if (callback != null) {
                            ZegoAppLog.i("postSDKRequest", "topSong:: errorCode=" + errCode);
                            callback.onTopSong(errCode, data == null? null: DataFilteringUtil.topSongInfoFilter(data));
                        }

                    }
                });
    }


}
