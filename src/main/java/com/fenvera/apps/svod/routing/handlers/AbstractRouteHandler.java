/*
 * Base for the app's route handlers. The constructor takes the root view and reads the content
 * fragment stack and the menu from it. Each subclass's run(Bundle) then uses the helpers here to
 * push a section or swap one in. Both push helpers first put a FeaturedController at index 0 if
 * the stack is empty, so index 0 acts as a root that the other sections sit above.
 */
package com.fenvera.apps.svod.routing.handlers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.app.UIInterface;
import com.fenvera.apps.svod.menu.UIMenu;
import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.widget.UIFragmentStack;

public abstract class AbstractRouteHandler
        extends com.jalsator.routing.AbstractRouteHandler
{
    /**
     * Taken from the root view's context; kept for subclasses.
     */
    protected Context               m_context;
    protected UIInterface           m_uiInterfaceManager;
    /**
     * Fragment stack held by the R.id.content view; its last index is the section on screen.
     */
    protected UIFragmentStack       m_contentNavigator;
    /**
     * Stays null until setTrackingManager is called.
     */
    protected TrackingManager       m_trackingMgr;
    protected UIMenu                m_uiMenu;

    public AbstractRouteHandler(View rootView)
    {
        m_contentNavigator = rootView.findViewById(R.id.content);
        m_context = rootView.getContext();
        // The root view must implement UIInterface, or this cast throws ClassCastException.
        m_uiInterfaceManager = (UIInterface) rootView;
        m_uiMenu = rootView.findViewById(R.id.menu);
    }

    /**
     * Several subclasses call m_trackingMgr.track in run, so this must be called before they
     * route. It returns this so it can be chained after the constructor.
     */
    public AbstractRouteHandler setTrackingManager(TrackingManager trackingMgr)
    {
        m_trackingMgr = trackingMgr;
        return this;
    }

    /**
     * Returns the last entry in the stack, cast to whatever type the caller expects. It assumes
     * the stack is not empty, and a wrong expected type fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T getContentSection()
    {
        return (T)m_contentNavigator.get(m_contentNavigator.length() - 1);
    }

    /**
     * Pushes content on top of what is already there and moves to it with next(). Earlier sections
     * stay below it, for example featured root, then show, then movie.
     */
    protected void addContent(Fragment content)
    {
        if (m_contentNavigator.length() == 0)
        {
            m_contentNavigator.add(FeaturedController.newInstance());
        }
        m_contentNavigator.add(content).next();
    }

    /**
     * The check needs length greater than 1, so the featured root alone never counts as an open
     * section, even when asked about FeaturedController.
     */
    protected boolean isContentSectionOpen(Class<?> clazz)
    {
        return m_contentNavigator.length() > 1 && clazz.isInstance(getContentSection());
    }

    /**
     * Calls remove(1) on the stack, then pushes the section and moves to it. Unlike addContent, it
     * does not keep the entry at index 1.
     */
    protected void openContentSection(Fragment section)
    {
        if (m_contentNavigator.length() == 0)
        {
            m_contentNavigator.add(FeaturedController.newInstance());
        }
        m_contentNavigator.remove(1).add(section).next();
    }
}
