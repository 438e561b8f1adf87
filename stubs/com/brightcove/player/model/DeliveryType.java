// Stand-in for the Brightcove Player SDK's DeliveryType: the streaming formats the app reads.
package com.brightcove.player.model;

public enum DeliveryType
{
  DASH,
  HLS
}
