/*
 * Keeps playback positions for titles in a cache of MediaState keyed by content ID, kept in step
 * with a media-state service through the session token. Service reads go through performGet, which
 * merges results into the cache and keeps a cached copy only when it is strictly newer; with sync
 * false, get answers from the cache alone. update writes the cache at once and, by default, also
 * posts the position. mixin copies a cached position and save time onto Title objects.
 */
package com.fenvera.managers;

import com.fenvera.data.Title;
import com.jalsator.data.StringSet;
import com.jalsator.media.account.mediastates.data.MediaState;
import com.jalsator.media.account.mediastates.services.AddMediaStateService;
import com.jalsator.media.account.mediastates.services.GetMediaStatesService;
import com.jalsator.media.account.mediastates.services.params.AddMediaStateParams;
import com.jalsator.media.account.mediastates.services.params.GetMediaStatesParams;
import com.jalsator.media.account.session.SessionCookie;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MediaStateManager
{
    protected HashMap<String, MediaState> m_mediaStates;
    protected SessionCookie m_sessionCookie;
    protected AddMediaStateService m_addMediaStateService;
    protected GetMediaStatesService m_getMediaStateService;
    protected Comparator<MediaState> m_titleSorter;

    public MediaStateManager(SessionCookie sessionCookie, AddMediaStateService addMediaStateService, GetMediaStatesService getMediaStatesService)
    {
        m_sessionCookie = sessionCookie;
        m_addMediaStateService = addMediaStateService;
        m_getMediaStateService = getMediaStatesService;
        m_mediaStates = new HashMap<>();
        // Orders states by updatedAt descending, so the newest comes first.
        m_titleSorter = (a, b) ->
        {
            Long rhs = b.updatedAt;
            Long lhs = a.updatedAt;

            return rhs.compareTo(lhs);
        };
    }

    public Observable<ArrayList<MediaState>> get(boolean sync)
    {
        // Only a positive count truncates the local result, so -1 means no limit there; the same
        // -1 is also passed to the service when syncing.
        return get(sync, -1);
    }

    public Observable<ArrayList<MediaState>> get(boolean sync, Integer count)
    {
        Observable<ArrayList<MediaState>> observable;

        if(sync)
        {
            observable = performGet(new GetMediaStatesParams(m_sessionCookie.getToken(), count));
        }

        else
        {
            ArrayList<MediaState> states = new ArrayList<>(m_mediaStates.values());

            Collections.sort(states, m_titleSorter);

            // With five cached states, a count of 3 returns the three newest and a count of 10
            // returns all five.
            if(count > 0 && states.size() > 0)
            {
                count = Math.min(states.size(), count);
                states = new ArrayList<>(states.subList(0, count));
            }

            observable = Observable.just(states);
        }

        return observable;
    }

    public Observable<MediaState> get(String ID)
    {
        return performGet(new GetMediaStatesParams(m_sessionCookie.getToken(), new StringSet().add(ID))).map(mediaStates ->
        {
            MediaState state;

            if(mediaStates.size() > 0)
            {
                // performGet has already merged the results, so the answer is the cache entry for
                // the first result, which may be a newer local copy rather than the server's.
                state = m_mediaStates.get(mediaStates.get(0).contentId);
            }

            else
            {
                // With no result the cached state is used, or a new empty MediaState that is not
                // stored.
                state = getLocalState(ID);
            }

            return state;
        });
    }

    public Observable<MediaState> get(Title title)
    {
        return get(title.ID).map(state ->
        {
            // Runs after the merge into the cache, so the title receives the merged position and
            // save time.
            mixin(title);

            return state;
        });
    }

    public Observable<ArrayList<MediaState>> get(List<String> IDs)
    {
        return performGet(new GetMediaStatesParams(m_sessionCookie.getToken(), new StringSet(IDs)));
    }

    public Observable<ArrayList<MediaState>> get(ArrayList<Title> titles)
    {
        ArrayList<String> IDs = new ArrayList<>();

        for(Title title : titles)
        {
            IDs.add(title.ID);
        }

        return get(IDs).map(mediaStates ->
        {
            mixin(titles);

            return mediaStates;
        });
    }

    /**
     * Titles without a cached state are reset to 0 for both fields, which
     * TitleUtil.findMostRecentlySaved skips as never saved.
     */
    public void mixin(Title title)
    {
        if(m_mediaStates.containsKey(title.getID()))
        {
            MediaState state = m_mediaStates.get(title.getID());
            title.lastProgressTime = state.position;
            title.lastSaveTime = state.updatedAt;
        }

        else
        {
            title.lastProgressTime = 0;
            title.lastSaveTime = 0;
        }
    }

    public void mixin(ArrayList<Title> titles)
    {
        for(Title title : titles)
        {
            mixin(title);
        }
    }

    public void reset()
    {
        m_mediaStates.clear();
    }

    public Observable<Boolean> update(Title title)
    {
        return update(title, true);
    }

    public Observable<Boolean> update(Title title, boolean sync)
    {
        // A new MediaState from getLocalState becomes cached through the put below.
        MediaState mediaState = getLocalState(title.getID());

        mediaState.contentId = title.ID;
        mediaState.position = title.lastProgressTime;
        // The local write is stamped now before any network call, so performGet keeps it unless a
        // server copy has an equal or later updatedAt.
        mediaState.updatedAt = new Date().getTime();

        m_mediaStates.put(title.ID, mediaState);

        return sync ? m_addMediaStateService.send(new AddMediaStateParams(m_sessionCookie.getToken(), title.ID, title.lastProgressTime)) : Observable.just(true);
    }

    protected MediaState getLocalState(String ID)
    {
        return (m_mediaStates.containsKey(ID)) ? m_mediaStates.get(ID) : new MediaState();
    }

    protected Observable<ArrayList<MediaState>> performGet(GetMediaStatesParams params)
    {
        return m_getMediaStateService.send(params).map(mediaStates ->
        {
            for(MediaState state : mediaStates)
            {
                boolean add = true;

                if(m_mediaStates.containsKey(state.contentId))
                {
                    MediaState existing = m_mediaStates.get(state.contentId);

                    // Only a strictly newer cached state blocks the server copy; equal timestamps
                    // let the server's replace it.
                    if(existing.updatedAt > state.updatedAt)
                    {
                        add = false;
                    }
                }

                if(add)
                {
                    m_mediaStates.put(state.contentId, state);
                }
            }

            // The returned list holds every state the service sent, sorted newest first, including
            // ones for which the cache kept its own copy.
            Collections.sort(mediaStates, m_titleSorter);

            return new ArrayList<>(mediaStates);
        });
    }
}
