/*
 * Account record held in LoginResponse and the session cookie and carried in parcels by
 * User$$Parcelable; a non-empty unsetFields makes UserManager keep the user out of the cookie.
 */
package com.jalsator.media.account.user.data;

import java.util.ArrayList;

import org.parceler.Parcel;

@SuppressWarnings("ALL")
@Parcel
public class User
{
    //==============================================
    // Properties
    //==============================================

    public String email;
    public boolean marketing;
    public String password;
    /**
     * UserManager treats both null and empty as complete.
     */
    public ArrayList<String> unsetFields;
    public String id;
}
