package im.zego.ktv.chorus.utils;

import im.zego.ktv.chorus.model.ktv.SongCopyrightInfo;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Filters the music service's answers down to the songs that can be sung. */
public class DataFilteringUtil {

    /** Drops songs without an id. */
    public static TopSongInfo topSongInfoFilter(TopSongInfo data) {
        if (data == null || data.getSongs() == null) return data;
        // The removals below happen on this copy, not on the list getSongs returned; the filtered
        // copy then replaces it on the same data object, which is also what is returned.
        List<TopSongInfo.SongsDTO> songs = new ArrayList<>(data.getSongs());
        Iterator<TopSongInfo.SongsDTO> it = songs.iterator();
        while (it.hasNext()) {
            TopSongInfo.SongsDTO song = it.next();
            // For songs with ids "a", "" and null, only "a" is kept; a null entry is removed as
            // well.
            if (song == null || song.getSongId() == null || song.getSongId().isEmpty()) it.remove();
        }
        data.setSongs(songs);
        return data;
    }

    /** The ids of the songs that have a copyright (channel other than 0). */
    public static List<String> songCopyrightInfoFilter(SongCopyrightInfo data) {
        List<String> ids = new ArrayList<>();
        // A null answer or song list gives an empty list, never null, so callers can iterate at
        // once.
        if (data == null || data.getSongs() == null) return ids;
        for (SongCopyrightInfo.SongCopyright song : data.getSongs()) {
            // Duplicate ids are kept here, each time they occur, while the map built below keeps
            // one entry per id.
            if (song != null && song.getSongId() != null && song.getChannel() != 0) ids.add(song.getSongId());
        }
        return ids;
    }

    /** The copyright channel of each song that has one. */
    public static ConcurrentHashMap<String, Integer> songCopyrightChannelFilter(SongCopyrightInfo data) {
        ConcurrentHashMap<String, Integer> map = new ConcurrentHashMap<>();
        if (data == null || data.getSongs() == null) return map;
        for (SongCopyrightInfo.SongCopyright song : data.getSongs()) {
            // If an id occurs twice, the later entry's channel replaces the earlier one.
            if (song != null && song.getSongId() != null && song.getChannel() != 0) map.put(song.getSongId(), song.getChannel());
        }
        return map;
    }

    /** Puts each song's copyright channel on it. */
    public static TopSongInfo topSongAddChannel(TopSongInfo data, ConcurrentHashMap<String, Integer> channels) {
        if (data == null || data.getSongs() == null || channels == null) return data;
        for (TopSongInfo.SongsDTO song : data.getSongs()) {
            // Songs that are null, have no id or are missing from the map get a null channel and
            // are left as they are.
            Integer channel = song == null || song.getSongId() == null ? null : channels.get(song.getSongId());
            if (channel != null) {
                TopSongInfo.Copyright copyright = song.getCopyright() != null ? song.getCopyright() : new TopSongInfo.Copyright();
                copyright.setChannel(channel);
                song.setCopyright(copyright);
            }
        }
        return data;
    }
}
