/*
 * Holds a last-viewed Title plus lists of Collection playlists and Promos; @Parcel lets it be
 * wrapped for Parcels.
 */
package com.fenvera.apps.svod.sections.featured.data;

import com.fenvera.data.Collection;
import com.fenvera.data.Promo;
import com.fenvera.data.Title;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class FeaturedData
{
  public Title lastViewed;
  public ArrayList<Collection> playlists = new ArrayList<>();
  public ArrayList<Promo> promos = new ArrayList<>();
}
