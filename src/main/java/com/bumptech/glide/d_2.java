package com.bumptech.glide;

import java.util.ArrayList;

import model.GameEntry;

/**
 * The game being played: the bids so far, the points left, the chosen entry, open (1) or close
 * (2), the game code, the market type and id, and the starline name.
 */
public final class d_2 {
    public static ArrayList c_2 = new ArrayList<>();
    public static int d;
    public static GameEntry e;
    public static int f;
    public static String g = "";
    public static String h = "";
    public static String i;
    public static String j_3;

    public static ArrayList o() {
        return c_2;
    }
}
