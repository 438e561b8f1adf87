// Stand-in for the Brightcove Player SDK's BrightcovePlayer activity: only its type is referenced
// (setPictureInPictureParams is Activity's own).
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity
{
}
