// Stand-in for the Brightcove Player SDK's SelectionOverrideCreator: implemented by the in-tree
// InclusiveHEVCVideoSelectionOverride (ExoPlayer DefaultTrackSelector.SelectionOverride API).
package com.brightcove.player.render;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

@Deprecated
public interface SelectionOverrideCreator
{
  DefaultTrackSelector.SelectionOverride EMPTY_SELECTION_OVERRIDE =
    new DefaultTrackSelector.SelectionOverride(-1, new int[] {-1}, 0);

  DefaultTrackSelector.SelectionOverride create(
    TrackGroupArray trackGroups,
    int groupIndex,
    DefaultTrackSelector.Parameters parameters
  );
}
