/*
 * Container inflated from a layout the caller chooses. The layout holds a content_container and,
 * optionally, a title drawer. As the drawer slides, the content shifts left by the same distance.
 */
package com.fenvera.apps.svod.sections.common;

import android.content.Context;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.drawer.UITitleDrawer;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.jalsator.widget.UIComponent;

public class UITitleNavigator extends UIComponent {

  //Protected Properties
  protected View m_uiList;
  protected UITitleDrawer m_uiTitleDrawer;

  //Constructor
  public UITitleNavigator(Context context, int itemLayoutResId) {
    super(context);
    // Only this constructor exists, so the layout is always given at creation.
    createContentView(itemLayoutResId);
  }

  //Public Methods
  public void setTitle(TitleParams value) {
    if(m_uiTitleDrawer != null) {
      m_uiTitleDrawer.setTitle(value);
    }
  }

  //Protected Methods
  protected void createContentView(int layoutResId) {
    setContentView(layoutResId);
    m_uiList = findViewById(R.id.content_container);
    m_uiTitleDrawer = findViewById(R.id.title);
    if(m_uiTitleDrawer != null) {
      // The slide value is negated, so a slide of 120 sets the content's translationX to -120.
      // With a drawer present, the layout must also have content_container.
      m_uiTitleDrawer.setSlideConsumer(value -> m_uiList.setTranslationX(-value));
    }
  }

}
