/*
 * Shows the poster image of one content item in a playlist row. drawData reads the item from
 * m_data and picks the image URL by its type.
 */
package com.fenvera.apps.svod.sections.featured.playlists;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.Collection;
import com.fenvera.data.Title;
import com.jalsator.widget.UIRemoteImage;

public class UIPlaylistItem extends AbstractUIContentItem
{
  protected UIRemoteImage m_uiImage;

  public UIPlaylistItem(Context context)
  {
    super(context);
  }

  public UIPlaylistItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIPlaylistItem(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void drawData()
  {
    // Title and Collection are tested separately because each provides its own getImageURL; any
    // other type leaves the image as it was.
    if(m_data instanceof Title)
    {
      Title title = (Title) m_data;

      m_uiImage.setURL(title.getImageURL("poster"));
    }
    else if(m_data instanceof Collection)
    {
      Collection collection = (Collection) m_data;

      m_uiImage.setURL(collection.getImageURL("poster"));
    }
  }

  @Override
  protected void init()
  {
    super.init();

    setContentView(R.layout.featured_playlist_item);

    m_uiImage = findViewById(R.id.image);
  }
}
