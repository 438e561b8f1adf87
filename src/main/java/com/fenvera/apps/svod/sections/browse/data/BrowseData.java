/*
 * Holds movie Titles and show Collections for browsing; both lists start empty, not null.
 */
package com.fenvera.apps.svod.sections.browse.data;

import com.fenvera.data.Collection;
import com.fenvera.data.Title;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BrowseData
{
	/**
	 * Properties
	 */
	public ArrayList<Title> movies = new ArrayList<>();
	public ArrayList<Collection> shows = new ArrayList<>();
}
