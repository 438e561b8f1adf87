// Stand-in for the Brightcove Player SDK's BrightcoveExoPlayerVideoView: decodes nothing; it keeps a playback
// clock for the added Video (duration from the Video) and emits the player events on the main thread:
// videoDurationChanged + readyToPlay (add), play, pause, didSeekTo, progress (every 500 ms while playing),
// completed, stop, and error (a Video without DASH or HLS source).
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveExoPlayerVideoView extends BaseVideoView
{
  private static final int PROGRESS_INTERVAL = 500;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable progressAction = this::onProgress;

  private int duration;
  private boolean playing;
  private int position;
  private long startTime;
  private Video video;

  public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void add(Video video)
  {
    if (video.getSourceCollections().isEmpty())
    {
      emit(EventType.ERROR, Event.ERROR_MESSAGE, "No DASH or HLS source");
      return;
    }

    this.video = video;
    duration = video.getDuration();
    position = 0;
    emit(EventType.VIDEO_DURATION_CHANGED, Event.DURATION, duration);
    emit(EventType.READY_TO_PLAY, Event.PLAYHEAD_POSITION, 0);
  }

  public void clear()
  {
    handler.removeCallbacks(progressAction);
    video = null;
    playing = false;
    duration = 0;
    position = 0;
  }

  @Override
  public void start()
  {
    if (video == null || playing)
    {
      return;
    }

    playing = true;
    startTime = SystemClock.uptimeMillis();
    // This stub emits only play, the request event. In the SDK the player answers a play with
    // didPlay once playback has actually started, and this stub never sends didPlay.
    emit(EventType.PLAY, Event.PLAYHEAD_POSITION, position);
    handler.postDelayed(progressAction, PROGRESS_INTERVAL);
  }

  @Override
  public void pause()
  {
    if (!playing)
    {
      return;
    }

    position = getCurrentPosition();
    playing = false;
    handler.removeCallbacks(progressAction);
    emit(EventType.PAUSE, Event.PLAYHEAD_POSITION, position);
  }

  @Override
  public void seekTo(int msec)
  {
    if (video == null)
    {
      return;
    }

    Map<String, Object> properties = new HashMap<>();
    properties.put(Event.FROM_SEEK_POSITION, getCurrentPosition());
    position = Math.max(0, Math.min(msec, duration));
    startTime = SystemClock.uptimeMillis();
    properties.put(Event.SEEK_POSITION, position);
    // This stub emits didSeekTo at once. The SDK first emits seekTo and sends didSeekTo only after
    // the player has finished seeking.
    eventEmitter.emit(EventType.DID_SEEK_TO, properties);
  }

  public void stopPlayback()
  {
    handler.removeCallbacks(progressAction);
    playing = false;
    position = 0;
    emit(EventType.STOP, Event.PLAYHEAD_POSITION, 0);
  }

  @Override
  public boolean canSeekBackward()
  {
    return video != null;
  }

  @Override
  public boolean canSeekForward()
  {
    return video != null;
  }

  @Override
  public int getCurrentPosition()
  {
    return playing ? (int) Math.min(position + SystemClock.uptimeMillis() - startTime, duration) : position;
  }

  public long getCurrentPositionLong()
  {
    return getCurrentPosition();
  }

  public int getDuration()
  {
    return duration;
  }

  public long getDurationLong()
  {
    return duration;
  }

  @Override
  public boolean isPlaying()
  {
    return playing;
  }

  private void onProgress()
  {
    int current = getCurrentPosition();
    Map<String, Object> properties = new HashMap<>();
    properties.put(Event.PLAYHEAD_POSITION, current);
    properties.put(Event.DURATION, duration);
    eventEmitter.emit(EventType.PROGRESS, properties);

    if (current < duration)
    {
      handler.postDelayed(progressAction, PROGRESS_INTERVAL);
      return;
    }

    playing = false;
    position = duration;
    emit(EventType.COMPLETED, Event.PLAYHEAD_POSITION, duration);
  }

  private void emit(String type, String key, Object value)
  {
    Map<String, Object> properties = new HashMap<>();
    properties.put(key, value);
    eventEmitter.emit(type, properties);
  }
}
