/*
 * Row of indicator dots, one per page, with the dot at the current index selected. setPageCount
 * rebuilds the children from the item layout. setIndex moves the selection. update re-applies
 * selection by child position.
 */
package com.fenvera.apps.svod.sections.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIComponent;

public class UIPagerIndicator extends UIComponent {

  //Protected Properties
  protected int m_index;
  protected LinearLayout m_linearLayout;
  protected int m_pageCount;

  //Constructor
  public UIPagerIndicator(Context context) {
    super(context);
  }

  public UIPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UIPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  //Public Methods
  public void setPageCount(int pageCount) {
    m_pageCount = pageCount;
    // Old dots are dropped before new ones are inflated, so the child count matches m_pageCount.
    m_linearLayout.removeAllViews();
    for(int i = 0; i < m_pageCount; i++) {
      View item = m_inflater.inflate(R.layout.featured_promo_pager_indicator_item, m_linearLayout, true);
      item.setSelected(i == m_index);
    }
    // Selection is set again on the children by position.
    update();
  }

  public void setIndex(int index) {
    m_index = index;
    update();
  }

  //Protected Methods
  protected void update() {
    // Relies on the layout holding at least m_pageCount children, as setPageCount ensures. An
    // index outside 0..count-1 leaves no dot selected.
    for(int i = 0; i < m_pageCount; i++) {
      View item = m_linearLayout.getChildAt(i);
      item.setSelected(i == m_index);
    }
  }

  //UIComponent
  @Override
  protected void init() {
    super.init();
    setContentView(R.layout.featured_promo_pager_indicator);
    m_linearLayout = findViewById(R.id.linear_layout);
    m_pageCount = 0;
    m_index = 0;
  }

}
