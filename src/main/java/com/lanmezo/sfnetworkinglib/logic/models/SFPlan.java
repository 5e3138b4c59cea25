/*
 * Pairs a stamp plan's fixed id with a stamp count that can change. The card is not a constructor
 * argument and stays null until setCard is called.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A stamp plan of the user: its stamp total and its card.
 */
public class SFPlan {
    private int id;
    private int currentStamps;
    private SFCard card;

    public SFPlan(int id, int currentStamps) {
        this.id = id;
        this.currentStamps = currentStamps;
    }

    public int getId() {
        return id;
    }

    public int getCurrentStamps() {
        return currentStamps;
    }

    public void setCurrentStamps(int currentStamps) {
        this.currentStamps = currentStamps;
    }

    public SFCard getCard() {
        return card;
    }

    public void setCard(SFCard card) {
        this.card = card;
    }
}
