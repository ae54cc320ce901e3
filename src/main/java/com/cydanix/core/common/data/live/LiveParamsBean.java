package com.cydanix.core.common.data.live;

import java.io.Serializable;

/**
 * What a caller hands the room module to join or create a live voice room: the room, how the
 * user came to it (enter_type, come_from, scene) and the options for the join.
 */
public class LiveParamsBean implements Serializable {
    public Integer room_id;
    public Integer room_type;
    public Integer mode;
    public Integer n_type;
    public String enter_type;
    public String come_from;
    public String scene;
    public String title;
    public String target_id;
    public String target_avatar;
    public String target_nickname;
    public String refer_room_id;
    public Integer back_room_id;
    public String recom_id;
    public String attachment_id;
    public String password;
    public String token;
    public String chat_source;
    public Integer game_try;
    public Long autoStartGameId;
    public Integer fleet_pk_id;
    public Boolean ensure_join;
    public Boolean force_join;
    public String open_gift_panel;
    public Boolean notify_friend;
    public Serializable gold_pig;
    public Boolean isAutoOnMic;
    public boolean needRedirectLandingPage;
    public boolean needCheckInRoom;
    public Long clickTopRecommendTimeStamp;
}
