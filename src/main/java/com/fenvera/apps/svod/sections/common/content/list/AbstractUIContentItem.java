/*
 * Base row view for a piece of content. It keeps the bound IContent and reports it to a content
 * consumer when clicked. setData stores new data and calls the drawData hook, which subclasses
 * override to render it.
 */
package com.fenvera.apps.svod.sections.common.content.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvera.apps.svod.sections.common.AbstractUIFocusableComponent;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;

public class AbstractUIContentItem extends AbstractUIFocusableComponent
{
    protected NestedConsumer<IContent> m_contentConsumer;
    protected IContent m_data;

    public AbstractUIContentItem(Context context)
    {
        super(context);
    }

    public AbstractUIContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractUIContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractUIContentItem setContentConsumer(Consumer<IContent> consumer)
    {
        // m_contentConsumer is created in init, so this relies on init having run.
        m_contentConsumer.consumer = consumer;

        return this;
    }
    
    public IContent getData()
    {
    	return m_data;
    }
    
    public void setData(IContent data) 
    {
    	// Rebinding the same object is skipped, so drawData does not run again for it.
    	if (data != m_data)
    	{
	    	m_data = data;
	    	
	    	drawData();
    	}
    }
    
    protected void init()
    {
        super.init();

        m_contentConsumer = new NestedConsumer<>();

        // The listener reads m_data at click time, so it reports whatever was bound last.
        setOnClickListener(view -> m_contentConsumer.accept(m_data));
    }
    
    protected void drawData()
    {
        // no-op
    }
}
