package model;

/**
 * One row of a transaction, bid or request history.
 */
public class PaymentItem {
    public String remark, createdAt, points, detail;
}
