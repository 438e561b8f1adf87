// Stand-in for the Brightcove Player SDK's TrackSelectionOverrideCreator: implemented by the in-tree
// InclusiveHEVCVideoTrackSelectionOverride (ExoPlayer 2.16-2.17 TrackSelectionOverrides API).
package com.brightcove.player.render;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;

import java.util.Collections;

public interface TrackSelectionOverrideCreator
{
  TrackSelectionOverrides.TrackSelectionOverride EMPTY_TRACK_SELECTION_OVERRIDES =
    new TrackSelectionOverrides.TrackSelectionOverride(null, Collections.emptyList());

  TrackSelectionOverrides.TrackSelectionOverride create(
    TrackGroupArray trackGroups,
    int trackGroupIndex,
    DefaultTrackSelector.Parameters parameters
  );
}
