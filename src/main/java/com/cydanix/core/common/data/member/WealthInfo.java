package com.cydanix.core.common.data.member;

/** Wealth level and class of a member. */
public class WealthInfo {
    public int wealth_lv;
    public int wealth_class;

    public int getWealth_lv() {
        return wealth_lv;
    }

    public int getWealth_class() {
        return wealth_class;
    }
}
