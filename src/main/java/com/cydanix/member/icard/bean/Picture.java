package com.cydanix.member.icard.bean;

import java.io.Serializable;

/** One picture slot of an interest card: server id, image url, review state and slot number. */
public class Picture implements Serializable {
    public Integer id;
    public String url;
    public Integer risk_status;
    public Integer site;

    public Picture() {
    }
}
