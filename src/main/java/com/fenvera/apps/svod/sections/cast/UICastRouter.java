/*
 * Hosts the cast route button and makes it open this app's UICastConnectionDialog in place of the
 * default controller dialog. init inflates the layout and installs a dialog factory on the button.
 * Only the controller dialog is overridden; the route chooser stays as it is. CastButtonFactory
 * then wires the button to the Cast framework.
 */
package com.fenvera.apps.svod.sections.cast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIComponent;
import com.google.android.gms.cast.framework.CastButtonFactory;

public class UICastRouter extends UIComponent
{

	protected MediaRouteButton m_uiMediaRouteBtn;

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.cast_router);

		m_uiMediaRouteBtn = findViewById(R.id.mediaroute_btn);
		m_uiMediaRouteBtn.setDialogFactory(new CustomMediaRouteDialogFactory());

		// Any failure while setting up Cast is swallowed. The button then stays in the layout
		// without being wired to the Cast framework.
		try
		{
			CastButtonFactory.setUpMediaRouteButton(getContext(), m_uiMediaRouteBtn);
		}

		catch (Throwable ignored)
		{

		}
	}

	public UICastRouter(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public UICastRouter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UICastRouter(Context context)
	{
		super(context);
	}

	/**
	 * Overrides only the controller dialog; the chooser dialog keeps the library default.
	 */
	protected static class CustomMediaRouteDialogFactory extends MediaRouteDialogFactory
	{

		@Override
		public MediaRouteControllerDialogFragment onCreateControllerDialogFragment()
		{
			return new CustomMediaRouteControllerDialogFragment();
		}

	}

	/**
	 * Kept public and static because the Android framework recreates fragments through a public
	 * no-argument constructor.
	 */
	public static class CustomMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment
	{

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			return new UICastConnectionDialog(getContext());
		}

	}

}
