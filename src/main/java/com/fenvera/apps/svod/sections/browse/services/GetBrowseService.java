/*
 * Fetches show collections and then movie titles, one request after the other, and merges both
 * results into a single BrowseData.
 */
package com.fenvera.apps.svod.sections.browse.services;

import android.util.Log;

import com.fenvera.apps.svod.sections.browse.data.BrowseData;
import com.fenvera.data.constants.ContentType;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetCollectionsParams;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.data.StringSet;

import io.reactivex.Observable;

public class GetBrowseService
{
	/**
	 * Constants
	 */
	protected static final String TAG = GetBrowseService.class.getName();

	/**
	 * Protected properties
	 */
	protected GetCollections m_collectionsService;
	protected GetTitles m_titlesService;

	/**
	 * Constructor
	 */
	public GetBrowseService(GetCollections collectionsService, GetTitles titlesService)
	{
		m_collectionsService = collectionsService;
		m_titlesService = titlesService;
	}

	/**
	 * Public methods
	 */
	public Observable<BrowseData> get()
	{
		// One BrowseData per get call is filled by the two doOnNext steps and emitted by the final
		// map.
		final BrowseData data = new BrowseData();
		Log.i(TAG, "get:getBrowse");
		// Shows are stored on data as the collections result passes through; the titles request
		// starts only after that result arrives, and each collections emission starts another
		// titles request.
		return m_collectionsService.get(new GetCollectionsParams()
				.setContentTypes(new StringSet()
						.add(ContentType.SHOW.value)))
				.doOnNext(shows -> data.shows = shows)
				.flatMap(showData -> {
					Log.i(TAG, "get:getTitles");
					return m_titlesService.get(new GetTitlesParams()
							.setContentTypes(new StringSet()
									.add(ContentType.MOVIE.value)));
				})
				.doOnNext(movies -> data.movies = movies)
				.map(movieData -> data);
	}
}
