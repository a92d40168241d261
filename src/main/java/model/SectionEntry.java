package model;

/**
 * A date header or one result row under it.
 */
public class SectionEntry {
    public boolean isHeader;
    public String headerText, primaryText, secondaryText, tertiaryText;
}
