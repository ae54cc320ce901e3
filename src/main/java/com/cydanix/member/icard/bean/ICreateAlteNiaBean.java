package com.cydanix.member.icard.bean;

import java.io.Serializable;

/** The interest-card answer: the card and its type. */
public class ICreateAlteNiaBean implements Serializable {
    public CardInfo card_info;
    public Integer card_type;
}
