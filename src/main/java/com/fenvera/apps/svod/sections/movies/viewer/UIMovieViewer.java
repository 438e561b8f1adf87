/*
 * Shows a movie's details, a content menu, and a list of extras or related items. In init(), the
 * layout decides whether the details and menu are fixed views or the first two list rows. The
 * menu's content-type choice drives MovieAdapter.setContentType, which swaps the list between
 * extras and relateds. Most public setters only hand values on to the details view or the adapter.
 * Vertical scroll deltas are added into m_scrollPos and passed to an optional scroll consumer.
 */
package com.fenvera.apps.svod.sections.movies.viewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;
import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.fenvera.apps.svod.sections.movies.viewer.details.UIMovieDetails;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIMovieViewer extends UIComponent
{
  // region Properties
  protected MovieAdapter m_adapter;
  protected Movie m_data;
  /**
   * Null unless a caller sets it. While null, scrolling is still tracked but nothing is notified.
   */
  protected Consumer<Integer> m_scrollConsumer;
  /**
   * The sum of every vertical scroll delta since init. It is not reset when new data is set.
   */
  protected int m_scrollPos;
  protected UIMovieDetails m_uiDetails;
  protected RecyclerView m_uiList;
  protected UIContentMenu m_uiMenu;
  // endregion

  // region Constructors
  public UIMovieViewer(Context context)
  {
    super(context);
  }

  public UIMovieViewer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIMovieViewer(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  // endregion

  // region Methods

  // region Public Methods
  public void setContentConsumer(Consumer<IContent> contentConsumer)
  {
    m_adapter.setContentConsumer(contentConsumer);
  }

  /**
   * Visibility is decided after the adapter has its data. The count includes any header rows, so
   * with no header rows and no content type chosen yet, the count is 0 and the list is hidden.
   */
  public void setData(Movie movie)
  {
    m_data = movie;
    m_adapter.setData(movie);
    m_uiDetails.setData(movie.title);
    m_uiMenu.setData(movie);
    m_uiList.setVisibility((m_adapter.getItemCount() > 0) ? VISIBLE : GONE);
  }

  public void setLikeAction(Action action)
  {
    m_uiDetails.setLikeAction(action);
  }

  public void setLiked(boolean liked)
  {
    m_uiDetails.setLiked(liked);
  }

  public void setPosterAction(Action action)
  {
    m_uiDetails.setPosterAction(action);
  }

  public void setRelatedConsumer(Consumer<IContent> relatedConsumer)
  {
    m_adapter.setRelatedConsumer(relatedConsumer);
  }

  public void setScrollConsumer(Consumer<Integer> scrollConsumer)
  {
    m_scrollConsumer = scrollConsumer;
  }

  public void setTitlePlayConsumer(Consumer<Title> playConsumer)
  {
    m_uiDetails.setTitlePlayConsumer(playConsumer);
  }

  public void setTitleRestartConsumer(Consumer<Title> restartConsumer)
  {
    m_uiDetails.setTitleRestartConsumer(restartConsumer);
  }

  public void setTitleShareConsumer(Consumer<Title> shareConsumer)
  {
    m_uiDetails.setTitleShareConsumer(shareConsumer);
  }

  public void refresh()
  {
    m_adapter.refresh();
  }
  // endregion

  // region Protected Methods
  @Override
  protected void init()
  {
    // If the layout has a details view, the details and menu come from the layout and the adapter
    // gets no header rows. Otherwise both are created here and the adapter shows them as the first
    // two list rows.
    super.init();
    Context context = getContext();
    setContentView(R.layout.movie_viewer);

    // details and menu live in the layout, or else become list items
    if (findViewById(R.id.details) != null)
    {
      m_uiDetails = findViewById(R.id.details);
      m_uiMenu = findViewById(R.id.content_menu);
      m_adapter = new MovieAdapter(context);
    }
    else
    {
      m_uiDetails = new UIMovieDetails(context);
      m_uiMenu = new UIContentMenu(context);
      m_adapter = new MovieAdapter(context, m_uiDetails, m_uiMenu);
    }

    // Picking extras or relateds in the menu switches what the list shows.
    m_uiMenu.setContentTypeConsumer(m_adapter::setContentType);
    m_uiList = findViewById(R.id.list);
    m_uiList.setAdapter(m_adapter);
    m_uiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        onScrollChanged(dy);
      }
    });
  }

  /**
   * Turns RecyclerView's per-event deltas into a running position. For example, scrolling down 30,
   * then 20, then up 10 reports 30, 50 and 40.
   */
  protected void onScrollChanged(int dy)
  {
    m_scrollPos += dy;
    if (m_scrollConsumer != null)
      m_scrollConsumer.accept(m_scrollPos);
  }
  // endregion
  // endregion
}
