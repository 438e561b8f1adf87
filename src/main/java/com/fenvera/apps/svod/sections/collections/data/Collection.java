/*
 * Bundles one show with its episodes, extras and related content, in a form Parceler can write to
 * and read from a Parcel.
 */
package com.fenvera.apps.svod.sections.collections.data;

import com.fenvera.data.IContent;
import com.fenvera.data.Title;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Collection {

    // Data
    public com.fenvera.data.Collection show;
    public ArrayList<Title> episodes = new ArrayList<>();
    public ArrayList<Title> extras = new ArrayList<>();
    public ArrayList<IContent> relateds = new ArrayList<>();
}
