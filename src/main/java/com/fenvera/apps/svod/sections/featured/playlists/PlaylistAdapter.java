/*
 * Binds IContent items to UIPlaylistItem views and keeps focus inside the row. lastFocusedIndex
 * holds the item that last had focus, and UIPlaylistRenderer keeps it current. requestFocus
 * rebinds that item so that onBindViewHolder can give it focus. Every created item receives the
 * same NestedConsumer, whose consumer field setContentConsumer replaces.
 */
package com.fenvera.apps.svod.sections.featured.playlists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;

public class PlaylistAdapter extends ArrayListRecycleViewAdapter<IContent>
{
  public int lastFocusedIndex;
  protected NestedConsumer<IContent> m_contentConsumer;
  /**
   * Position that should take focus on its next bind, or -1 for none.
   */
  protected int m_invalidFocus;

  public PlaylistAdapter(Context context)
  {
    super(context);

    m_contentConsumer = new NestedConsumer<>();
    m_invalidFocus = -1;
  }

  public void setContentConsumer(Consumer<IContent> contentConsumer)
  {
    m_contentConsumer.consumer = contentConsumer;
  }

  public void requestFocus()
  {
    m_invalidFocus = lastFocusedIndex;

    notifyItemChanged(m_invalidFocus);
  }

  @Override
  public void onBindViewHolder(SimpleViewHolder holder, int position)
  {
    UIPlaylistItem uiPlaylistItem = (UIPlaylistItem) holder.itemView;
    // Views are recycled, so focus links left over from a former position are cleared first.
    uiPlaylistItem.setNextFocusLeftId(View.NO_ID);
    uiPlaylistItem.setNextFocusRightId(View.NO_ID);

    // The first item's left link and the last item's right link point at the item itself, which
    // stops focus leaving the row at its ends.
    if(position == 0)
    {
      uiPlaylistItem.setNextFocusLeftId(uiPlaylistItem.getId());
    }
    else if(position == getItemCount() - 1)
    {
      uiPlaylistItem.setNextFocusRightId(uiPlaylistItem.getId());
    }

    if(position == m_invalidFocus)
    {
      // Cleared before the request so that focus is taken on one bind only, not on every later
      // rebind.
      m_invalidFocus = -1;

      uiPlaylistItem.requestFocus();
    }

    uiPlaylistItem.setData(m_items.get(position));
  }

  @Override
  public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    UIPlaylistItem uiPlaylistItem = new UIPlaylistItem(m_context);
    uiPlaylistItem.setContentConsumer(m_contentConsumer);

    return new SimpleViewHolder(uiPlaylistItem);
  }
}
