/*
 * Holds a song-request response as Gson maps it from JSON. Each @SerializedName key fills the
 * private field beside it, and keys absent from the payload leave fields at their Java defaults: 0
 * for numbers, null for strings, lists and objects. The top level carries the result code, message
 * and request id, with the payload in a nested DataDTO, which in turn holds a list of ResourcesDTO
 * entries. The classes only store values; none of them validates a field or ties one field to
 * another.
 */
package im.zego.ktv.chorus.rtc.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class ZGKTVRequestSong {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("request_id")
    private String requestId;
    /**
     * Stays null when the response has no "data" object, so readers should check it before calling
     * its getters.
     */
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Song payload: its id, the krc token with its TTL, the duration, two flags and the list of
     * resources, each copied as-is from the matching JSON key.
     */
    public static class DataDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("krc_token")
        private String krcToken;
        @SerializedName("krc_token_ttl")
        private long tokenTtl;
        @SerializedName("duration")
        private long duration;
        /**
         * has_original and is_accompany arrive as ints, not booleans, so callers compare the
         * numbers themselves; this class gives no mapping to true or false.
         */
        @SerializedName("has_original")
        private int hasOriginal;
        @SerializedName("is_accompany")
        private int isAccompany;
        /**
         * resources_size is read as its own key and is neither derived from nor checked against
         * the length of resources, so the two can disagree.
         */
        @SerializedName("resources_size")
        private int resourcesSize;
        /**
         * Null when the key is missing; Gson builds the list from the declared element type
         * ResourcesDTO.
         */
        @SerializedName("resources")
        private List<ResourcesDTO> resources;

        public String getSongId() {
            return songId;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public String getKrcToken() {
            return krcToken;
        }

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public long getTokenTtl() {
            return tokenTtl;
        }

        public void setTokenTtl(long tokenTtl) {
            this.tokenTtl = tokenTtl;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getHasOriginal() {
            return hasOriginal;
        }

        public void setHasOriginal(int hasOriginal) {
            this.hasOriginal = hasOriginal;
        }

        public int getIsAccompany() {
            return isAccompany;
        }

        public void setIsAccompany(int isAccompany) {
            this.isAccompany = isAccompany;
        }

        public int getResourcesSize() {
            return resourcesSize;
        }

        public void setResourcesSize(int resourcesSize) {
            this.resourcesSize = resourcesSize;
        }

        public List<ResourcesDTO> getResources() {
            return resources;
        }

        public void setResources(List<ResourcesDTO> resources) {
            this.resources = resources;
        }

        /**
         * One resource entry with its id, a quality label, its share token and an int size, each
         * taken from the JSON without conversion.
         */
        public static class ResourcesDTO {
            @SerializedName("resource_id")
            private String resourceId;
            @SerializedName("quality")
            private String quality;
            @SerializedName("share_token")
            private String shareToken;
            @SerializedName("size")
            private int size;

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getShareToken() {
                return shareToken;
            }

            public void setShareToken(String shareToken) {
                this.shareToken = shareToken;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
