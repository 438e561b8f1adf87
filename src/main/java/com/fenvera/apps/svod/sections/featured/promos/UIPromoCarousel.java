/*
 * A pager that moves to the next page on each Timer update and wraps from the last page to the
 * first. m_autoRotateEnabled is the caller's setting. m_autoRotateAllowed drops while a key is
 * down, a touch is being intercepted or the view is hidden, and returns when that ends. Each of
 * these events resets the timer, so rotation resumes only after the timer starts again.
 */
package com.fenvera.apps.svod.sections.featured.promos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.jalsator.widget.UIViewPager;

public class UIPromoCarousel extends UIViewPager
{
  protected boolean m_autoRotateAllowed;
  protected boolean m_autoRotateEnabled;
  protected Timer m_autoRotateTimer;

  public UIPromoCarousel(Context context)
  {
    this(context, null);
  }

  public UIPromoCarousel(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setAutoRotateEnabled(boolean autoRotateEnabled)
  {
    // Setting the current value again changes nothing, so the timer is not reset.
    if(autoRotateEnabled != m_autoRotateEnabled)
    {
      m_autoRotateEnabled = autoRotateEnabled;

      if(autoRotateEnabled)
      {
        // If rotation is not allowed right now, the timer stays stopped, and a later key release
        // or re-show starts it.
        if(m_autoRotateAllowed)
        {
          m_autoRotateTimer.reset();
          m_autoRotateTimer.start();
        }
      }
      else
      {
        m_autoRotateTimer.reset();
      }
    }
  }

  protected void checkMotionEvent(MotionEvent event)
  {
    int action = event.getAction();

    switch(action)
    {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        // The timer restarts only if it was running, so the end of a touch never starts rotation
        // that was off.
        boolean wasRunning = m_autoRotateTimer.getRunning();
        m_autoRotateTimer.reset();

        if(wasRunning)
        {
          m_autoRotateTimer.start();
        }

        m_autoRotateAllowed = true;

        break;
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    int action = event.getAction();

    switch(action)
    {
      // A held key resets the timer and blocks rotation until the key is released.
      case KeyEvent.ACTION_DOWN:
        m_autoRotateTimer.reset();
        m_autoRotateAllowed = false;

        break;

      case KeyEvent.ACTION_UP:
        m_autoRotateAllowed = true;

        if(m_autoRotateEnabled)
        {
          m_autoRotateTimer.start();
        }

        break;
    }

    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void init()
  {
    super.init();

    m_autoRotateEnabled = true;
    m_autoRotateTimer = new Timer(5000);
    m_autoRotateTimer
      .on(TimerUpdatedEvent.class, this)
      .subscribe(this::onAutoRotateTimerUpdated);
  }

  protected void onAutoRotateTimerUpdated(TimerUpdatedEvent event)
  {
    if(getAdapter() == null) return;

    int count = getAdapter().getCount();
    int index = getCurrentItem();

    // Rotation needs at least two pages and both flags set.
    if(count > 1 && m_autoRotateAllowed && m_autoRotateEnabled)
    {
      // With 3 pages, index 2 wraps to 0 and index 0 moves to 1.
      setCurrentItem(index >= count - 1 ? 0 : index + 1, true);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Any intercepted touch pauses rotation; checkMotionEvent lifts the pause when the gesture
    // ends or is cancelled.
    m_autoRotateAllowed = false;

    checkMotionEvent(event);

    return super.onInterceptTouchEvent(event);
  }

  @Override
  protected void onShownAndAttachedChanged(boolean shownAndAttached)
  {
    super.onShownAndAttachedChanged(shownAndAttached);

    if(shownAndAttached)
    {
      m_autoRotateAllowed = true;

      m_autoRotateTimer.reset();

      if(m_autoRotateEnabled)
      {
        m_autoRotateTimer.start();
      }
    }
    else
    {
      m_autoRotateAllowed = false;

      m_autoRotateTimer.reset();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    checkMotionEvent(event);

    return super.onTouchEvent(event);
  }
}
