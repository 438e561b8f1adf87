/*
 * A DrawerLayout whose touch handling can be switched off, and which keeps whether its right-hand
 * drawer is open across an instance-state save and restore. onSaveInstanceState records that flag
 * in a SavedState subclass, and onRestoreInstanceState reads it back and reopens the right drawer.
 */
package com.fenvera.apps.svod.sections.common.drawer;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class UIDrawer extends DrawerLayout {

  /**
   * When false, both touch callbacks return false without reaching DrawerLayout, so the drawer
   * neither intercepts nor consumes gestures. It starts as true through init.
   */
  protected boolean m_touchEnabled;

  public UIDrawer (Context p_context) {

    super(p_context);

    init();
  }

  public UIDrawer (Context p_context, AttributeSet p_attrs) {

    super(p_context, p_attrs);

    init();
  }

  public UIDrawer (Context p_context, AttributeSet p_attrs, int p_defStyle) {

    super(p_context, p_attrs, p_defStyle);

    init();
  }

  public void setTouchEnabled (boolean p_value) {
    m_touchEnabled = p_value;
  }

  protected void init () {

    m_touchEnabled = true;
  }

  @Override public boolean onInterceptTouchEvent (MotionEvent event) {

    if (!m_touchEnabled) return false;

    return super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent (MotionEvent event) {

    if (!m_touchEnabled) return false;

    return super.onTouchEvent(event);
  }

  /**
   * Assumes the state came from onSaveInstanceState below, because the cast fails for any other
   * Parcelable. Only the right drawer is reopened, and only when the flag is exactly 1.
   */
  @Override protected void onRestoreInstanceState (Parcelable state) {

    SavedState savedState = (SavedState)state;
    super.onRestoreInstanceState(savedState.getSuperState());

    if (savedState.opened == 1) openDrawer(Gravity.RIGHT);
  }

  @Override protected Parcelable onSaveInstanceState () {

    SavedState state = new SavedState(super.onSaveInstanceState());
    state.opened = isDrawerOpen(Gravity.RIGHT) ? 1 : 0;

    return state;
  }

  protected static class SavedState extends DrawerLayout.SavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

      @Override public SavedState createFromParcel (Parcel p_source) {
        return new SavedState(p_source);
      }

      @Override public SavedState[] newArray (int p_size) {
        return new SavedState[p_size];
      }
    };


    int opened;

    public SavedState (Parcelable p_superState) {
      super(p_superState);
    }

    /**
     * Reads in the same order that writeToParcel writes: the superclass fields first, then the
     * open flag. Swapping either side would misread the parcel.
     */
    public SavedState (Parcel p_source) {

      super(p_source, SavedState.class.getClassLoader());

      opened = p_source.readInt();
    }

    @Override public void writeToParcel (Parcel p_out, int p_flags) {

      super.writeToParcel(p_out, p_flags);
      p_out.writeInt(opened);
    }
  }
}
