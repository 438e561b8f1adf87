/*
 * A list that, when focus first enters it, moves focus back to the item the PlaylistAdapter last
 * had focused instead of the one focus search picked. requestChildFocus keeps the adapter's
 * lastFocusedIndex current. When focus enters at another item, it scrolls to the remembered one.
 * resolveFocus then waits until scrolling stops and asks the adapter to rebind that item, which
 * takes focus during binding.
 */
package com.fenvera.apps.svod.sections.featured.playlists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvera.apps.svod.sections.common.AbstractUIFocusableComponent;
import com.fenvera.apps.svod.sections.common.UIList;

public class UIPlaylistRenderer extends UIList
{
  protected Runnable m_focusRunnable;

  public UIPlaylistRenderer(Context context)
  {
    super(context, null, 0);
  }

  public UIPlaylistRenderer(Context context, AttributeSet attrs)
  {
    super(context, attrs, 0);
  }

  public UIPlaylistRenderer(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init()
  {
    super.init();

    // One Runnable instance is kept so that removeCallbacks can cancel an earlier post before a
    // new one is made.
    m_focusRunnable = () -> resolveFocus();
  }

  @Override
  public void requestChildFocus(View child, View focused)
  {
    boolean hadNoFocus = getFocusedChild() == null;
    AbstractUIFocusableComponent component = (AbstractUIFocusableComponent) child;
    int position = getChildAdapterPosition(child);

    component.setFocusRectEnabled(true);

    super.requestChildFocus(child, focused);

    if(getAdapter() != null && getAdapter() instanceof PlaylistAdapter)
    {
      PlaylistAdapter adapter = (PlaylistAdapter) getAdapter();
      int lastFocusedIndex = adapter.lastFocusedIndex;

      // If the remembered position has no laid-out view holder, focus falls back to the first
      // item.
      if(findViewHolderForAdapterPosition(lastFocusedIndex) == null) lastFocusedIndex = 0;

      adapter.lastFocusedIndex = lastFocusedIndex;

      if(hadNoFocus && lastFocusedIndex != position)
      {
        // The focus rectangle of the item that briefly received focus is hidden while focus moves
        // on to the remembered item.
        component.setFocusRectEnabled(false);

        scrollToPosition(lastFocusedIndex);
        resolveFocus();
      }
      else
      {
        adapter.lastFocusedIndex = getChildAdapterPosition(child);
      }
    }
  }

  protected void resolveFocus()
  {
    removeCallbacks(m_focusRunnable);

    // The rebind waits until the list is idle; while it is scrolling, or if the request throws,
    // the check is posted again to retry later.
    if(getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
    {
      PlaylistAdapter adapter = (PlaylistAdapter) getAdapter();

      try
      {
        adapter.requestFocus();
      }
      catch(Throwable t)
      {
        removeCallbacks(m_focusRunnable);

        post(m_focusRunnable);
      }
    }
    else
    {
      post(m_focusRunnable);
    }
  }
}
