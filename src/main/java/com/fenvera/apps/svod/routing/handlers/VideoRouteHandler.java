/*
 * Routes to video playback. A video already on top is removed first. Then, if casting is possible,
 * the title is sent to the cast device, but only when that device is not already holding it.
 * Otherwise the app goes fullscreen and pushes a VideoController.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.sections.video.VideoController;
import com.fenvera.apps.svod.sections.video.VideoParams;
import com.fenvera.data.Title;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.players.loaders.MediaRequest;
import com.jalsator.utils.StringUtil;

import javax.inject.Inject;

public class VideoRouteHandler extends AbstractRouteHandler
{
    /**
     * Filled by Injection.inject in the constructor, so it is set before run is called.
     */
    @Inject protected CastMediaManager  m_castMgr;

    public VideoRouteHandler(View rootView)
    {
        super(rootView);
        Injection.inject(rootView.getContext(), this);
    }

    public void run(Bundle data)
    {
        VideoParams params = new VideoParams(data);

        // Removing the open video first means a new video replaces the one playing instead of
        // stacking on it. Fullscreen is turned off here and turned back on only in the local
        // playback branch.
        if (isContentSectionOpen(VideoController.class))
        {
            m_contentNavigator.remove();
            m_uiInterfaceManager.setFullscreen(false);
        }

        if (m_castMgr.canCast())
        {
            String titleID = params.getTitleID();
            // Playback resumes from the title's last progress when title data is present, and
            // starts at 0 when it is not.
            int progressInSeconds = params.hasTitleData() ? params.getTitleData().lastProgressTime : 0;

            // The current cast resource is read as a Title. A null resource gives a null ID, which
            // differs from any non-null title ID, so the title is loaded.
            if (!StringUtil.equalsIgnoreCase(titleID, m_castMgr.getResource() == null ? null : ((Title) m_castMgr.getResource()).ID))
            {
                // When the IDs match, nothing is sent, so routing again to the title already being
                // cast does not restart it. Casting leaves the stack and fullscreen unchanged.
                m_castMgr.load(new MediaRequest<>(params.getTitleID(), progressInSeconds));
            }
        }
        else
        {
            m_uiInterfaceManager.setFullscreen(true);
            m_contentNavigator.add(VideoController.newInstance(params)).next();
        }
    }
}
