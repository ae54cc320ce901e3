package im.zego.ktv.chorus.model;

import java.util.List;

import oo0oOOo.o000O00O_2;

/**
 * One page of songs, with a total count.
 */
public class SongCategoryListBean {

    @o000O00O_2("songs")
    private List<SongListDTO> songsList;
    /**
     * total is held as a String, so it must be parsed before any arithmetic.
     */
    @o000O00O_2("total")
    private String total;

    public List<SongListDTO> getSongsList() {
        return songsList;
    }

    public String getTotal() {
        return total;
    }

    public static class SongListDTO {
        @o000O00O_2("album_id")
        private String albumId;
        @o000O00O_2("album_img")
        private String albumImg;
        @o000O00O_2("album_img_small")
        private String albumImgSmall;
        @o000O00O_2("album_name")
        private String albumName;
        @o000O00O_2("copyright")
        private Copyright copyright;
        /**
         * hasAccompany is an int flag, not a boolean.
         */
        @o000O00O_2("has_accompany")
        private int hasAccompany;
        @o000O00O_2("singer_id")
        private String singerId;
        @o000O00O_2("singer_img")
        private String singerImg;
        @o000O00O_2("singer_name")
        private String singerName;
        @o000O00O_2("song_id")
        private String songId;
        @o000O00O_2("song_name")
        private String songName;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumImg() {
            return albumImg;
        }

        public String getAlbumImgSmall() {
            return albumImgSmall;
        }

        public String getAlbumName() {
            return albumName;
        }

        public Copyright getCopyright() {
            return copyright;
        }

        public int getHasAccompany() {
            return hasAccompany;
        }

        public String getSingerId() {
            return singerId;
        }

        public String getSingerImg() {
            return singerImg;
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

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumImg(String albumImg) {
            this.albumImg = albumImg;
        }

        public void setAlbumImgSmall(String albumImgSmall) {
            this.albumImgSmall = albumImgSmall;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setCopyright(Copyright copyright) {
            this.copyright = copyright;
        }

        public void setHasAccompany(int hasAccompany) {
            this.hasAccompany = hasAccompany;
        }

        public void setSingerId(String singerId) {
            this.singerId = singerId;
        }

        public void setSingerImg(String singerImg) {
            this.singerImg = singerImg;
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
    }

    public static class Copyright {

        @o000O00O_2("ciqu")
        private int ciqu;
        @o000O00O_2("luyin")
        private int luyin;

        public int getCiqu() {
            return ciqu;
        }

        public int getLuyin() {
            return luyin;
        }

        public void setCiqu(int ciqu) {
            this.ciqu = ciqu;
        }

        public void setLuyin(int luyin) {
            this.luyin = luyin;
        }
    }
}
