/*
 * Shows a title's detail screen in a drawer the user cannot swipe, so only setTitle and the close
 * button move it. setTitle swaps in a new TitleController fragment only when the title ID changes,
 * then opens the drawer after a short delay. Each slide step is forwarded to the slide consumer as
 * a pixel distance.
 */
package com.fenvera.apps.svod.sections.common.drawer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.apps.svod.sections.title.TitleParams;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIFragment;

public class UITitleDrawer
  extends UIComponent {

  protected TitleParams      m_params;

  protected UIDrawer         m_uiDrawer;
  protected View             m_uiCloseBtn;
  protected UIFragment       m_uiContent;
  protected View             m_uiContainer;

  /**
   * Receives slideOffset scaled by the content width. It must be set before the drawer first
   * moves, because the listener calls it unconditionally.
   */
  protected Consumer<Float>  m_slideConsumer;

  public UITitleDrawer (
    Context p_context) {
    super(p_context);
  }

  public UITitleDrawer (
    Context p_context,
    AttributeSet p_attrs) {
    super(p_context, p_attrs);
  }

  public UITitleDrawer (
    Context p_context,
    AttributeSet p_attrs,
    int p_defStyle) {
    super(p_context, p_attrs, p_defStyle);
  }

  public void setSlideConsumer (Consumer<Float> p_value) {
    m_slideConsumer = p_value;
  }

  public void setTitle (TitleParams p_value) {

    // IDs compare case-insensitively, so "abc" after "ABC" keeps the existing fragment. p_value
    // must be non-null.
    if (m_params == null || !p_value.getTitleID().equalsIgnoreCase(m_params.getTitleID())) {

      m_params = p_value;
      m_uiContent.setFragment(TitleController.newInstance(p_value));
      m_uiContent.attach();
    }

    open();
  }

  protected void close () {

    if (m_uiDrawer.isDrawerOpen(m_uiContainer)) m_uiDrawer.closeDrawer(m_uiContainer);
  }

  protected void open () {

    // The open runs 50 ms later on the main thread, and the open check happens only then, so
    // several quick calls open the drawer once.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      if (!m_uiDrawer.isDrawerOpen(m_uiContainer)) m_uiDrawer.openDrawer(m_uiContainer);
    },  50);
  }

  @Override protected void init () {

    super.init();

    setContentView(R.layout.common_title_drawer);

    m_uiCloseBtn = findViewById(R.id.closeBtn);
    m_uiCloseBtn.setOnClickListener((v) -> close());
    m_uiContainer = findViewById(R.id.container);

    m_uiContent = findViewById(R.id.content);
    m_uiDrawer = findViewById(R.id.drawer);
    m_uiDrawer.setTouchEnabled(false);
    // Locked closed against user gestures, while the openDrawer and closeDrawer calls in this
    // class still move it.
    m_uiDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    m_uiDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {

      @Override public void onDrawerStateChanged (int newState) {
      }

      @Override public void onDrawerOpened (View drawerView) {
      }

      @Override public void onDrawerClosed (View drawerView) {
      }

      // slideOffset runs from 0 when closed to 1 when open. With content 800 px wide, a half-open
      // drawer passes 400.
      @Override public void onDrawerSlide (View drawerView, float slideOffset) {
        m_slideConsumer.accept(slideOffset * m_uiContent.getWidth());
      }
    });
  }
}
