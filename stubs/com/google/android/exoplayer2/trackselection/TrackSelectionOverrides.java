// Stand-in for ExoPlayer 2.16-2.17's TrackSelectionOverrides (absent from the served 2.19.1, which has the
// top-level TrackSelectionOverride instead): only the nested TrackSelectionOverride that the Brightcove render
// classes build.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackSelectionOverrides {

  public static final class TrackSelectionOverride {

    public final TrackGroup trackGroup;
    public final ImmutableList<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
      this.trackGroup = trackGroup;
      // No range check on indices, unlike ExoPlayer's.
      this.trackIndices = ImmutableList.copyOf(trackIndices);
    }
  }

  private TrackSelectionOverrides() {}
}
