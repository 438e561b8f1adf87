/*
 * Recycler adapter for related content. It creates one UIRelatedItem per view holder and, on bind,
 * hands that row the content stored at the holder's position. One NestedConsumer is built in the
 * constructor and shared by every row, so a consumer set later through setContentConsumer reaches
 * rows created before and after that call without rebinding them.
 */
package com.fenvera.apps.svod.sections.common.content.list.relateds;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

public class RelatedsAdapter extends ArrayListRecycleViewAdapter<IContent>
{
    protected NestedConsumer<IContent> m_contentConsumer;

    /* CONSTRUCTOR */

    public RelatedsAdapter(Context context)
    {
        super(context);

	    // Created here so the wrapper is non-null before any view holder can be built;
	    // setContentConsumer only swaps its inner consumer.
	    m_contentConsumer = new NestedConsumer<>();
    }

    /* PUBLIC */

	public void setContentConsumer(Consumer<IContent> consumer) { m_contentConsumer.consumer = consumer; }

	/* OVERRIDDEN */

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        IContent data;

        // The position must lie within m_items.
        data = m_items.get(position);
        ((UIRelatedItem) holder.itemView).setData(data);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        UIRelatedItem item;

        item = new UIRelatedItem(m_context);
	    // Every row gets the same wrapper instance rather than the current consumer, which keeps
	    // later consumer changes visible to it.
	    item.setContentConsumer(m_contentConsumer);

        return new SimpleViewHolder(item);
    }
}
