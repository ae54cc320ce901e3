package com.cydanix.member.icard.bean;

import java.io.Serializable;

/** One uploaded image as the upload answer lists it. */
public class ICardImageUploadResult implements Serializable {
    public String url;
}
