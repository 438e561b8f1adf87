/*
 * Base for components that take focus as a single unit and show a focus_rect view while focused.
 * init makes the component focusable and keeps its children from taking focus. setContentView
 * finds the rect after each inflation. onFocusChanged shows or hides the rect. setFocusRectEnabled
 * lets callers such as UIList suppress the rect for a moment without changing focus.
 */
package com.fenvera.apps.svod.sections.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIComponent;

public abstract class AbstractUIFocusableComponent extends UIComponent {

  //Protected Properties
  protected boolean m_focusRectEnabled;
  protected View m_uiFocusRect;

  //Constructor
  public AbstractUIFocusableComponent(Context context) {
    super(context);
  }

  public AbstractUIFocusableComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AbstractUIFocusableComponent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  //Public Methods
  public void setFocusRectEnabled(boolean value) {
    // Setting the same value again does nothing.
    if(value == m_focusRectEnabled) {
      return;
    }
    m_focusRectEnabled = value;
    // Disabling hides the rect at once. Enabling does not show it until the next focus change.
    if(!m_focusRectEnabled && m_uiFocusRect != null) {
      m_uiFocusRect.setVisibility(View.INVISIBLE);
    }
  }

  //UIComponent
  @Override
  protected void setContentView(int resId) {
    super.setContentView(resId);
    // Looked up after every inflation. It stays null when the layout has no focus_rect, and each
    // use checks for null.
    m_uiFocusRect = findViewById(R.id.focus_rect);
  }

  @Override
  protected void init() {
    super.init();
    m_focusRectEnabled = true;
    setFocusable(true);
    // Blocking descendants makes the component itself the focus target instead of a child inside
    // it.
    setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    if(m_uiFocusRect != null) {
      m_uiFocusRect.setVisibility(gainFocus && m_focusRectEnabled ? View.VISIBLE : View.INVISIBLE);
    }
  }

}
