/*
 * Routes to one info page: FAQ, privacy or terms. The page comes from InfoParams read out of the
 * bundle. On phones each page has its own controller, pushed on top of the stack. On other screens
 * one InfoController shows the page and is switched in place when it is already open.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.os.Bundle;
import android.view.View;

import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.info.InfoController;
import com.fenvera.apps.svod.sections.info.InfoParams;
import com.fenvera.apps.svod.sections.info.sections.FAQController;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController;
import com.fenvera.apps.svod.sections.info.sections.TermsController;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;

public class InfoSectionRouteHandler extends AbstractRouteHandler
{
    public InfoSectionRouteHandler(View rootView)
    {
        super(rootView);
    }

    @Override
    public void run(Bundle data)
    {
        InfoParams params = new InfoParams(data);

        // The screen type decides the layout: phones stack a separate page, and other screens use
        // one InfoController that shows the chosen page.
        if (ScreenUtil.getScreenType(m_uiMenu.getContext()) == ScreenType.PHONE)
        {
            // The switch has no default, so any other value adds nothing on phones. The drawer,
            // menu and tracking steps below still run.
            switch (params.getInfoSection())
            {
                case FAQ:
                    // These are plain pushes, not openContentSection, so the info list below stays
                    // in the stack. The check stops the same page from being pushed twice in a
                    // row.
                    if (!isContentSectionOpen(FAQController.class))
                        m_contentNavigator.add(FAQController.newInstance()).next();

                    break;

                case PRIVACY:
                    if (!isContentSectionOpen(PrivacyController.class))
                        m_contentNavigator.add(PrivacyController.newInstance()).next();

                    break;

                case TERMS:
                    if (!isContentSectionOpen(TermsController.class))
                        m_contentNavigator.add(TermsController.newInstance()).next();

                    break;
            }
        }
        else
        {
            // If an InfoController is on top, it is told the new page instead of being rebuilt.
            // Otherwise a new one is opened with the params.
            if (isContentSectionOpen(InfoController.class))
                ((InfoController)getContentSection()).setSection(params.getInfoSection());
            else
                openContentSection(InfoController.newInstance(params));
        }

        m_uiInterfaceManager.closeDrawer();
        m_uiMenu.setSection(Section.INFO);

        // The page view uses the chosen page's own route, while the menu still marks INFO.
        m_trackingMgr.track(new PageViewedTrack(params.getInfoSection().route));
    }
}
