/*
 * Renders one action entry as an icon, a title and a focus rectangle inflated from a layout, with
 * the icon and title optionally preset from XML attributes. init inflates the layout and looks up
 * the three child views. setStyles and the setters then write into those views, so they rely on
 * init having run first. setFocused shows or hides the focus rectangle and is the part that
 * IFocusable callers drive.
 */
package com.fenvera.apps.svod.sections.common.content.actions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.interfaces.IFocusable;
import com.jalsator.widget.UIComponent;

public class UIActionButton extends UIComponent implements IFocusable
{	
	// Properties
	protected boolean m_focused;
	
	// Views
	protected View m_uiFocusRect;
	protected ImageView m_uiIcon;
	protected TextView m_uiTitleTxt;
	
	public UIActionButton(Context context) 
	{ 
		super(context, null, 0);
	}
    
	public UIActionButton(Context context, AttributeSet attrs) 
	{ 
		super(context, attrs, 0);
	}
    
	public UIActionButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
    
    /**
	 * IFocusable
	 */
	public void setFocused(boolean focused)
	{
		// The change check means that a first setFocused(false) on a new button leaves the
		// rectangle with whatever visibility the layout gave it.
		if (focused != m_focused)
		{
			m_focused = focused;

            m_uiFocusRect.setVisibility(focused ? VISIBLE : INVISIBLE);
		}
	}

    public void setIcon(int resourceId)
    {
        m_uiIcon.setImageResource(resourceId);
    }

    public void setText(int resourceId)
    {
        m_uiTitleTxt.setText(resourceId);
    }

    public void setText(String str)
    {
        m_uiTitleTxt.setText(str);
    }

//  Initialization
    protected void init()
    {
    	super.init();
    	
    	setContentView(R.layout.common_content_action);

        m_uiFocusRect = findViewById(R.id.focus_rect);
    	m_uiIcon = findViewById(R.id.icon);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
    
    protected void setStyles(Context context, AttributeSet attrs, int defStyle)
    {
    	super.setStyles(context, attrs, defStyle);
    	
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIActionButton, defStyle, 0);

        // A value of -1 marks an absent text attribute, so the title keeps the layout's text
        // unless a resource is given.
        int textResId = a.getResourceId(0, -1);
    	Drawable iconDrawable = a.getDrawable(1);

        if (iconDrawable != null) m_uiIcon.setImageDrawable(iconDrawable);
        if (textResId != -1) m_uiTitleTxt.setText(textResId);

        a.recycle();
    }
}
