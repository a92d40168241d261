/*
 * Returns the prefix followed by the value's string form, using plain concatenation.
 */
package util;

public final class StringUtil {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
