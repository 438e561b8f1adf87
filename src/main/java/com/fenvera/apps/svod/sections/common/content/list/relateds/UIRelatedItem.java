/*
 * A related-content row that shows only a poster image. init inflates the row layout and finds the
 * image view. drawData picks the poster URL from the stored data according to its concrete type,
 * either a Title or a Collection from the data package.
 */
package com.fenvera.apps.svod.sections.common.content.list.relateds;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Collection;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;

public class UIRelatedItem extends AbstractUIContentItem
{
    protected UIRemoteImage m_uiImage;

    /* CONSTRUCTOR */

    public UIRelatedItem(Context context) { super(context); }
    public UIRelatedItem(Context context, AttributeSet attributes) { super(context, attributes); }
    public UIRelatedItem(Context context, AttributeSet attributes, int defaultStyle) { super(context, attributes, defaultStyle); }

    /* PROTECTED */

    @Override
    protected void drawData()
    {
        // Data of any other type, or null, sets no URL at all.
        if(m_data instanceof Title)
            m_uiImage.setURL(((Title)m_data).getImageURL("poster"));

        else if(m_data instanceof Collection)
            m_uiImage.setURL(((Collection)m_data).getImageURL("poster"));
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.common_related_item);

        m_uiImage = findViewById(R.id.image);
    }
}
