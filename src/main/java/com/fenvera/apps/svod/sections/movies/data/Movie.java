/*
 * Holds one movie page's data: the main title, its clip extras, and related collections, movies
 * and shows.
 */
package com.fenvera.apps.svod.sections.movies.data;

import com.fenvera.data.IContent;
import com.fenvera.data.Title;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Movie
{
  public Title title;
  public ArrayList<Title> extras = new ArrayList<>();
  public ArrayList<IContent> relateds = new ArrayList<>();
}
