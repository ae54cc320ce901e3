/*
 * Holds one moment as parsed from JSON through Gson, together with client-only state such as
 * expansion, paging and list-position flags that screens set after loading. getMomentType picks a
 * label based on whether a video is attached, and isCurrMemberMoment compares the poster's id with
 * a given member id.
 */
package com.daltavia.feature.moment.common.bean;

import com.cydanix.feature.common.bean.bean.LocationBean;
import com.cydanix.feature.config.bean.MomentLikeEmojiBean;
import com.daltavia.core.common.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Moment extends BaseBean {
    /**
     * The JSON key "id" fills moment_id, rather than a key named moment_id.
     */
    @SerializedName("id")
    public String moment_id;
    public String type;
    public String content;
    public List<String> label_icons;
    public Long created_at_unix;
    public Long last_hug_like_unix;
    public Long front_rear_unix_at;
    public String created_at;
    public String default_image;
    public String time_desc;
    public int like_count;
    public int comment_count;
    public int read_count;
    public boolean is_like;
    public RecommendEntity moment_tag;
    public RecommendEntity share_moment_tag;
    public MomentState state_category;
    public MomentTheme subject;
    public String category;
    public int content_category;
    /**
     * Starts as an empty list, so code that builds a Moment with new can add images without a null
     * check.
     */
    public ArrayList<MomentImage> moment_images = new ArrayList<>();
    public String share_url;
    public LocationBean ip_location;
    public String new_location_label;
    public VideoAuth moment_video;
    public MomentLikeEmojiBean emojiData;
    public String emoji_url;
    public String status;
    public MomentMember member;
    public List<MomentMember> members;
    public RecommendEntity recommend; //推荐理由
    public boolean should_cover_up;
    public MomentComment comment;
    private static final long serialVersionUID = 1L;

    public boolean is_friend = false;
    public String member_id_replied;//发的评论里的消息标记发给哪个用户
    public String divideDateStr; //分割的日期
    public String recomId;  //推荐推荐的recomId
    public String exptRecomId; //实验逻辑推荐的recomId
    /**
     * Transient fields are skipped by Java serialization and by Gson's default settings, so
     * batchPage and batchRecomId come back as 0 and null after a round trip.
     */
    public transient int batchPage;  // 推荐的分页
    public transient String batchRecomId; // 推荐的recomId
    public boolean isExpand;  //查看更多动态展开动画
    public boolean needPlayLikeSVGA = false;
    public boolean isTopMoment;
    public String cupid_id;
    public boolean is_last_with_no_more = false;  //是不是列表最后一个并且最后一个item高度小于一屏 列表不需要上滑加载更多
    public int fromPageMomentWidth = 0;  //从瀑布流页面进入时记录列表传入的width
    public int fromPageMomentHeight = 0;  //从瀑布流页面进入时记录列表传入的height
    public boolean same_city = false;  //同城推荐用户标签
    public boolean isFirstMoment;   //是否是第一次发布动态
    public String sensorType;  //埋点时的一些辅助判断条件

    public int tab_id = 0;

    public int mask = 0;

    /**
     * Each constant carries its exact status string, and getValue returns it unchanged; for
     * example, HIDE gives "hide".
     */
    public static enum MomentStatus {

        CHECKING("checking"),
        AVALIABLE("avaliable"),
        HIDE("hide");
        private String status;

        private MomentStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return this.status;
        }
    }

    public String getMomentType(){
        // Only moment_video decides the label: any non-null video gives the short-video label,
        // even when images are also present.
        if(null != this.moment_video){
            return "短视频";
        }
        return "图文";
    }

    /**
     * 帖子发布者是否是当前用户本人
     */
    public boolean isCurrMemberMoment(String currMemberId){
        // Each null check short-circuits before equals, so a missing member or member id yields
        // false; a null currMemberId also yields false, because equals(null) is false.
        if(this.member != null
                && this.member.id != null
                && this.member.id.equals(currMemberId)){
            return true;
        }else{
            return false;
        }
    }
}
