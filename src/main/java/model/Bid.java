package model;

/**
 * One number played with its points, before the bids are submitted.
 */
public class Bid {
    public final String number;
    public final int points;

    public Bid(String number, int points) {
        this.number = number;
        this.points = points;
    }
}
