/*
 * Loads everything a show page needs as one Observable<Collection>. It fetches the show with its
 * content, splits that content into sorted episodes, sorted extras and related items, then waits
 * for the like lookup and, when there are episodes, the media-state lookup. Only then does it emit
 * the filled Collection.
 */
package com.fenvera.apps.svod.sections.collections.services;

import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.data.IContent;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.utils.ContentUtil;
import com.fenvera.data.utils.TitleUtil;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetCollectionsParams;
import com.jalsator.data.StringSet;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetCollectionService {

    // Services
    protected GetCollections m_collectionsService;
    protected GetTitles m_titlesService;

    // Managers
    protected LikesManager m_likesMgr;
    protected MediaStateManager m_mediaStateMgr;


    // Constructor
    public GetCollectionService
    (
        GetCollections collectionService,
        GetTitles titlesService,
        LikesManager likesManager,
        MediaStateManager mediaStateManager
    )
    {
        m_collectionsService = collectionService;
        m_titlesService = titlesService;
        m_likesMgr = likesManager;
        m_mediaStateMgr = mediaStateManager;
    }


    // Public Methods
    public Observable<Collection> get(String showID)
    {
        // One instance per call, filled in by the lambdas below and emitted by the last map.
        Collection data = new Collection();

        // Get the show info
        return m_collectionsService
            .get(
                new GetCollectionsParams()
                    .setIDs(new StringSet().add(showID))
                    .setIncludeContent(true)
            )

            .map(r -> r.get(0))
            .doOnNext(s -> {

                // s is the first collection of the response; an empty response fails at get(0) and
                // ends the stream with an error before this runs.
                data.show = s;

                // Without content the default empty lists stay, so the episode check below skips
                // the media-state request.
                if(s == null || s.content == null) return;

                ArrayList<IContent> content = s.content;

                // Order episodes by season & episode numbers
                data.episodes =
                    TitleUtil.sortTitlesBySeasonAndEpisode(
                        ContentUtil.filterByContentType(content, ContentType.EPISODE)
                    );

                // Order clips by season & episode numbers
                data.extras =
                    TitleUtil.sortTitlesBySeasonAndEpisode(
                        ContentUtil.filterByContentType(content, ContentType.CLIP)
                    );

                // Collect related collections, movies and shows
                data.relateds.addAll(
                    ContentUtil.filterByContentType(content, ContentType.COLLECTION)
                );
                data.relateds.addAll(
                    ContentUtil.filterByContentType(content, ContentType.MOVIE)
                );
                // Appended after collections and movies, so relateds keep that grouping order.
                data.relateds.addAll(
                    ContentUtil.filterByContentType(content, ContentType.SHOW)
                );
            })

            // Get user like status
            .flatMap(s -> m_likesMgr.isLiked(s, true))

            // Get the episode's media state
            .flatMap(s -> {
                // Neither lookup's emitted value is used; the chain only waits for each to produce
                // one.
                if(data.episodes.size() > 0) return m_mediaStateMgr.get(data.episodes);

                // Emits one empty list so the chain still reaches the final map; an empty
                // Observable would complete without emitting the Collection.
                return Observable.just(new ArrayList());
            })

            .map(s -> data);
    }
}
