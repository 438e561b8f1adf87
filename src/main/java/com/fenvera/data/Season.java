/*
 * A numbered season whose type defaults to SEASON.
 */
package com.fenvera.data;

import com.fenvera.data.constants.DataType;

import org.parceler.Parcel;

@Parcel
public class Season
{
    public int number;
    public DataType type = DataType.SEASON;
}
