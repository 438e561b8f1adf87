/*
 * Filters one video track group down to a set that includes HEVC, and wraps the chosen positions
 * in a TrackSelectionOverrides.TrackSelectionOverride bound to that TrackGroup. create first
 * checks each format against device decoder support and the parameter caps. It splits the
 * survivors into HEVC and other lists by the "hvc" substring of Format.codecs. It then merges the
 * others into the HEVC list, skipping any whose resolution an HEVC track already covers or whose
 * bitrate a kept non-HEVC track shares. The merged list is sorted by group position and copied
 * into an immutable index list.
 */
package com.brightcove.player.render;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class InclusiveHEVCVideoTrackSelectionOverride implements TrackSelectionOverrideCreator
{
  private static final String TAG = "InclusiveHEVCVideoTrackSelectionOverride";

  private static final String HEVC_CODEC_NAME = "hvc";

  private final MediaCodecVideoRenderer mediaCodecVideoRenderer;

  /**
   * Factory for callers holding only a Context; Objects.requireNonNull makes a null context fail
   * here rather than inside the renderer.
   */
  public static InclusiveHEVCVideoTrackSelectionOverride create(Context context)
  {
    MediaCodecVideoRenderer mediaCodecVideoRenderer =
      new MediaCodecVideoRenderer(
        Objects.requireNonNull(context),
        MediaCodecSelector.DEFAULT
      );

    return new InclusiveHEVCVideoTrackSelectionOverride(mediaCodecVideoRenderer);
  }

  InclusiveHEVCVideoTrackSelectionOverride(MediaCodecVideoRenderer mediaCodecVideoRenderer)
  {
    this.mediaCodecVideoRenderer = Objects.requireNonNull(mediaCodecVideoRenderer);
  }

  /**
   * Yields EMPTY_TRACK_SELECTION_OVERRIDES for a null or empty group, and when every format is
   * filtered out. Without any supported HEVC track the override still lists the supported non-HEVC
   * tracks, one per distinct bitrate, because merging into an empty list only applies the bitrate
   * rule.
   */
  @Override
  public TrackSelectionOverrides.TrackSelectionOverride create(
    TrackGroupArray trackGroups,
    int trackGroupIndex,
    DefaultTrackSelector.Parameters parameters
  ) {
    final TrackSelectionOverrides.TrackSelectionOverride trackSelectionOverride;

    final TrackGroup trackGroup = trackGroups.get(trackGroupIndex);

    if (trackGroup == null || trackGroup.length <= 0)
    {
      trackSelectionOverride = EMPTY_TRACK_SELECTION_OVERRIDES;
    }
    else
    {
      final Pair<FormatHolderList, FormatHolderList> splitFormatHolderLists = splitTrackGroupByHevcCodecs(
        trackGroup,
        parameters
      );

      final FormatHolderList hevcFormatHolderList = splitFormatHolderLists.first;
      final FormatHolderList nonHevcFormatHolderList = splitFormatHolderLists.second;

      // Order matters: the HEVC entries must already be in the list for the resolution test to
      // drop redundant non-HEVC tracks. Example: hvc 1280x720 at position 2, avc 1280x720 at 0 and
      // avc 640x360 at 1 give the indices [1, 2].
      hevcFormatHolderList.addAllNonHEVCFormatHolder(nonHevcFormatHolderList);

      if (hevcFormatHolderList.size() > 0)
      {
        final ImmutableList<Integer> hevcFormatIndices = hevcFormatHolderList.getFormatIndices();
        // The override holds the TrackGroup itself plus the list of track positions within it,
        // rather than a group index.
        trackSelectionOverride = new TrackSelectionOverrides.TrackSelectionOverride(trackGroup, hevcFormatIndices);
      }
      else
      {
        trackSelectionOverride = EMPTY_TRACK_SELECTION_OVERRIDES;
      }
    }

    return trackSelectionOverride;
  }

  private Pair<FormatHolderList, FormatHolderList> splitTrackGroupByHevcCodecs(
    TrackGroup trackGroup,
    DefaultTrackSelector.Parameters parameters
  ) {
    final FormatHolderList nonHevcFormatHolderList = new FormatHolderList();
    final FormatHolderList hevcFormatHolderList = new FormatHolderList();

    for (int i = 0; i < trackGroup.length; i++)
    {
      final Format format = trackGroup.getFormat(i);

      if (isSupported(format, parameters))
      {
        final FormatHolder formatHolder = new FormatHolder(i, format);

        if (format.codecs != null && format.codecs.contains(HEVC_CODEC_NAME))
        {
          hevcFormatHolderList.add(formatHolder);
        }
        else
        {
          nonHevcFormatHolderList.add(formatHolder);
        }
      }
    }

    return new Pair<>(hevcFormatHolderList, nonHevcFormatHolderList);
  }

  /**
   * Starts false, so an ExoPlaybackException from the renderer, logged as a warning, leaves the
   * format rejected; null formats return before the renderer is asked. Parameter caps apply only
   * when parameters are non-null.
   */
  private boolean isSupported(Format format, DefaultTrackSelector.Parameters parameters)
  {
    boolean supported = false;

    if (format == null)
    {
      return false;
    }

    try
    {
      // The mask 7 isolates the format-support bits of the packed capability int; only the four
      // listed levels exclude a format, so any other level passes.
      int formatSupport = mediaCodecVideoRenderer.supportsFormat(format) & 7;
      if (!(formatSupport == RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES
        || formatSupport == RendererCapabilities.FORMAT_UNSUPPORTED_DRM
        || formatSupport == RendererCapabilities.FORMAT_UNSUPPORTED_SUBTYPE
        || formatSupport == RendererCapabilities.FORMAT_UNSUPPORTED_TYPE)
      )
      {
        supported = true;
      }
    }
    catch (ExoPlaybackException e)
    {
      Log.w(TAG, "Unexpected error occurred when checking Format support", e);
    }

    if (parameters != null)
    {
      supported &= isSupportedByParametersConstraints(format, parameters);
    }

    return supported;
  }

  /**
   * A field set to Format.NO_VALUE skips its cap. Example: a 3 Mbps format with maxVideoBitrate
   * 2000000 fails, since 2000000 >= 3000000 is false.
   */
  private boolean isSupportedByParametersConstraints(Format format, DefaultTrackSelector.Parameters parameters)
  {
    int maxVideoWidth = parameters.maxVideoWidth;
    int maxVideoHeight = parameters.maxVideoHeight;
    int maxVideoFrameRate = parameters.maxVideoFrameRate;
    int maxVideoBitrate = parameters.maxVideoBitrate;

    return (format.width == Format.NO_VALUE || maxVideoWidth >= format.width) &&
      (format.height == Format.NO_VALUE || maxVideoHeight >= format.height) &&
      (format.frameRate == Format.NO_VALUE || maxVideoFrameRate >= format.frameRate) &&
      (format.bitrate == Format.NO_VALUE  || maxVideoBitrate >= format.bitrate);
  }

  private static final class FormatHolder implements Comparable<FormatHolder>
  {
    private final int index;
    private final Format format;
    private final boolean isHEVC;

    private FormatHolder(int index, Format format)
    {
      this.index = index;
      this.format = format;
      this.isHEVC = format.codecs != null && format.codecs.contains(HEVC_CODEC_NAME);
    }

    private boolean isSameResolution(FormatHolder other)
    {
      return other.format.width == this.format.width && other.format.height == this.format.height;
    }

    private boolean isSameBitrate(FormatHolder other)
    {
      return other.format.bitrate == this.format.bitrate;
    }

    private boolean isHEVC()
    {
      return isHEVC;
    }

    @Override
    public int compareTo(FormatHolder other)
    {
      // Positions are small non-negative ints from one group, so the subtraction orders them
      // ascending without overflow.
      return this.index - other.index;
    }
  }

  private static final class FormatHolderList extends ArrayList<FormatHolder>
  {
    private void addAllNonHEVCFormatHolder(FormatHolderList formatHolderList)
    {
      for (FormatHolder formatHolder : formatHolderList)
      {
        addNonHEVCFormatHolder(formatHolder);
      }
    }

    /**
     * The first blocking entry ends the scan. Only HEVC entries are checked by resolution and only
     * non-HEVC entries by bitrate, so two non-HEVC tracks of equal size but different bitrate are
     * both kept. Equal bitrates, including two that are both Format.NO_VALUE, count as a match.
     */
    private void addNonHEVCFormatHolder(FormatHolder formatHolder)
    {
      if (formatHolder.isHEVC())
      {
        return;
      }

      boolean addFormatHolder = true;

      for (FormatHolder existingFormatHolder : this)
      {
        if (existingFormatHolder.isHEVC() && existingFormatHolder.isSameResolution(formatHolder))
        {
          addFormatHolder = false;
          break;
        }
        else if (!existingFormatHolder.isHEVC() && existingFormatHolder.isSameBitrate(formatHolder))
        {
          addFormatHolder = false;
          break;
        }
      }

      if (addFormatHolder)
      {
        add(formatHolder);
      }
    }

    private ImmutableList<Integer> getFormatIndices()
    {
      // Sorts this list in place, since merged entries sit after all the HEVC ones rather than in
      // group order.
      Collections.sort(this);

      final List<Integer> indices = new ArrayList<>(size());
      for (int i = 0; i < size(); i++)
      {
        indices.add(get(i).index);
      }

      return ImmutableList.copyOf(indices);
    }
  }
}
