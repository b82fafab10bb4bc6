/*
 * Callback for a licence check: success, or error or failure with a reason code.
 */
package com.synelio.cyrcleit.license;

/**
 * Receives the result of a licence check.
 */
public interface LicenseListener {

    void onLicensed();

    void onLicenseError(int reason);

    void onLicenseFailed(int reason);
}
