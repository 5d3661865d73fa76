/*
 * Read-only record of one wallet entry: five String fields, each exposed by a getter, with no
 * setters or constructor declared.
 */
package com.velnolia.gogiagroceryking.model.api_models.wallet;

public class Walletdetail {

    private String order;
    private String credit;
    private String debit;
    private String adddate;
    private String type;

    public String getOrder() {
        return order;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getAdddate() {
        return adddate;
    }

    public String getType() {
        return type;
    }
}
