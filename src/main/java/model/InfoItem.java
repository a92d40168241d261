package model;

/**
 * One notification.
 */
public class InfoItem {
    public String createdAt, content;
}
