/*
 * Wraps a Bundle holding a movie ID and an optional parcel-wrapped Title. The setters return the
 * same object so calls chain, and toBundle hands out a copy for fragment arguments or saved state.
 */
package com.fenvera.apps.svod.sections.movies;

import android.os.Bundle;

import com.fenvera.data.Title;

import org.parceler.Parcels;

public class MovieParams
{
    public static final String MOVIE_ID             = "movie_id";
    public static final String MOVIE_DATA           = "movie_data";


    /**
     * constructor
     */
    public MovieParams() { m_data = new Bundle(); }
    /**
     * Keeps the given bundle itself, so the setters write into the caller's bundle.
     */
    public MovieParams(Bundle data) { m_data = data; }

    public String getMovieID() {
        return m_data.getString(MOVIE_ID);
    }

    public MovieParams setMovieID(String movieID) {
        m_data.putString(MOVIE_ID, movieID);
        return this;
    }

    public boolean hasTitleData() {
        // True whenever the key exists, even if its value is null.
        return m_data.containsKey(MOVIE_DATA);
    }

    public Title getTitleData() {
        return Parcels.unwrap(m_data.getParcelable(MOVIE_DATA));
    }

    public MovieParams setTitleData(Title title) {
        m_data.putParcelable(MOVIE_DATA, Parcels.wrap(title));
        return this;
    }

    public Bundle toBundle() {
        // A shallow copy, so later setters do not change bundles already handed out.
        return new Bundle(m_data);
    }

    protected Bundle m_data;



}
