/*
 * Supplies the shared title list adapter with its row view: each call to getTitleView builds a
 * fresh UIExtraItem from the adapter's context.
 */
package com.fenvera.apps.svod.sections.common.content.list.extras;

import android.content.Context;

import com.fenvera.apps.svod.sections.common.content.list.AbstractTitleListAdapter;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;

public class ExtrasAdapter extends AbstractTitleListAdapter
{
    public ExtrasAdapter(Context context)
    {
        super(context);
    }

	@Override
	protected AbstractUIContentItem getTitleView() { return new UIExtraItem(m_context); }
}
