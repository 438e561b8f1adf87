/*
 * Holds an image's url with its width and height, tagged IMAGE unless set otherwise.
 */
package com.fenvera.data;

import com.fenvera.data.constants.DataType;

import org.parceler.Parcel;

@Parcel
public class Image
{
    public int height;
    public String url;
    public DataType type = DataType.IMAGE;
    public int width;
}
