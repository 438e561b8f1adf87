// Stand-in for the Brightcove Player SDK's BrightcoveSeekBar: the control bar's seek bar (driven by
// BrightcoveMediaController).
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BrightcoveSeekBar extends SeekBar
{
  public BrightcoveSeekBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
