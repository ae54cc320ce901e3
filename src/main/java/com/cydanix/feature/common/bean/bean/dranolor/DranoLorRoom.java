/*
 * Holds one room's server data and answers questions from it. Lookups by member id go over
 * member_list or over mic_areas, and yes/no checks read mode, show_type, room_type, ext and the
 * Integer flag fields. addMember, removeMember and updateMemberMicState all find members through
 * getMemberById, so the id decides which entry is meant, and addMember calls parseMembers before
 * it adds. Every helper reads the fields at call time and nothing is cached, so writing a public
 * field changes the next answer.
 */
package com.cydanix.feature.common.bean.bean.dranolor;

import com.cydanix.core.common.data.live.DranoLorMember;
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean;
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo;
import com.quararo.cydanix.dranolor.common.bean.SongInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A live voice room as the server sends it: its kind (mode, show_type, room_type), the members
 * in it (member_list), the seats (mic_areas) and the extras of its play (ext), and the room it
 * is paired with in a PK (pk_room).
 *
 * mode, show_type and room_type codes as the room code compares them: mode 20 game, 28 birthday
 * hall, 50 wedding hall, 100 TT game; show_type 10 KTV, 12 PK, 14 game PK, 16 pretend CP,
 * 18/19 fleet; room_type 20001 own room, 40001 CP house.
 */
public class DranoLorRoom implements java.io.Serializable {
    public static final int MODE_GAME = 20;
    public static final int MODE_BIRTHDAY_HALL = 28;
    public static final int MODE_WEDDING_HALL = 50;
    public static final int MODE_TT_GAME = 100;
    public static final int SHOW_TYPE_KTV = 10;
    public static final int SHOW_TYPE_PK = 12;
    public static final int SHOW_TYPE_GAME_PK = 14;
    public static final int ROOM_TYPE_OWN = 20001;
    public static final int ROOM_TYPE_CP_HOUSE = 40001;

    /** The room modes the app has a room page for (the modes RoomModeMapper names). */
    public static List<Integer> supportedModes() {
        // Arrays.asList gives a fixed-size list: contains works, but add or remove throws
        // UnsupportedOperationException. The twelve codes include MODE_GAME, MODE_BIRTHDAY_HALL,
        // MODE_WEDDING_HALL and MODE_TT_GAME.
        return java.util.Arrays.asList(20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 50, 100);
    }

    public String id;
    public String room_id;
    public String pretty_id;
    public String channel_id;
    public String token;
    public String access_token;
    public String password;
    /**
     * These are plain ints, so an unset code reads 0 and matches none of the constants, yet
     * room_type 0 still counts as a public live room.
     */
    public int mode;
    public int show_type;
    public int room_type;
    public int room_status;
    public int audio_status;
    public int relation;
    public int family_join_limit;
    public int sensorRoomType;
    /**
     * Each Integer flag reads as set only when it is exactly 1; null or any other value reads
     * false in its is-check.
     */
    public Integer hall;
    public Integer white_room;
    public Integer ktv_white;
    public Integer cp_official;
    public Integer rec_game;
    public Integer share_screen;
    public Integer ai_scene;
    public String title;
    public String title_theme;
    public String title_slogan;
    public String liveTitle;
    public String slogan;
    public String bulletin_board;
    public String background_url;
    public String logo_url;
    public String family_id;
    public String family_avatar_url;
    public String push_member_id;
    public String push_url;
    public String sender_uid;
    public String sender_avatar;
    public String sud_game_id;
    public String come_from;
    public String scene;
    public String effect;
    public Long switch_time;
    public Long deadline;
    public Boolean lock_state;
    public Boolean is_favorite;
    public boolean isLiving;
    public int state;
    public List<String> online_avatar_list;
    public SongInfo songInfo;
    public DranoLorExtBean ext;
    /**
     * The PK partner as a full DranoLorRoom; its own helpers answer for that room, not this one.
     */
    public DranoLorRoom pk_room;
    public List<PublicLiveMicStateInfo> mic_areas;
    public List<DranoLorMember> member_list;

    public int getShow_type() {
        return show_type;
    }

    public int getSensorRoomType() {
        return sensorRoomType;
    }

    public DranoLorExtBean getExt() {
        return ext;
    }

    /** Makes sure the member list is there to be read and changed. */
    public void parseMembers() {
        // A null list becomes an empty ArrayList, and any other List type is copied into one, so
        // add works even if the list arrived fixed-size or read-only. A list that is already an
        // ArrayList is kept as is.
        if (member_list == null) {
            member_list = new ArrayList<>();
        } else if (!(member_list instanceof ArrayList)) {
            member_list = new ArrayList<>(member_list);
        }
    }

    public DranoLorMember getMemberById(String memberId) {
        // A linear scan. A null id or a null list gives null, null entries are skipped, and when
        // ids repeat the first one in list order wins.
        if (memberId == null || member_list == null) return null;
        for (DranoLorMember member : member_list) {
            if (member != null && memberId.equals(member.id)) return member;
        }
        return null;
    }

    /** Adds the member, or returns false when the member is in the room already. */
    public boolean addMember(DranoLorMember member) {
        // The duplicate check runs before parseMembers because getMemberById reads a null list as
        // empty. For example, adding id "7" twice returns true and then false.
        if (member == null || getMemberById(member.id) != null) return false;
        parseMembers();
        member_list.add(member);
        return true;
    }

    public boolean removeMember(String memberId) {
        // An id that is not present returns false without touching the list; otherwise remove
        // drops the first entry equal to the one found.
        DranoLorMember member = getMemberById(memberId);
        if (member == null) return false;
        return member_list.remove(member);
    }

    /** Takes the seat and mic state of the member from a mic change message. */
    public void updateMemberMicState(DranoLorMember member) {
        if (member == null) return;
        DranoLorMember current = getMemberById(member.id);
        // An unknown member is added whole rather than dropped.
        if (current == null) {
            addMember(member);
            return;
        }
        // Only the seat and mic state are copied. role is kept unless the message carries one, so
        // a null role in the message does not clear it.
        current.mic_num = member.mic_num;
        current.mic_state = member.mic_state;
        if (member.role != null) current.role = member.role;
    }

    public List<DranoLorMember> getMicMembers() {
        // Always a new list, empty when member_list is null, in member_list order; adding to it or
        // removing from it leaves member_list unchanged.
        List<DranoLorMember> members = new ArrayList<>();
        if (member_list == null) return members;
        for (DranoLorMember member : member_list) {
            if (member != null && member.isInMic()) members.add(member);
        }
        return members;
    }

    public DranoLorMember getMicMemberById(String memberId) {
        DranoLorMember member = getMemberById(memberId);
        // Goes by the member's own isInMic, while checkMemberIsInMicArea goes by mic_areas; the
        // two read different data.
        return member != null && member.isInMic() ? member : null;
    }

    public PublicLiveMicStateInfo getMicStateInfoByMemberId(String memberId) {
        if (memberId == null || mic_areas == null) return null;
        for (PublicLiveMicStateInfo info : mic_areas) {
            // Matches on the seat's uid, and the first match wins.
            if (info != null && memberId.equals(info.getUid())) return info;
        }
        return null;
    }

    public boolean checkMemberIsInMicArea(String memberId) {
        return getMicStateInfoByMemberId(memberId) != null;
    }

    public boolean checkIsOwner(String memberId) {
        DranoLorMember member = getMemberById(memberId);
        // A member who is not in member_list reads false, whatever their role.
        return member != null && member.isRoomOwner();
    }

    public boolean checkIsEmcee(String memberId) {
        DranoLorMember member = getMemberById(memberId);
        return member != null && member.isEmcee();
    }

    public boolean checkOwnerIsInRoom() {
        // The same scan as getRoomOwner: true exactly when getRoomOwner would return non-null.
        if (member_list == null) return false;
        for (DranoLorMember member : member_list) {
            if (member != null && member.isRoomOwner()) return true;
        }
        return false;
    }

    /** The room's owner among its members, or null when the owner is not in the room. */
    public DranoLorMember getRoomOwner() {
        if (member_list == null) return null;
        for (DranoLorMember member : member_list) {
            if (member != null && member.isRoomOwner()) return member;
        }
        return null;
    }

    public boolean checkSelfIsCpPking(String memberId) {
        // Needs both CP PK progress info in ext and a seat in mic_areas for this id.
        return isCpPkIng() && checkMemberIsInMicArea(memberId);
    }

    public boolean isPlayingTTGame() {
        // Mode 100 is enough on its own, even with ext null; any other mode needs tt_game_info in
        // ext.
        return mode == MODE_TT_GAME || (ext != null && ext.getTt_game_info() != null);
    }

    public boolean isPlayingSudGame() {
        return ext != null && ext.getSud_info() != null;
    }

    public boolean isPlayingMeshGame() {
        return ext != null && ext.getZego_game_info() != null;
    }

    public boolean isPlayingGame() {
        return isPlayingTTGame() || isPlayingSudGame() || isPlayingMeshGame();
    }

    public boolean isNeedShowGameInfo() {
        // For example, mode 20 with sud_info gives true. Mode 100 gives false here even though
        // isPlayingTTGame is true, because the mode must be 20.
        return mode == MODE_GAME && isPlayingGame();
    }

    public boolean isPlayingMusic() {
        // Boolean.TRUE.equals reads anything other than TRUE as not playing.
        return songInfo != null && Boolean.TRUE.equals(songInfo.isPlaying());
    }

    public boolean isCpPkIng() {
        return ext != null && ext.getCp_pk_progress_info() != null;
    }

    public boolean isInFamilyPKGame() {
        // Only show_type 14 counts; SHOW_TYPE_PK (12) does not.
        return show_type == SHOW_TYPE_GAME_PK;
    }

    public boolean isFamilyRoom() {
        return ext != null && ext.getFamily_grade() != null;
    }

    public boolean isLeagueRoom() {
        return ext != null && ext.getLeague() != null;
    }

    public boolean isHallRoom() {
        // The null check comes first because hall == 1 unboxes the Integer, and a null would
        // throw. The same holds for each Integer flag check below.
        return hall != null && hall == 1;
    }

    public boolean isWeddingHall() {
        return mode == MODE_WEDDING_HALL;
    }

    public boolean isBirthdayHall() {
        return mode == MODE_BIRTHDAY_HALL;
    }

    public boolean isCpSweetHouse() {
        return room_type == ROOM_TYPE_CP_HOUSE;
    }

    public boolean isCpOfficialRoom() {
        return cp_official != null && cp_official == 1;
    }

    public boolean isPublicLiveRoomType() {
        // The exact opposite of isCpSweetHouse: every room_type except 40001 counts, including
        // 20001 and an unset 0.
        return room_type != ROOM_TYPE_CP_HOUSE;
    }

    public boolean isShareScreenMode() {
        return share_screen != null && share_screen == 1;
    }

    public boolean isInWhiteRoom() {
        return white_room != null && white_room == 1;
    }

    public boolean isInKtvWhiteList() {
        return ktv_white != null && ktv_white == 1;
    }

    public boolean isRecGameOpen() {
        return rec_game != null && rec_game == 1;
    }

    public boolean isAiScene() {
        return ai_scene != null && ai_scene == 1;
    }
}
