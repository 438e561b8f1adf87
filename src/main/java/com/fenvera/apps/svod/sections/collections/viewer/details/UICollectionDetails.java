/*
 * Shows one collection's logo, cast, description and like state, and picks one episode from its
 * content to drive the action menu, the play and restart buttons and a progress bar. init inflates
 * the layout and looks up the views, and it must run before setData. setData stores the
 * collection, fills the text views and then calls refresh. refresh chooses the episode into
 * m_title. The play and restart listeners read m_title only when clicked, so they always use
 * whatever refresh chose last.
 */
package com.fenvera.apps.svod.sections.collections.viewer.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.common.content.actions.UIActionMenu;
import com.fenvera.data.Collection;
import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;
import com.fenvera.data.utils.ContentUtil;
import com.fenvera.data.utils.TitleUtil;
import com.jalsator.intents.ShareIntentFactory;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

import java.util.ArrayList;

public class UICollectionDetails extends UIComponent {

  //Protected Properties
  protected Collection m_data;
  /**
   * Episode chosen by refresh: the most recently saved one, else the first. It is null when the
   * collection has no episodes or no data.
   */
  protected Title m_title;
  protected UIActionMenu m_uiActions;
  protected TextView m_uiCastTxt;
  protected TextView m_uiDescriptionTxt;
  protected View m_uiLikeBtn;
  protected UIRemoteImage m_uiLogo;
  protected View m_uiPlayBtn;
  protected ProgressBar m_uiProgress;
  protected View m_uiRestartBtn;
  protected View m_uiShareBtn;

  //Constructor
  public UICollectionDetails(Context context) {
    super(context);
  }

  public UICollectionDetails(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UICollectionDetails(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  //Public Methods
  public void setData(Collection data) {
    m_data = data;
    if(m_uiLogo != null) {
      m_uiLogo.setURL(data.getImageURL("logo"));
    }
    if(m_uiCastTxt != null) {
      m_uiCastTxt.setText(data.cast);
      // Cast is hidden when it is null or empty. The description below is handled the same way.
      m_uiCastTxt.setVisibility(TextUtils.isEmpty(data.cast) ? View.GONE : View.VISIBLE);
    }
    // Description and like views are used without a null check, so the layout has to provide them.
    m_uiDescriptionTxt.setText(data.description);
    m_uiDescriptionTxt.setVisibility(TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE);
    // Keeps the like button and the action menu's like state in step.
    setLiked(data.liked);
    refresh();
  }

  public void setLikeAction(Action action) {
    // Each call replaces the previous click listener.
    m_uiLikeBtn.setOnClickListener(v -> action.perform());
  }

  public void setLiked(boolean liked) {
    m_uiLikeBtn.setSelected(liked);
    if(m_uiActions != null) {
      m_uiActions.setLiked(liked);
    }
  }

  public void setTitlePlayConsumer(Consumer<Title> listener) {
    if(m_uiPlayBtn != null) {
      // The listener gets m_title as it is at click time, which can be null when refresh found no
      // episode.
      m_uiPlayBtn.setOnClickListener(v -> listener.accept(m_title));
    }
  }

  public void setTitleRestartConsumer(Consumer<Title> listener) {
    if(m_uiRestartBtn != null) {
      m_uiRestartBtn.setOnClickListener(v -> listener.accept(m_title));
    }
  }

  public void refresh() {
    if(m_uiActions == null) {
      return;
    }
    // With no data the menu is cleared, but the progress bar keeps its previous state.
    if(m_data == null) {
      m_uiActions.setData(null);
      return;
    }
    // Only EPISODE entries count, so a collection with other content types but no episodes leaves
    // m_title null.
    ArrayList<Title> list = ContentUtil.filterByContentType(m_data.content, ContentType.EPISODE);
    m_title = null;
    if(list.size() > 0) {
      // -1 means no episode was found as saved, so the first is used. For example, three episodes
      // with a result of -1 give index 0.
      int index = TitleUtil.findMostRecentlySaved(list);
      m_title = list.get(index == -1 ? 0 : index);
    }
    m_uiActions.setData(m_title);
    setProgress(m_title);
  }

  //Protected Methods
  protected void setProgress(Title title) {
    // Percent stays 0 unless there is a title with positive duration and positive progress. For
    // example, progress 450 of duration 1800 gives 0.25 × 100 = 25. The cast truncates, so 10 of
    // 1800 (0.55) gives 0.
    int percent = 0;
    if(title != null && title.duration > 0 && title.lastProgressTime > 0) {
      percent = (int) ((((double) title.lastProgressTime) / title.duration) * 100);
    }
    if(m_uiProgress != null) {
      // At 0 percent the bar is hidden but keeps its layout space.
      m_uiProgress.setVisibility(percent == 0 ? View.INVISIBLE : View.VISIBLE);
      m_uiProgress.setProgress(percent);
    }
  }

  //UIComponent
  @Override
  protected void init() {
    super.init();
    setContentView(R.layout.show_details);
    m_uiActions = findViewById(R.id.actions);
    m_uiCastTxt = findViewById(R.id.cast_txt);
    m_uiDescriptionTxt = findViewById(R.id.description_txt);
    m_uiLikeBtn = findViewById(R.id.like_btn);
    m_uiLogo = findViewById(R.id.logo);
    m_uiPlayBtn = findViewById(R.id.play_btn);
    m_uiProgress = findViewById(R.id.progress);
    m_uiRestartBtn = findViewById(R.id.restart_btn);
    m_uiShareBtn = findViewById(R.id.share_btn);
    // The share button is optional in the layout.
    if(m_uiShareBtn != null) {
      m_uiShareBtn.setOnClickListener(v -> onShareRequested());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On resume, focus goes to the action menu.
    if(m_uiActions != null) {
      m_uiActions.requestFocus();
    }
  }

  protected void onShareRequested() {
    // Fills the placeholders in the string resources. The link path is the collections route plus
    // "/" plus the collection ID. m_data must have been set before a share click.
    String message = getResources().getString(R.string.share_content_message)
                                   .replace("${TITLE}", m_data.title)
                                   .replace("${LINK_PATH}", Section.COLLECTIONS.route + "/" + m_data.ID);
    String title = getResources().getString(R.string.share_content_title)
                                 .replace("${TITLE}", m_data.title);
    ShareIntentFactory.createAndStart(getContext(), title, message);
  }

}
