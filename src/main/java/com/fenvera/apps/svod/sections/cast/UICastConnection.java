/*
 * View that shows the poster and upper-cased title of a Title, with close and disconnect buttons
 * whose click actions the caller supplies.
 */
package com.fenvera.apps.svod.sections.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICastConnection extends UIComponent
{
	/**
	 * Protected properties
	 */
	protected Title m_data;
	protected View m_uiCloseBtn;
	protected View m_uiDisconnectBtn;
	protected UIRemoteImage m_uiImage;
	protected TextView m_uiTitleTxt;

	/**
	 * Constructor
	 */
	public UICastConnection(Context context)
	{
		super(context);
	}

	public UICastConnection(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UICastConnection(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Public methods
	 */
	public void setCloseAction(Action action)
	{
		// Relies on init having assigned the button; the Action runs on every click and replaces
		// any earlier listener.
		m_uiCloseBtn.setOnClickListener((e) -> action.perform());
	}

	public void setData(Title data)
	{
		// Passing the same reference again does nothing; passing null clears m_data but leaves the
		// last image and title on screen.
		if (data != m_data)
		{
			m_data = data;

			if (data != null)
			{
				m_uiImage.setURL(data.getImageURL("poster"));
				// Expects data.title to be non-null.
				m_uiTitleTxt.setText(data.title.toUpperCase());
			}
		}
	}

	public void setDisconnectAction(Action action)
	{
		m_uiDisconnectBtn.setOnClickListener((e) -> action.perform());
	}

	/**
	 * Protected methods
	 */
	@Override
	protected void init()
	{
		super.init();
		// The layout is inflated before the lookups below; all three public setters depend on
		// these views.
		setContentView(R.layout.cast_connection);

		m_uiCloseBtn = findViewById(R.id.close_btn);
		m_uiDisconnectBtn = findViewById(R.id.disconnect_btn);
		m_uiImage = findViewById(R.id.image);
		m_uiTitleTxt = findViewById(R.id.title_txt);
	}
}
