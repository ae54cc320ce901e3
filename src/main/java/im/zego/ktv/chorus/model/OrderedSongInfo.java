/*
 * Gson model of the ordered-song queue: the outer object wraps the songs_list array and each entry
 * is an OrderedSongItemInfo. Most fields map from snake_case JSON keys, and several Java names
 * differ from their keys (creator from id, creatorNickName from nickname, krcToken from
 * lrc_token). Entries compare by their order number, so sorting a list of them puts the queue in
 * ascending order.
 */
package im.zego.ktv.chorus.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
public class OrderedSongInfo {
    /**
     * Stays null when the JSON has no songs_list key, because Gson leaves missing fields
     * untouched.
     */
    @SerializedName("songs_list")
    private List<OrderedSongItemInfo> songList;

    /**
     * One ordered song. albumImageUri has no SerializedName key, unlike the fields around it.
     */
    public static class OrderedSongItemInfo implements Comparable<OrderedSongItemInfo>{
        // 专辑图片
        private String albumImageUri;
        // 头像
        @SerializedName("avatar_url")
        private String avatarUrl;
        // 时间戳
        @SerializedName("create_time")
        private long createTime;
        // 点歌的成员ID
        @SerializedName("id")
        private String creator;
        // 点歌人昵称
        @SerializedName("nickname")
        private String creatorNickName;
        // 歌词鉴权
        @SerializedName("lrc_token")
        private String krcToken;
        // 成员id
        @SerializedName("member_id")
        private String memberId;
        // 操作者id
        @SerializedName("operator_id")
        private String operatorId;
        // 排序号
        @SerializedName("order")
        private int order;
        /**
         * readyStatus has no SerializedName key here, while RoomInfo.SongInfoDTO keys its readyStatus
         * as ready_status.
         */
        private int readyStatus;
        /**
         * Read from share_token; nothing in this class uses it beyond its getter and setter.
         */
        @SerializedName("share_token")
        private String shareToken;
        // 歌手名字
        @SerializedName("singer_name")
        private String singerName;
        // 歌曲ID
        @SerializedName("song_id")
        private String songId;
        // 歌曲名字
        @SerializedName("song_name")
        private String songName;
        // 歌曲状态
        @SerializedName("song_status")
        private int songStatus;
        // 订歌ID
        @SerializedName("unique_id")
        private String uniqueId;

        public String getAlbumImageUri() {
            return albumImageUri;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Holds the value of the JSON key id, not a key named creator.
         */
        public String getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        /**
         * Filled from the lrc_token key, while RoomInfo.SongInfoDTO reads its krcToken from
         * krc_token.
         */
        public String getKrcToken() {
            return krcToken;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        /**
         * The number compareTo sorts by; it is 0 when the key is absent.
         */
        public int getOrder() {
            return order;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        public String getShareToken() {
            return shareToken;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public int getSongStatus() {
            return songStatus;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setAlbumImageUri(String albumImageUri) {
            this.albumImageUri = albumImageUri;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCreatorNickName(String creatorNickName) {
            this.creatorNickName = creatorNickName;
        }

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        /**
         * Changing this moves the entry the next time the list is sorted.
         */
        public void setOrder(int order) {
            this.order = order;
        }

        public void setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
        }

        public void setShareToken(String shareToken) {
            this.shareToken = shareToken;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public void setSongStatus(int songStatus) {
            this.songStatus = songStatus;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        @Override
        public int compareTo(OrderedSongItemInfo orderedSongItemInfo) {
            // Ascending by order: for order 3 against order 5 this returns -2, so 3 comes first.
            // Equal orders return 0, so a stable sort such as Collections.sort keeps those entries
            // in their existing order.
            return this.order - orderedSongItemInfo.order;
        }
    }

    /**
     * Returns the deserialized list itself, which may be null.
     */
    public List<OrderedSongItemInfo> getSongList() {
        return songList;
    }

    public void setSongList(List<OrderedSongItemInfo> songList) {
        this.songList = songList;
    }
}
