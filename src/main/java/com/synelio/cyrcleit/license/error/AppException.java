/*
 * Checked exception, built with or without a detail message, that callers must declare or catch.
 */
package com.synelio.cyrcleit.license.error;

public final class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
