package com.cydanix.core.common.data.member;

import java.util.ArrayList;

/** The interest cards of a member profile. */
public class InterestCards {
    public ArrayList<GameCard> game_card;
}
