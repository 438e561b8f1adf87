/*
 * Shows one Collection as a titled list. init inflates the layout and attaches a PlaylistAdapter
 * to the list. setData passes the collection's content to that adapter and its title to the text
 * view. init must have run before setData or setContentConsumer, since both use the adapter and
 * views it creates.
 */
package com.fenvera.apps.svod.sections.featured.playlists;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.data.Collection;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIPlaylist extends UIComponent
{
  protected PlaylistAdapter m_adapter;
  protected Collection m_data;
  protected UIList m_uiList;
  protected TextView m_uiTitleTxt;

  public UIPlaylist(Context context)
  {
    super(context);
  }

  public UIPlaylist(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIPlaylist(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setContentConsumer(Consumer<IContent> contentConsumer)
  {
    m_adapter.setContentConsumer(contentConsumer);
  }

  public void setData(Collection data)
  {
    m_data = data;
    m_adapter.setData(m_data.content);

    m_uiTitleTxt.setText(m_data.title);
  }

  @Override
  protected void init()
  {
    super.init();

    setContentView(R.layout.featured_playlist);

    m_adapter = new PlaylistAdapter(getContext());

    m_uiList = findViewById(R.id.list);
    m_uiList.setAdapter(m_adapter);

    m_uiTitleTxt = findViewById(R.id.title_txt);

    // Left and right focus links point at the component itself, so sideways focus moves do not
    // leave it.
    setNextFocusLeftId(getId());
    setNextFocusRightId(getId());
  }
}
