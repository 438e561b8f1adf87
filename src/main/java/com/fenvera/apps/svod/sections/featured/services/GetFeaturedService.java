/*
 * Assembles the featured screen's data through one RxJava chain: promos first, then featured
 * collections with their content, then the last viewed title via refresh. A single FeaturedData
 * object is filled in by side effects at each step and is the value emitted at the end. refresh
 * can also be called alone on existing data to update only the last viewed title.
 */
package com.fenvera.apps.svod.sections.featured.services;

import android.util.Log;

import com.fenvera.apps.svod.sections.featured.data.FeaturedData;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.utils.CollectionUtil;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetFeatured;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetCollectionsParams;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.data.StringSet;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetFeaturedService {

    protected static final String TAG = GetFeaturedService.class.getName();
    protected GetCollections m_collectionsService;
    protected GetFeatured m_featuredService;
    protected MediaStateManager m_mediaStateMgr;
    protected GetTitles m_titlesService;

    public GetFeaturedService(GetCollections collectionsService, GetFeatured featuredService, GetTitles titlesService, MediaStateManager mediaStateMgr) {
        m_collectionsService = collectionsService;
        m_featuredService = featuredService;
        m_mediaStateMgr = mediaStateMgr;
        m_titlesService = titlesService;
    }

    public Observable<FeaturedData> get() {

        // Created when get is called, not on subscription, so subscribing to the returned
        // Observable twice fills and emits the same object.
        FeaturedData data = new FeaturedData();

        Log.i(TAG, "get:getFeatured");
        return m_featuredService
                .get()
                .doOnNext( (promos) -> data.promos = promos)
                .flatMap( (promos) -> {

                    Log.i(TAG, "get:getCollections");
                    return m_collectionsService
                            .get(new GetCollectionsParams()
                                .setContentTypes(new StringSet().add(ContentType.COLLECTION.value))
                                .setIncludeContent(true)
                                .setFeatured(true)
                            );
                })
                .doOnNext((playlists) -> data.playlists = CollectionUtil.purgeCollectionsWithNoContent(playlists))
                .flatMap((collections) -> refresh(data));
    }

    public Observable<FeaturedData> refresh(FeaturedData data) {

        Log.i(TAG, "refresh:getMediaStates");
        // Only the first media state in the returned list is used to look up a title.
        return m_mediaStateMgr
                .get(true, 1)
                .flatMap((mediastates) -> {
                   if (mediastates.size() > 0) {
                       Log.i(TAG, "refresh:getTitles");
                       return m_titlesService
                               .get(new GetTitlesParams()
                                    .setIDs(new StringSet().add(mediastates.get(0).contentId)));
                   } else {
                       // An empty list keeps the chain emitting, so data is still returned when
                       // there are no media states.
                       return Observable.just(new ArrayList<com.fenvera.data.Title>());
                   }
                })
                .doOnNext((titles) -> {
                    Log.i(TAG, "refresh:mixinmedia");
                    // With no titles, lastViewed keeps whatever value data already had rather than
                    // being cleared.
                    if (titles.size() > 0) {
                        data.lastViewed = titles.get(0);
                        // The fetched title is passed to the media state manager's mixin before
                        // data is emitted.
                        m_mediaStateMgr.mixin(data.lastViewed);
                    }
                })
                .map( (titles) -> data);
    }

}
