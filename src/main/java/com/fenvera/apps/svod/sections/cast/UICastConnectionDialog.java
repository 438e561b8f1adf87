/*
 * Full-screen modal dialog that shows which Title is being cast, with buttons to close it or end
 * the cast session. It reads the current resource once when built. While resumed, it listens for
 * resource changes, updates the view and closes itself once the resource becomes null.
 */
package com.fenvera.apps.svod.sections.cast;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.widget.UIDialog;

import javax.inject.Inject;

public class UICastConnectionDialog extends UIDialog
{
	/**
	 * Protected properties
	 */
	@Inject protected CastConnectionManager m_connectionMgr;
	@Inject protected CastMediaManager m_mediaMgr;
	protected UICastConnection m_uiConnection;

	/**
	 * Constructor
	 */
	public UICastConnectionDialog(Context context)
	{
		super(context, R.style.modal_theme);
		init();
	}

	/**
	 * Protected methods
	 */
	protected void init()
	{
		Context context = getContext();

		// Both managers must be injected before they are used below.
		Injection.inject(context, this);

		m_uiConnection = new UICastConnection(context);
		m_uiConnection.setCloseAction(this::dismiss);
		// The current resource is cast to Title, so the manager is expected to hold a Title or
		// null.
		m_uiConnection.setData((Title)m_mediaMgr.getResource());
		m_uiConnection.setDisconnectAction(() -> {
			// Ends the cast connection before closing the dialog.
			m_connectionMgr.disconnect();
			dismiss();
		});

		addContentView(m_uiConnection, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Lifecycle methods
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		// Removes the listener added in onResume, so no updates reach the dialog while it is
		// paused.
		m_mediaMgr.off(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		m_mediaMgr.on(MediaResourceChangedEvent.class, this)
				.subscribe(this::onMediaResourceChanged);
	}

	protected void onMediaResourceChanged(MediaResourceChangedEvent<Title> e)
	{
		m_uiConnection.setData(e.resource);

		// setData(null) above leaves the old poster and title in place, so the dialog closes
		// instead of showing stale content.
		if (e.resource == null)
			dismiss();
	}
}
