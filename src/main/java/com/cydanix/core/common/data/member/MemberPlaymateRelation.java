package com.cydanix.core.common.data.member;

/**
 * The relation between two members as the playmate and CP dialogs read it: blocked either way,
 * the intimacy relation and the price of a playmate (original and discounted gold per month).
 */
public class MemberPlaymateRelation extends MemberRelation {
    public int intimacy_relation;
    public Integer normal_ship;
    public Integer intimacy_ship;
    public Integer state;
    public String status;
    public Integer original_gold_pay_pm;
    public Integer discount_gold_pay_pm;
    public Integer showPrice;
    public Boolean isFree;

    public int getIntimacy_relation() {
        return intimacy_relation;
    }

    public boolean isFree() {
        return Boolean.TRUE.equals(isFree);
    }
}
