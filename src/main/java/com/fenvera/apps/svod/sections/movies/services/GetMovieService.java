/*
 * Loads one movie by id. It fetches the title with its content, splits that content into extras
 * and relateds, then waits on a likes lookup and a media-state lookup before emitting the filled
 * Movie. A single Movie object is created per send() call and shared by every stage of the chain.
 */
package com.fenvera.apps.svod.sections.movies.services;

import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.fenvera.data.IContent;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.utils.ContentUtil;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.data.StringSet;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetMovieService
{
  // region Properties
  protected GetTitles m_titlesService;
  protected LikesManager m_likesMgr;
  protected MediaStateManager m_mediaStateMgr;
  // endregion

  // region Constructors
  public GetMovieService(GetTitles titlesService, LikesManager likesMgr, MediaStateManager mediaStateMgr)
  {
    m_titlesService = titlesService;
    m_likesMgr = likesMgr;
    m_mediaStateMgr = mediaStateMgr;
  }
  // endregion

  // region Public Methods
  public Observable<Movie> send(String id)
  {
    // Each stage writes to or returns this object, which is how the later map emits the data
    // filled in by doOnNext.
    Movie data = new Movie();
    return m_titlesService.get(new GetTitlesParams()
      .setIDs(new StringSet().add(id))
      .setIncludeContent(true))
      .doOnNext(titles -> {
        // Only the first returned title is used, even though the request is built from a set of
        // ids.
        data.title = titles.get(0);
        // With no title or no content, extras and relateds keep the empty lists the Movie starts
        // with, and the chain still continues.
        if ((data.title == null) || (data.title.content == null))
          return;

        ArrayList<IContent> content = data.title.content;
        data.extras = ContentUtil.filterByContentType(content, ContentType.CLIP);
        // Related items are appended in a fixed order: collections, then movies, then shows.
        data.relateds.addAll(ContentUtil.filterByContentType(content, ContentType.COLLECTION));
        data.relateds.addAll(ContentUtil.filterByContentType(content, ContentType.MOVIE));
        data.relateds.addAll(ContentUtil.filterByContentType(content, ContentType.SHOW));
      })
      .flatMap(titles -> m_likesMgr.isLiked(data.title, true))
      .flatMap(liked -> m_mediaStateMgr.get(data.title))
      .map(item -> data);
  }
  // endregion
}
