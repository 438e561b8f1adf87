// Stand-in for the Brightcove Player SDK's BaseVideoView: the player view, its EventEmitter and its media
// controller; a touch shows the controls. Playback itself is in BrightcoveExoPlayerVideoView.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;

public abstract class BaseVideoView extends FrameLayout
{
  protected final EventEmitter eventEmitter = new EventEmitterImpl();
  protected BrightcoveMediaController mediaController;

  public BaseVideoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public EventEmitter getEventEmitter()
  {
    return eventEmitter;
  }

  public BrightcoveMediaController getBrightcoveMediaController()
  {
    return mediaController;
  }

  public void setMediaController(BrightcoveMediaController mediaController)
  {
    this.mediaController = mediaController;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN && mediaController != null)
    {
      mediaController.show();
      return true;
    }

    return super.onTouchEvent(event);
  }

  public abstract boolean canSeekBackward();

  public abstract boolean canSeekForward();

  public abstract int getCurrentPosition();

  public abstract boolean isPlaying();

  public abstract void pause();

  public abstract void seekTo(int msec);

  public abstract void start();
}
