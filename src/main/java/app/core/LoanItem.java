/*
 * Mutable bean for one loan row; the amount is kept as display text rather than a number.
 */
package app.core;

/**
 * One entry of the dashboard's loan list.
 */
public class LoanItem {
    private String imageUrl;
    private String name;
    private String amount;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
