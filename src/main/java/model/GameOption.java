package model;

/**
 * One game type offered on the select-game screen.
 */
public class GameOption {
    public final int iconRes;
    public final String name, code;

    public GameOption(int iconRes, String name, String code) {
        this.iconRes = iconRes;
        this.name = name;
        this.code = code;
    }
}
