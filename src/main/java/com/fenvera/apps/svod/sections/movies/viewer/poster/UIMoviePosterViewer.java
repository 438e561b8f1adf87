/*
 * Shows a title's poster image in a full-screen dialog with a close button. The constructor
 * applies a fullscreen no-title theme and runs init, which inflates the layout and wires close to
 * cancel. setData needs m_uiImage, so it works only after construction.
 */
package com.fenvera.apps.svod.sections.movies.viewer.poster;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;

public class UIMoviePosterViewer extends Dialog
{
	protected View m_uiCloseBtn;
	protected UIRemoteImage m_uiImage;

	/**
	 * Constructors
	 */

	public UIMoviePosterViewer(Context context)
	{
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.init();
	}

	/**
	 * Methods
	 */

	public static UIMoviePosterViewer show(Context context, Title movie)
	{
		// The dialog is built and filled before show, so the image URL is already set when it
		// appears.
		final UIMoviePosterViewer dialog = new UIMoviePosterViewer(context).setData(movie);

		dialog.show();

		return dialog;
	}

	public UIMoviePosterViewer setData(Title movie)
	{
		m_uiImage.setURL(movie.getImageURL("poster"));

		return this;
	}

	protected void init()
	{
		this.setContentView(R.layout.movie_poster);

		m_uiCloseBtn = this.findViewById(R.id.close_btn);
		m_uiCloseBtn.setOnClickListener(v -> this.cancel());

		m_uiImage = this.findViewById(R.id.image);
	}
}
