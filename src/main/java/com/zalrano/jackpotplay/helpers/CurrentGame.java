package com.zalrano.jackpotplay.helpers;

import java.util.ArrayList;

import model.GameEntry;

/**
 * The game being played: the bids so far, the points left, the chosen entry, open (1) or close
 * (2), the game code, the market type and id, and the starline name.
 */
public final class CurrentGame {
    public static ArrayList bids = new ArrayList<>();
    public static int pointsLeft;
    public static GameEntry entry;
    public static int playType;
    public static String gameCode = "";
    public static String marketType = "";
    public static String marketId;
    public static String starlineName;

    public static ArrayList getBids() {
        return bids;
    }
}
