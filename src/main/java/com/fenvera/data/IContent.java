/*
 * Common accessors for any content item: its content kind, identifier and data type.
 */
package com.fenvera.data;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;

public interface IContent
{
    ContentType getContentType();
    String getID();
    DataType getType();
}
