package com.fennevik.ai.friend.bean;

import androidx.annotation.Nullable;

import com.daltavia.core.common.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A real anchor that the AI friend scene recommends: who it is, its tags and its avatar frame.
 * sex 0 is male (the recommend popup shows the male icon only for 0), any other value female.
 */
public class AiRecommendAnchor extends BaseBean {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatarUrl;

    @SerializedName("sex")
    private Integer sex;

    @SerializedName("age_str")
    private String ageStr;

    @SerializedName("member_tags")
    private List<Tag> memberTags;

    @SerializedName("avatar_frame")
    private AvatarFrame avatarFrame;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public Integer getSex() {
        return sex;
    }

    @Nullable
    public String getAgeStr() {
        return ageStr;
    }

    @Nullable
    public List<Tag> getMemberTags() {
        return memberTags;
    }

    @Nullable
    public AvatarFrame getAvatarFrame() {
        return avatarFrame;
    }

    public boolean isMale() {
        return sex != null && sex == 0;
    }

    public boolean isFemale() {
        return sex != null && sex != 0;
    }

    /** One tag shown under the anchor: its text and its #RRGGBB colour. */
    public static class Tag extends BaseBean {
        @SerializedName("tag_name")
        private String tagName;

        @SerializedName("tag_color")
        private String tagColor;

        @Nullable
        public String getTagName() {
            return tagName;
        }

        @Nullable
        public String getTagColor() {
            return tagColor;
        }
    }

    /** The anchor's avatar frame effect, named by its svga file. */
    public static class AvatarFrame extends BaseBean {
        @SerializedName("svga_name")
        private String svgaName;

        @Nullable
        public String getSvgaName() {
            return svgaName;
        }
    }
}
