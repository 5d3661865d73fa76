/*
 * Callbacks by which a request reports its progress, its parsed reply or its failure reason.
 */
package com.velnolia.gogiagroceryking.controller.network;

public interface ResponseProgressListner {
    void onResponseInProgress();

    void onResponseCompleted(Object obj);

    void onResponseFailed(FailureCodes error);
}
