/*
 * Carries a list of Error entries as a Throwable, so an API failure can flow through error
 * callbacks and be tested for a specific code.
 */
package com.jalsator.media.account.common.services.errors;

import java.util.ArrayList;

public class ErrorResponse extends Throwable {

    /**
     * Anything that is not an ErrorResponse, including null, yields false.
     */
    public static boolean hasError(Throwable error, ErrorCode errorCode) {

        if (error instanceof ErrorResponse) {
            for (Error errorInfo : ((ErrorResponse) error).errors) {

                if (errorInfo.code == errorCode)
                    return true;
            }
        }

        return false;
    }

    public ArrayList<Error> errors;

    public ErrorResponse() {
        errors = new ArrayList<>();
    }

    public ErrorResponse(ArrayList<Error> errors) {
        this.errors = errors;
    }
}
