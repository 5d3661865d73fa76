/*
 * Reasons passed to ResponseProgressListner.onResponseFailed when a request does not succeed.
 */
package com.velnolia.gogiagroceryking.controller.network;

public enum FailureCodes {
    NO_INTERNET,
    SERVER_ERROR,
    REQUEST_FAILED
}
