// Stand-in for the Brightcove Player SDK's BrightcovePlayerFragment: holds the video view that the subclass
// assigns, pauses it with the fragment and resumes it if it was playing.
package com.brightcove.player.appcompat;

import androidx.fragment.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerFragment extends Fragment
{
  protected BaseVideoView baseVideoView;

  private boolean resumePlayback;

  @Override
  public void onPause()
  {
    super.onPause();
    resumePlayback = baseVideoView.isPlaying();
    baseVideoView.pause();
  }

  @Override
  public void onResume()
  {
    super.onResume();

    if (resumePlayback)
    {
      baseVideoView.start();
    }
  }
}
