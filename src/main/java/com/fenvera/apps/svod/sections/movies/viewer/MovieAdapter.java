/*
 * Feeds a RecyclerView that can show a details row and a menu row at the top, followed by the
 * items of one delegate adapter (extras or relateds). setContentType picks which delegate is
 * shown. Positions are shifted by m_itemIndexOffset before they reach the delegate. View types are
 * shifted by m_itemTypeOffset, so a delegate's types never collide with the DETAILS and MENU
 * types. The header rows are full-span, and focus settings keep D-pad navigation inside the grid's
 * right and bottom edges.
 */
package com.fenvera.apps.svod.sections.movies.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvera.apps.svod.sections.common.content.constants.ContentType;
import com.fenvera.apps.svod.sections.common.content.list.extras.ExtrasAdapter;
import com.fenvera.apps.svod.sections.common.content.list.relateds.RelatedsAdapter;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;
import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.fenvera.apps.svod.sections.movies.viewer.details.UIMovieDetails;
import com.fenvera.data.IContent;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.ArrayListRecycleViewAdapter;
import com.jalsator.widget.SimpleViewHolder;
import com.jalsator.widget.UIComponent;

public class MovieAdapter extends RecyclerView.Adapter<SimpleViewHolder>
{
  // region Nested Types
  protected static class ItemType
  {
    static final int DETAILS = 1;
    static final int MENU = 2;
  }
  // endregion

  // region Properties
  protected ArrayListRecycleViewAdapter<? extends Object> m_adapter;
  protected Context m_context;
  protected Movie m_data;
  /**
   * The number of header rows before the delegate's first item: 2 when both header views were
   * given, otherwise 0.
   */
  protected int m_itemIndexOffset;
  /**
   * Added to a delegate's view types and subtracted again in onCreateViewHolder: 100 for extras,
   * 200 for relateds.
   */
  protected int m_itemTypeOffset;
  protected ExtrasAdapter m_extrasAdapter;
  protected RelatedsAdapter m_relatedsAdapter;
  protected UIMovieDetails m_uiDetails;
  protected UIContentMenu m_uiMenu;
  // endregion

  // region Constructors
  public MovieAdapter(Context context)
  {
    this(context, null, null);
  }

  public MovieAdapter(Context context, UIMovieDetails uiDetails, UIContentMenu uiMenu)
  {
    m_context = context;
    // The offset is 2 only when both header views are given.
    m_itemIndexOffset = ((uiDetails == null) || (uiMenu == null)) ? 0 : 2;
    m_extrasAdapter = new ExtrasAdapter(context);
    m_relatedsAdapter = new RelatedsAdapter(context);
    m_uiDetails = uiDetails;
    m_uiMenu = uiMenu;
  }
  // endregion

  // region Methods

  // region Public Methods
  public MovieAdapter setContentConsumer(Consumer<IContent> contentConsumer)
  {
    m_extrasAdapter.setContentConsumer(contentConsumer);
    return this;
  }

  /**
   * For any other ContentType value the current delegate stays, but the list is still told to
   * rebind everything.
   */
  public void setContentType(ContentType contentType)
  {
    switch (contentType)
    {
      case EXTRAS:
        m_adapter = m_extrasAdapter;
        m_itemTypeOffset = 100;
        break;

      case RELATEDS:
        m_adapter = m_relatedsAdapter;
        m_itemTypeOffset = 200;
        break;
    }
    notifyDataSetChanged();
  }

  /**
   * Both delegates are filled at once, so switching the content type later needs no new data.
   */
  public MovieAdapter setData(Movie movie)
  {
    m_data = movie;
    m_extrasAdapter.setTitles(movie.extras);
    m_relatedsAdapter.setData(movie.relateds);
    return this;
  }

  public MovieAdapter setRelatedConsumer(Consumer<IContent> relatedConsumer)
  {
    m_relatedsAdapter.setContentConsumer(relatedConsumer);
    return this;
  }

  /**
   * Rebinds only the first row, which is the details row when headers are shown.
   */
  public MovieAdapter refresh()
  {
    notifyItemChanged(0);
    return this;
  }
  // endregion

  // region Protected Methods
  @Override
  public int getItemCount()
  {
    int count = (m_adapter != null) ? m_adapter.getItemCount() : 0;
    return m_itemIndexOffset + count;
  }

  @Override
  public int getItemViewType(int index)
  {
    if ((index == 0) && (m_uiDetails != null))
      return ItemType.DETAILS;

    if ((index == 1) && (m_uiMenu != null))
      return ItemType.MENU;

    // For example, with index offset 2 and extras chosen, position 5 maps to the delegate's
    // position 3, and that item's type t becomes 100 + t.
    return m_itemTypeOffset + m_adapter.getItemViewType(index - m_itemIndexOffset);
  }

  /**
   * Assumes rows of three for ordinary items. With index offset 2, position 4 gives (4 - 2 + 1) %
   * 3 == 0, so it ends a row and D-pad right stays on the view itself. With 10 items in total,
   * non-spanned positions above 7 are treated as the last row, and down also stays put. Positions
   * that don't match are set to NO_ID, which clears settings left on a reused view.
   */
  protected void setupFocus(View view, int index)
  {
    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
    boolean spanned = (params != null) && params.isFullSpan();
    boolean lastInPage = spanned || ((index - m_itemIndexOffset + 1) % 3 == 0);
    boolean isLast = index > (getItemCount() - ((spanned) ? 1 : 3));

    // find right view
    int rightID = View.NO_ID;
    if (lastInPage)
      rightID = view.getId();

    // find bottom view
    int downID = View.NO_ID;
    if (isLast)
      downID = view.getId();

    view.setNextFocusRightId(rightID);
    view.setNextFocusDownId(downID);
  }

  /**
   * Wraps a header view in a container whose layout params span every column, so the
   * StaggeredGridLayoutManager gives it a full row.
   */
  protected View setViewAsSpanned(View view)
  {
    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
    UIComponent uiContainer = new UIComponent(m_context);

    params.setFullSpan(true);
    uiContainer.setLayoutParams(params);
    uiContainer.addView(view);

    return uiContainer;
  }

  @Override
  public void onBindViewHolder(SimpleViewHolder holder, int index)
  {
    // Header rows are bound by their own views, so only delegate rows are forwarded, with their
    // positions shifted back by the header count.
    int type = getItemViewType(index);
    // Added custom views are not handled by the adapter.
    if ((type != ItemType.DETAILS) && (type != ItemType.MENU))
      m_adapter.onBindViewHolder(holder, index - m_itemIndexOffset);

    setupFocus(holder.itemView, index);
  }

  @Override
  public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int type)
  {
    switch (type)
    {
      case ItemType.DETAILS:
        return new SimpleViewHolder(setViewAsSpanned(m_uiDetails));

      case ItemType.MENU:
        return new SimpleViewHolder(setViewAsSpanned(m_uiMenu));

      default:
        // Removes the type offset so the delegate gets back the type code it produced itself.
        return m_adapter.onCreateViewHolder(parent, type - m_itemTypeOffset);
    }
  }
  // endregion
  // endregion
}
