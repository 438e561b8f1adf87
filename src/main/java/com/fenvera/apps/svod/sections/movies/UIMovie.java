/*
 * Shows one movie's page: a backdrop image, an optional logo, a play button, a watch-progress bar,
 * and a UIMovieViewer that holds the details, menu and content list. Nearly every setter passes
 * its callback or value straight to the viewer, so init() must run before any of them. setData()
 * stores the movie, fills the viewer and images, then calls refresh(). On phones the viewer
 * reports its scroll offset back here, and the backdrop fades as the list scrolls.
 */
package com.fenvera.apps.svod.sections.movies;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.movies.data.Movie;
import com.fenvera.apps.svod.sections.movies.viewer.UIMovieViewer;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UIMovie extends UIComponent
{
  protected Movie m_data;
  protected UIRemoteImage m_uiImage;
  protected UIRemoteImage m_uiLogo;
  protected View m_uiPlayBtn;
  protected ProgressBar m_uiProgress;
  protected UIMovieViewer m_uiViewer;

  public UIMovie(Context context)
  {
    super(context);
  }

  public UIMovie(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIMovie(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setContentConsumer(Consumer<IContent> contentConsumer)
  {
    m_uiViewer.setContentConsumer(contentConsumer);
  }

  /**
   * The viewer is filled before the images, and refresh() runs last so the progress bar reads the
   * new title's progress.
   */
  public void setData(Movie movie)
  {
    Title title = movie.title;
    m_data = movie;
    m_uiViewer.setData(movie);
    m_uiImage.setURL(title.getImageURL("page"));
    // The logo view is optional in the layout, so it is only filled when the layout provides it.
    if (m_uiLogo != null)
      m_uiLogo.setURL(title.getImageURL("logo"));

    refresh();
  }

  public void setLikeAction(Action action)
  {
    m_uiViewer.setLikeAction(action);
  }

  public void setLiked(boolean liked)
  {
    m_uiViewer.setLiked(liked);
  }

  public void setPosterAction(Action action)
  {
    m_uiViewer.setPosterAction(action);
  }

  public void setRelatedConsumer(Consumer<IContent> relatedConsumer)
  {
    m_uiViewer.setRelatedConsumer(relatedConsumer);
  }

  /**
   * The click handler reads m_data when the button is clicked, not when the consumer is set. A
   * click before setData() therefore passes null to the consumer.
   */
  public void setTitlePlayConsumer(Consumer<Title> playConsumer)
  {
    if (m_uiPlayBtn != null)
      m_uiPlayBtn.setOnClickListener(v -> playConsumer.accept((m_data == null) ? null : m_data.title));

    m_uiViewer.setTitlePlayConsumer(playConsumer);
  }

  public void setTitleRestartConsumer(Consumer<Title> restartConsumer)
  {
    m_uiViewer.setTitleRestartConsumer(restartConsumer);
  }

  public void setTitleShareConsumer(Consumer<Title> shareConsumer)
  {
    m_uiViewer.setTitleShareConsumer(shareConsumer);
  }

  /**
   * Derives a whole percentage from the saved position. For example, duration 3600 and
   * lastProgressTime 900 give (900 / 3600.0) * 100 = 25. The cast truncates, so 30 of 3600 gives
   * 0. A value of 0 hides the bar with INVISIBLE, which keeps its space in the layout.
   */
  public void refresh()
  {
    if ((m_data != null) && (m_uiProgress != null))
    {
      Title title = m_data.title;
      int progressPercent = 0;
      if ((title.duration > 0) && (title.lastProgressTime > 0))
        progressPercent = (int)((title.lastProgressTime / (double)title.duration) *100);

      m_uiProgress.setVisibility((progressPercent == 0) ? INVISIBLE : VISIBLE);
      m_uiProgress.setProgress(progressPercent);
    }

    m_uiViewer.refresh();
  }

  /**
   * setContentView must come before the findViewById calls. Those calls can return null for views
   * the layout lacks, which is why the logo, play button and progress bar are null-checked
   * elsewhere.
   */
  @Override
  protected void init()
  {
    super.init();
    setContentView(R.layout.movie);

    m_uiImage = findViewById(R.id.image);
    m_uiLogo = findViewById(R.id.logo);
    m_uiPlayBtn = findViewById(R.id.play_btn);
    m_uiProgress = findViewById(R.id.progress);
    m_uiViewer = findViewById(R.id.viewer);

    if (ScreenUtil.getScreenType(getContext()) == ScreenType.PHONE)
      m_uiViewer.setScrollConsumer(this::onScrolled);
  }

  /**
   * Fades the backdrop as y, the list's summed scroll, grows. The fade is (y + offset) / image
   * height, and the image alpha is one minus that, never below 0. With an offset of 100 and a
   * height of 600, y = 200 gives alpha 0.5. Back at y = 0 the image is fully opaque again.
   */
  protected void onScrolled(int y)
  {
    float alpha = 0;
    if (y != 0)
      alpha = (y + ResourceUtil.getDimenAsFloat(R.dimen.show_details_scroll_fade_offset, getContext())) / m_uiImage.getHeight();
    m_uiImage.setAlpha(Math.max(0, 1 - alpha));
  }
}
