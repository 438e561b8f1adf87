// Stand-in for the Brightcove Player SDK's EventType: the event names used by the app and the stand-in player.
package com.brightcove.player.event;

public final class EventType
{
  public static final String AD_PROGRESS = "adProgress";
  public static final String COMPLETED = "completed";
  public static final String DID_HIDE_MEDIA_CONTROLS = "didHideMediaControls";
  public static final String DID_SEEK_TO = "didSeekTo";
  public static final String DID_SHOW_MEDIA_CONTROLS = "didShowMediaControls";
  public static final String ERROR = "error";
  public static final String PAUSE = "pause";
  public static final String PLAY = "play";
  public static final String PROGRESS = "progress";
  public static final String READY_TO_PLAY = "readyToPlay";
  public static final String STOP = "stop";
  public static final String VIDEO_DURATION_CHANGED = "videoDurationChanged";

  private EventType()
  {
  }
}
