package settings;

/**
 * Values the server sends with the home data and the version list, kept for the other screens.
 */
public class AppSettings {
    public static String contact = "";
    public static String whatsapp = "";
    public static String email = "";
    public static int points;
}
