// Stand-in for the in-app billing helper (billing is not rebuilt here): the outcome of a billing
// call, where response 0 is success.
package org.cocos2dx.lib;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        // Real one appends a response description.
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
