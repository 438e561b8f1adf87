// Stand-in for the Brightcove Player SDK's BrightcoveMediaController: inflates the control bar layout into the
// video view, shows and hides it (emitting didShowMediaControls / didHideMediaControls) and drives the children
// the SDK knows by id: "play" (play/pause), "seek_bar" (position, duration in ms, seeking), "current_time" and
// "end_time".
package com.brightcove.player.mediacontroller;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;

public class BrightcoveMediaController
{
  private final BrightcoveControlBar controlBar;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable hideAction = this::hide;
  private final BaseVideoView videoView;

  private int showHideTimeout = 3000;
  private boolean showing;

  public BrightcoveMediaController(BaseVideoView videoView, int layoutRes)
  {
    this.videoView = videoView;
    controlBar = (BrightcoveControlBar) LayoutInflater.from(videoView.getContext()).inflate(layoutRes, videoView, false);
    controlBar.setVisibility(View.INVISIBLE);
    videoView.addView(controlBar);

    // Only the play button, seek bar and the two time labels are wired in this stub. The SDK's
    // controller also handles other control bar buttons, such as rewind, full screen and captions,
    // and those do nothing here.
    View play = findChild("play");
    SeekBar seekBar = findChild("seek_bar");
    TextView currentTime = findChild("current_time");
    TextView endTime = findChild("end_time");

    if (play != null)
    {
      play.setOnClickListener(v -> {
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
      });
    }

    if (seekBar != null)
    {
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
      {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
        {
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar)
        {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar)
        {
          videoView.seekTo(bar.getProgress());
        }
      });
    }

    videoView.getEventEmitter().on(EventType.PROGRESS, event -> {
      int duration = event.getIntegerProperty(Event.DURATION);
      int position = event.getIntegerProperty(Event.PLAYHEAD_POSITION);

      if (seekBar != null && !seekBar.isPressed())
      {
        seekBar.setMax(duration);
        seekBar.setProgress(position);
      }

      if (currentTime != null) currentTime.setText(DateUtils.formatElapsedTime(position / 1000));
      if (endTime != null) endTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    });
  }

  public BrightcoveControlBar getBrightcoveControlBar()
  {
    return controlBar;
  }

  public boolean isShowing()
  {
    return showing;
  }

  public void setShowHideTimeout(int timeout)
  {
    showHideTimeout = timeout;
  }

  public void show()
  {
    handler.removeCallbacks(hideAction);

    if (!showing)
    {
      showing = true;
      controlBar.setVisibility(View.VISIBLE);
      videoView.getEventEmitter().emit(EventType.DID_SHOW_MEDIA_CONTROLS, new HashMap<>());
    }

    if (showHideTimeout > 0)
    {
      handler.postDelayed(hideAction, showHideTimeout);
    }
  }

  private void hide()
  {
    showing = false;
    controlBar.setVisibility(View.INVISIBLE);
    videoView.getEventEmitter().emit(EventType.DID_HIDE_MEDIA_CONTROLS, new HashMap<>());
  }

  // the SDK's own ids; here they come from the app's resources
  private <T extends View> T findChild(String name)
  {
    return controlBar.findViewById(controlBar.getResources().getIdentifier(name, "id", controlBar.getContext().getPackageName()));
  }
}
