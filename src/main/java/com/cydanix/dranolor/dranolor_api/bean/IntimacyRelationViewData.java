package com.cydanix.dranolor.dranolor_api.bean;

/**
 * The intimacy relations a mic seat shows toward its two neighbours (relation1, relation2); either
 * may be null.
 */
public class IntimacyRelationViewData {
    private PersonIntimacyRelationItem relation1;
    private PersonIntimacyRelationItem relation2;

    public IntimacyRelationViewData(PersonIntimacyRelationItem relation1, PersonIntimacyRelationItem relation2) {
        this.relation1 = relation1;
        this.relation2 = relation2;
    }

    public PersonIntimacyRelationItem getRelation1() {
        return relation1;
    }

    public void setRelation1(PersonIntimacyRelationItem relation1) {
        this.relation1 = relation1;
    }

    public PersonIntimacyRelationItem getRelation2() {
        return relation2;
    }

    public void setRelation2(PersonIntimacyRelationItem relation2) {
        this.relation2 = relation2;
    }
}
