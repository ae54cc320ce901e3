package com.cydanix.core.common.data.member;

import java.util.List;

/** A member's dress: avatar frame effect, name colours, chat frame and title. */
public class Brand {
    public String svga_name;
    public List<Integer> nickColors;
    public String color_nick;
    public Integer chat_frame;
    public String title;
    public String name;
    public String mic_frame;
    public Pendant pendant;

    /** The pendant shown beside the member's name in chat. */
    public static class Pendant {
        public String image_url;
    }

    public String getSvga_name() {
        return svga_name;
    }

    public List<Integer> getNickColors() {
        return nickColors;
    }
}
