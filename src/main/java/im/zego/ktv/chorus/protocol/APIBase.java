package im.zego.ktv.chorus.protocol;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import im.zego.enjoycommon.log.ZegoAppLog;
import im.zego.enjoycommon.provider.ApplicationHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for ZEGO's copyrighted-music service (the KTV song library, reached through the ZEGO
 * SDK, which can't be had here). It does the library's work for the requests KTVRequestAPI sends,
 * from the tags and songs of the data file server/ktv_songs.json in the app's assets (beside the
 * server stand-in's documents.json): the tags, a tag's songs and a search by a part of a song's or
 * singer's name (both paged, and kept to the copyright channels of the request's filter), the
 * search tips, the infos and copyright channel of given songs and a song's prelude end. It answers
 * on the main thread; a request it doesn't serve gets ERROR_UNKNOWN_REQUEST.
 */
public class APIBase {
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_UNKNOWN_REQUEST = -3;
    private static final String DATA = "server/ktv_songs.json";
    private static final int PAGE_SIZE = 20;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder builder() {
        return new Builder();
    }

    public static <T> void postSDKRequest(String url, String params, Class<T> clazz, IPostSDKRequestCallback<T> callback) {
        ZegoAppLog.i("postSDKRequest", "url = " + url + ", params = " + params);
        JsonObject answer = answer(url, JsonParser.parseString(params).getAsJsonObject());
        if (callback != null) {
            MAIN.post(() -> {
                if (answer == null) {
                    callback.onResponse(ERROR_UNKNOWN_REQUEST, "unknown request " + url, null);
                } else {
                    callback.onResponse(0, "", new Gson().fromJson(answer, clazz));
                }
            });
        }
    }

    private static JsonObject answer(String url, JsonObject request) {
        JsonObject answer = new JsonObject();
        String keyword = request.has("keyword") ? request.get("keyword").getAsString() : "";
        JsonArray ids = request.has("songs_id") ? request.getAsJsonArray("songs_id") : new JsonArray();
        switch (url) {
            case "/tag/list":
                answer.add("groups", library().get("tag_groups"));
                return answer;
            case "/tag/song":
                return page(songs(song -> song.getAsJsonArray("tags").contains(request.get("tag_id")), request), request);
            case "/search/song":
                return page(songs(song -> named(song, keyword), request), request);
            case "/search/tips":
                JsonArray tips = new JsonArray();
                songs(song -> named(song, keyword), request).forEach(song -> tips.add(song.get("song_name")));
                answer.add("tips", tips);
                return answer;
            case "/song/infos":
                JsonArray infos = new JsonArray();
                songs(song -> ids.contains(song.get("song_id")), request).forEach(infos::add);
                answer.add("songs", infos);
                return answer;
            case "/song/copyright":
                JsonArray copyrights = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject copyright = new JsonObject();
                    copyright.add("song_id", id);
                    List<JsonObject> found = songs(song -> song.get("song_id").equals(id), request);
                    copyright.addProperty("channel", found.isEmpty() ? 0 : found.get(0).get("channel").getAsInt());
                    copyrights.add(copyright);
                }
                answer.add("songs", copyrights);
                return answer;
            case "/api/get_prelude_end_time":
                songs(song -> song.get("song_id").equals(request.get("resource_id")), request)
                        .forEach(song -> answer.add("prelude_end_time", song.get("prelude_end_time")));
                return answer;
            default:
                return null;
        }
    }

    /** The library's songs that match, of the channels the request's filter names (all without one), each with its copyright. */
    private static List<JsonObject> songs(Predicate<JsonObject> which, JsonObject request) {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonElement element : library().getAsJsonArray("songs")) {
            JsonObject song = element.getAsJsonObject().deepCopy();
            if (which.test(song) && (!request.has("filter") || request.getAsJsonArray("filter").contains(song.get("channel")))) {
                JsonObject copyright = new JsonObject();
                copyright.add("channel", song.get("channel"));
                song.add("copyright", copyright);
                songs.add(song);
            }
        }
        return songs;
    }

    private static boolean named(JsonObject song, String keyword) {
        return song.get("song_name").getAsString().contains(keyword) || song.get("singer_name").getAsString().contains(keyword);
    }

    /** The request's page (from 1; size PAGE_SIZE unless it asks for another) of the songs. */
    private static JsonObject page(List<JsonObject> songs, JsonObject request) {
        int size = request.has("size") ? request.get("size").getAsInt() : PAGE_SIZE;
        int from = Math.min(songs.size(), (request.get("page").getAsInt() - 1) * size);
        int to = Math.min(songs.size(), from + size);
        JsonArray list = new JsonArray();
        songs.subList(from, to).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("songs", list);
        answer.addProperty("total", songs.size());
        answer.addProperty("has_more", to < songs.size());
        return answer;
    }

    private static JsonObject library() {
        try (Reader reader = new InputStreamReader(ApplicationHelper.getApplication().getAssets().open(DATA), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the song library's data " + DATA, e);
        }
    }

    /** Builds the JSON body of a request. */
    public static class Builder {
        private final JSONObject json = new JSONObject();

        public Builder addParams(String key, Object value) {
            try {
                if (value instanceof Collection) {
                    json.put(key, new JSONArray((Collection<?>) value));
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
                ZegoAppLog.e("postSDKRequest", "addParams :: " + e.getMessage());
            }
            return this;
        }

        public String build() {
            return json.toString();
        }
    }
}
