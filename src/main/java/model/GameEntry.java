package model;

/**
 * A market, a starline or jackpot, or one starline draw, as the lists and the play screens show it.
 */
public class GameEntry {
    public String id, name, type, openTime, closeTime, recordNo, drawType;
    public boolean canPlayOpen, canPlayClose;
}
