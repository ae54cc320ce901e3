/*
 * Gson model of the tag response: groups holds group objects, each with a tags list of tag_id and
 * tag_name pairs. There are only getters, so Gson alone fills the fields, and a list or string
 * stays null when its key is missing.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The song tags, in groups. */
public class KtvTagInfo {
    @SerializedName("groups")
    private List<GroupDto> groups;

    public List<GroupDto> getGroups() {
        return groups;
    }

    public static class GroupDto {
        @SerializedName("tags")
        private List<TagDto> tags;

        public List<TagDto> getTags() {
            return tags;
        }

        public static class TagDto {
            @SerializedName("tag_id")
            private String tagId;
            @SerializedName("tag_name")
            private String tagName;

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }
        }
    }
}
