/*
 * Recycler list that can move focus to a given adapter position and, when asked, sends the first
 * focus it receives to item 0. requestChildFocus(int) scrolls first and focuses after layout. The
 * View overload watches for the moment the list gains focus. reset scrolls back to the top on TV
 * screens.
 */
package com.fenvera.apps.svod.sections.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.widget.UIRecyclerList;

public class UIList extends UIRecyclerList {

  //Protected Properties
  protected boolean m_initialFocusIsFirstItem;

  //Constructor
  public UIList(Context context) {
    super(context, null, 0);
  }

  public UIList(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public UIList(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  //Public Methods
  public void setInitialFocusIsFirstItem(boolean value) {
    m_initialFocusIsFirstItem = value;
  }

  public void requestChildFocus(int position) {
    // Does nothing with no adapter, an empty adapter or a position at or past the item count.
    if(getAdapter() == null || getAdapter().getItemCount() <= 0 || position >= getAdapter().getItemCount()) {
      return;
    }
    // The holder for the position may not exist until after the scroll's layout pass, so the focus
    // request is posted.
    scrollToPosition(position);
    post(() -> {
      RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
      if(holder != null && holder.itemView != null) {
        holder.itemView.requestFocus();
      }
    });
  }

  @Override
  public void requestChildFocus(View child, View focused) {
    // Read before super, because super records the newly focused child.
    boolean hadNoFocus = getFocusedChild() == null;
    super.requestChildFocus(child, focused);
    if(!m_initialFocusIsFirstItem || !hadNoFocus) {
      return;
    }
    RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(0);
    View childInPosition = holder == null ? null : holder.itemView;
    // With initial focus on the first item, every item view has to be an
    // AbstractUIFocusableComponent for this cast.
    AbstractUIFocusableComponent component = (AbstractUIFocusableComponent) child;
    // If item 0 is bound and is not the child that took focus, focus moves to item 0. The first
    // child's focus rect is turned off meanwhile and turned back on in a posted step. If item 0 is
    // not bound, focus stays where it landed.
    if(holder != null && childInPosition != child) {
      component.setFocusRectEnabled(false);
      childInPosition.requestFocus();
      post(() -> component.setFocusRectEnabled(true));
    }
  }

  public boolean reset() {
    // Scrolls only on TV screens when the list is scrolled down. It returns whether it scrolled.
    boolean isTV = ScreenUtil.getScreenType(getContext()) ==ScreenType.TV;
    if(!isTV || getVerticalOffset() <= 0) {
      return false;
    }
    scrollToPosition(0);
    return true;
  }

}
