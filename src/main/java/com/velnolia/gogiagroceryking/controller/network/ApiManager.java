/*
 * Runs the wallet request for a user and splits its reply between two listeners: progressListner
 * follows the request's course, and walletListner gets the wallet fields. Without a network it
 * fails at once and sends nothing; otherwise the callbacks arrive later on the main thread.
 */
package com.velnolia.gogiagroceryking.controller.network;

import android.content.Context;

import com.velnolia.gogiagroceryking.controller.listner.UserWalletListner;
import com.velnolia.gogiagroceryking.model.api_models.wallet.WalletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {

    /**
     * On a "200" reply the wallet, the registration wallet and the transactions reach walletListner,
     * and then progressListner.onResponseCompleted gets the reply; anything else ends in onResponseFailed.
     */
    public static void getWallet(Context context, String userId, ResponseProgressListner progressListner,
                                 UserWalletListner walletListner) {
        if (!InternetConnectionCheck.haveNetworkConnection(context)) {
            progressListner.onResponseFailed(FailureCodes.NO_INTERNET);
            return;
        }
        // enqueue returns at once; the result comes later through onResponse or onFailure.
        RestManager.instanceOf().getWallet(userId).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                WalletResponse body = response.body();
                // A non-2xx HTTP reply gives a null body, so it ends in SERVER_ERROR like any
                // status other than "200".
                if (body != null && "200".equals(body.getStatus())) {
                    progressListner.onResponseInProgress();
                    walletListner.getWallet(body.getWallet());
                    walletListner.getRegWallet(body.getRegwallet());
                    walletListner.getWalletDetail(body.getWalletdetails());
                    progressListner.onResponseCompleted(body);
                } else {
                    progressListner.onResponseFailed(FailureCodes.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                // Reached on network errors, or when the body can't be parsed into WalletResponse.
                progressListner.onResponseFailed(FailureCodes.REQUEST_FAILED);
            }
        });
    }
}
