package im.zego.ktv.chorus.model.ktv;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/** A page of the music service's playlists, kept as it came. */
public class PlaylistCategoryInfo {
    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
