/*
 * Runs the favorites screen: it loads the liked titles and collections, shows them in a grid,
 * opens content when an item is clicked and removes items the user trashes. One status view and
 * the favorites list take turns in the content container. loadData always swaps the list out for a
 * loading status, and then setItems or the error path decides what is shown. Data reloads on every
 * resume, and a failed load offers a retry that runs loadData again. Back presses are handed to
 * the list.
 */
package com.fenvera.apps.svod.sections.favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.favorites.services.GetFavoritesService;
import com.fenvera.data.IContent;
import com.fenvera.data.ILikable;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.interfaces.IBackable;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UILinearLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavoritesController extends BaseFragment implements IBackable {

    @Inject
    protected GetFavoritesService   m_service;
    @Inject
    protected ContentRouter         m_router;
    @Inject
    protected MediaStateManager     m_titleStateMgr;
    @Inject
    protected LikesManager          m_likesMgr;

    /**
     * Retry callback for the error status; it is created once in onCreate, so each error display
     * reuses the same action.
     */
    protected Action                m_errorAction;

    protected UILinearLayout        m_uiView;
    protected UIFavorites           m_uiList;
    protected UIComponent           m_uiContainer;
    protected UIStatus              m_uiStatus;

    public static FavoritesController newInstance()
    {
        return new FavoritesController();
    }

    @Override
    public boolean back() {
        // Returns the list's reset result, which tells the host whether back was handled here.
        return m_uiList.reset();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Injection must run before any injected field is used; loadData in onResume depends on
        // m_service.
        Injection.inject( getActivity(), this );

        m_errorAction = () -> loadData();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Views are built only on the first call and reused whenever the fragment's view is
        // recreated.
        if ( m_uiView == null )
        {
            Context context = getContext();

            m_uiView = ( UILinearLayout ) inflater.inflate( R.layout.favorites, null, false );
            m_uiList = new UIFavorites( context );
            m_uiList.setContentConsumer( this::onContentClicked );
            m_uiList.setLikableConsumer( this::removeItem );

            m_uiStatus    = new UIStatus( context );

            m_uiContainer = m_uiView.findViewById( R.id.content );
            m_uiContainer.addView( m_uiStatus );
        }

        return m_uiView.remove();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadData();
    }


    protected void setItems( ArrayList<ILikable> items )
    {
        // For an empty result, the loading status that loadData added stays in place and just
        // switches to the empty message.
        if ( items.size() == 0 )
            m_uiStatus.showMessage( R.string.favorites_empty );
        else
        {
            m_uiStatus.remove();
            m_uiContainer.addView( m_uiList );
            m_uiList.setData( items );
        }
    }

    protected void loadData()
    {
        m_uiList.remove();
        m_uiContainer.addView( m_uiStatus.showLoading() );
        m_service.get()
                .subscribe( this::setItems, e ->  m_uiStatus.showError( R.string.favorites_error, m_errorAction ) );

    }

    protected void removeItem( ILikable likableItem )
    {
        // The dislike result is ignored and its errors are only printed; the item leaves the list
        // at once, whatever the outcome.
        m_likesMgr.dislike( likableItem )
                .subscribe( isSuccessful -> {}, Throwable::printStackTrace);

        m_uiList.remove( likableItem );

        // After the last item goes, the list is detached and the status view, which setItems had
        // removed, is added back with the empty message.
        if ( ! m_uiList.hasItems() ) {
            m_uiList.remove();
            m_uiContainer.addView( m_uiStatus );
            m_uiStatus.showMessage( R.string.favorites_empty );
        }
    }

    protected void onContentClicked( IContent content )
    {
        m_router.routeContent( content );
    }
}
