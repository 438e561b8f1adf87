/*
 * Resolves one title and, unless it is a clip, waits for the media state manager to emit for it
 * before passing the title on. The params overload prefers an already-loaded title over an id. An
 * id is fetched through the titles service, with content included by default, and the result then
 * goes through the same title step.
 */
package com.fenvera.apps.svod.sections.title.services;

import com.fenvera.apps.svod.sections.title.services.params.GetTitleParams;
import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetTitles;
import com.fenvera.services.params.GetTitlesParams;
import com.jalsator.data.StringSet;

import io.reactivex.Observable;

public class GetTitleService
{
    protected GetTitles m_titlesService;
    protected MediaStateManager m_mediaStateMgr;


    public GetTitleService(GetTitles titlesService, MediaStateManager mediaStateMgr)
    {
        m_titlesService = titlesService;
        m_mediaStateMgr = mediaStateMgr;
    }


    public Observable<Title> send(GetTitleParams params)
    {
        return params.title != null ? send(params.title) : send(params.id);
    }
    public Observable<Title> send(String id)
    {
        return send(id, true);
    }
    public Observable<Title> send(String id, boolean includeContent)
    {
        GetTitlesParams params = new GetTitlesParams()
            .setIDs(new StringSet().add(id))
            .setIncludeContent(includeContent);

        // Only the first title returned is kept and is then run through the title overload, so a
        // lookup by id also waits on media state.
        return m_titlesService.get(params)
            .map(titles -> titles.get(0))
            .flatMap(title -> send(title));
    }
    public Observable<Title> send(Title title)
    {
        boolean isClip = title.getContentType() == ContentType.CLIP;

        if(isClip) return Observable.just(title);

        // The emitted media state is discarded and mapped back to the same title, so the caller
        // gets the title only once the state lookup emits.
        return m_mediaStateMgr.get(title).map(mediaState -> title);
    }
}
