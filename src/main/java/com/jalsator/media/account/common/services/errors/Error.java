/*
 * Holds one API error as public code, detail and title fields; the empty constructor lets parcel
 * reading create it before filling them.
 */
package com.jalsator.media.account.common.services.errors;

import org.parceler.Parcel;

@Parcel
public class Error {

    public ErrorCode code;
    public String detail;
    public String title;

    public Error() {
    }

    public Error(ErrorCode code,
                 String detail,
                 String title) {
        this.code = code;
        this.detail = detail;
        this.title = title;
    }
}
