package im.zego.ktv.chorus.rtc.model;

import java.util.List;

import oo0oOOo.o000O00O_2;

/**
 * Response model for a song request. Each field is tied to the snake_case key in its annotation,
 * and the Java names differ from those keys (requestId against request_id), so renaming a field
 * leaves its key unchanged.
 */
public class ZGKTVRequestSong {
    @o000O00O_2("code")
    private int code;
    @o000O00O_2("message")
    private String message;
    @o000O00O_2("request_id")
    private String requestId;
    @o000O00O_2("data")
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
     * Payload held under the "data" key.
     */
    public static class DataDTO {
        @o000O00O_2("song_id")
        private String songId;
        @o000O00O_2("krc_token")
        private String krcToken;
        /**
         * Bound to krc_token_ttl even though the field and its accessors are named tokenTtl.
         */
        @o000O00O_2("krc_token_ttl")
        private long tokenTtl;
        @o000O00O_2("duration")
        private long duration;
        /**
         * Kept as int; nothing here turns it or isAccompany into a boolean, so callers decide how
         * to read the value.
         */
        @o000O00O_2("has_original")
        private int hasOriginal;
        @o000O00O_2("is_accompany")
        private int isAccompany;
        /**
         * A separate count: nothing here keeps it equal to resources.size(), and resources stays
         * null if never set.
         */
        @o000O00O_2("resources_size")
        private int resourcesSize;
        @o000O00O_2("resources")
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
         * One entry of the resources list, with its own quality, share token and size.
         */
        public static class ResourcesDTO {
            @o000O00O_2("resource_id")
            private String resourceId;
            @o000O00O_2("quality")
            private String quality;
            @o000O00O_2("share_token")
            private String shareToken;
            @o000O00O_2("size")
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
