package com.cydanix.feature.common.bean.bean;

import com.daltavia.core.common.bean.BaseBean;

/**
 * The place a moment was posted from (its ip_location), as the server sends it.
 */
public class LocationBean extends BaseBean {
    public String city;
}
