/*
 * Loads the user's liked items as full likable objects. It waits for the likes list and sorts each
 * like's id into a collection set or a title set by its type, then requests only the kinds that
 * have ids. When both kinds are present, the collection request runs first and the title request
 * is chained inside it, so the result is one list holding collections then titles. Beyond the
 * three dependencies given to the constructor, the class holds no state.
 */
package com.fenvera.apps.svod.sections.favorites.services;

import com.fenvera.data.ILikable;
import com.fenvera.data.constants.DataType;
import com.fenvera.managers.LikesManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetCollectionsParams;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.data.StringSet;
import com.jalsator.media.account.likes.data.LikeState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Locale;

public class GetFavoritesService
{
    protected GetCollections m_getCollections;
    protected GetTitles m_getTitles;
    protected LikesManager m_likesMgr;

    public GetFavoritesService(LikesManager likesMgr, GetCollections getCollections, GetTitles getTitles)
    {
        m_getCollections = getCollections;
        m_getTitles = getTitles;
        m_likesMgr = likesMgr;
    }

    public Observable<ArrayList<ILikable>> get()
    {
        return m_likesMgr.getLikes().flatMap( items -> {
            StringSet collectionIDs = new StringSet();
            StringSet titleIDs = new StringSet();

            for(LikeState item : items)
            {
                try
                {
                    // Upper-casing with Locale.ROOT keeps the enum match independent of the device
                    // locale. A type with no matching DataType name makes valueOf throw, and the
                    // catch skips that like; other DataType values fall through the switch and are
                    // dropped as well.
                    switch(DataType.valueOf(item.type.toUpperCase(Locale.ROOT)))
                    {
                        case COLLECTION:
                            collectionIDs.add(item.id);
                            break;
                        case TITLE:
                            titleIDs.add(item.id);
                            break;
                    }
                }
                catch(Throwable err) {/* Ignore */}
            }

            // With 2 collection ids and 0 title ids, only the collections request is made. With no
            // ids at all, an empty list is emitted without any request.
            if(collectionIDs.size() > 0 && titleIDs.size() == 0)
                return m_getCollections.get(new GetCollectionsParams().setIDs(collectionIDs)).map(ArrayList::new);

            else if(collectionIDs.size() == 0 && titleIDs.size() > 0)
                return m_getTitles.get(new GetTitlesParams().setIDs(titleIDs)).map(ArrayList::new);

            else if(collectionIDs.size() == 0 && titleIDs.size() == 0)
                return Observable.just(new ArrayList<>());

            else
                return m_getCollections.get(new GetCollectionsParams().setIDs(collectionIDs)).flatMap( collections ->
                        m_getTitles.get(new GetTitlesParams().setIDs(titleIDs)).map( titles -> {
                            // Collections come first, so 2 collections and 3 titles give 5 items,
                            // with the collections at indexes 0 and 1.
                            ArrayList<ILikable> list = new ArrayList<>();

                            list.addAll(collections);
                            list.addAll(titles);

                            return list;
                        })
                );
        });
    }
}
