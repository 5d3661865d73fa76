/*
 * Receives the pieces of a successful wallet reply from ApiManager.getWallet, one method per
 * piece, in declared order.
 */
package com.velnolia.gogiagroceryking.controller.listner;

import com.velnolia.gogiagroceryking.model.api_models.wallet.Walletdetail;

import java.util.List;

public interface UserWalletListner {
    void getWallet(String gogiWallet);

    void getRegWallet(String registerStatus);

    void getWalletDetail(List<Walletdetail> walletdetailArrayList);
}
