package com.daltavia.feature.moment.common.bean;

import com.daltavia.core.common.bean.BaseBean;

/**
 * The video of a moment: its play url, cover image, size in pixels and the id of the original song
 * it uses.
 */
public class VideoAuth extends BaseBean {

    public String url;

    public String image_url;

    public int width;

    public int height;

    public String song_original_id;

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }
}
