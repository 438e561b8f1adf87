/*
 * Content items that also carry a liked flag callers can read and set.
 */
package com.fenvera.data;

public interface ILikable extends IContent
{
    boolean isLiked();
    void setLiked(boolean value);
}
