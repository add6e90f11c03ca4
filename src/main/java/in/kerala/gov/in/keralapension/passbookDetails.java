/*
 * Holds one passbook row as three strings; the constructor order is creditDate, details, amount,
 * which differs from the field order, so callers pass the date first.
 */
package in.kerala.gov.in.keralapension;

public class passbookDetails {
    public String amount;
    public String creditDate;
    public String details;


    public passbookDetails(String creditDate,String details, String amount ) {
        this.amount = amount;
        this.creditDate = creditDate;
        this.details = details;

    }

    public  String getAmount() {
        return this.amount;
    }
    public  String getCreditDate() {
        return this.creditDate;
    }
    public  String getDetails() {
        return this.details;
    }


}
