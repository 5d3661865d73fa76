/*
 * Wallet reply of wallet.php. ApiManager.getWallet passes wallet, regwallet and walletdetails on
 * to UserWalletListner only when status is "200", and any of them may be null.
 */
package com.velnolia.gogiagroceryking.model.api_models.wallet;

import java.util.List;

public class WalletResponse {

    private String status;
    private String msg;
    private String wallet;
    private String regwallet;
    private List<Walletdetail> walletdetails;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getWallet() {
        return wallet;
    }

    public String getRegwallet() {
        return regwallet;
    }

    public List<Walletdetail> getWalletdetails() {
        return walletdetails;
    }
}
