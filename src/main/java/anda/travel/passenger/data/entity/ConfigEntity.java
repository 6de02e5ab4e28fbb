/*
 * Holds a set of configuration strings (about, user agreement, cancel rule, price rules, share
 * trips, legal provisions and invoice), each with a plain getter and setter and no other logic.
 */
package anda.travel.passenger.data.entity;

public class ConfigEntity {

    private String about;
    private String userAgreement;
    private String cancelRule;
    private String priceRules;
    private String shareTrips;
    /**
     * The field name keeps a capital L while its accessors are getLegalProvisions and
     * setLegalProvisions. The setter assigns it without this, since the parameter's lower-case
     * name does not shadow it.
     */
    private String LegalProvisions;
    private String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getCancelRule() {
        return cancelRule;
    }

    public void setCancelRule(String cancelRule) {
        this.cancelRule = cancelRule;
    }

    public String getPriceRules() {
        return priceRules;
    }

    public void setPriceRules(String priceRules) {
        this.priceRules = priceRules;
    }

    public String getShareTrips() {
        return shareTrips;
    }

    public void setShareTrips(String shareTrips) {
        this.shareTrips = shareTrips;
    }

    public String getLegalProvisions() {
        return LegalProvisions;
    }

    public void setLegalProvisions(String legalProvisions) {
        LegalProvisions = legalProvisions;
    }

}
