/*
 * Loads saved media states, fetches their titles by content id, mixes the states back into those
 * titles and sorts them by last save time.
 */
package com.fenvera.apps.svod.sections.history.services;

import com.fenvera.data.Title;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.media.account.mediastates.utils.MediaStateUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The titles the user has watched, with their media state mixed in, newest first.
 */
public class GetHistoryService {

    protected MediaStateManager m_mediaStateMgr;
    protected GetTitles m_titlesService;

    public GetHistoryService(MediaStateManager mediaStateMgr, GetTitles titlesService) {
        m_mediaStateMgr = mediaStateMgr;
        m_titlesService = titlesService;
    }

    public Observable<ArrayList<Title>> execute() {
        // The no-argument form passes a count of -1 to the media state manager.
        return execute(-1);
    }

    public Observable<ArrayList<Title>> execute(int count) {
        return m_mediaStateMgr
                .get(true, count)
                .flatMap((mediastates) -> {
                    // With no states, the titles request is skipped; the empty list still passes
                    // through mixin and sort.
                    if (mediastates.size() > 0) {
                        return m_titlesService
                                .get(new GetTitlesParams()
                                    .setIDs(MediaStateUtil.getContentIDs(mediastates)));
                    } else {
                        return Observable.just(new ArrayList<Title>());
                    }
                })
                .map((titles) -> {
                    m_mediaStateMgr.mixin(titles);
                    // Descending by lastSaveTime: saves at 100 and 200 come out with 200 first;
                    // Long.compare avoids subtraction overflow.
                    Collections.sort(titles, (a, b) -> Long.compare(b.lastSaveTime, a.lastSaveTime));
                    return titles;
                });
    }

}
