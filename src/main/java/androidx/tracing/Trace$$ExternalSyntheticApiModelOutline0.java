/*
 * Static helpers that each build one Android framework object (remote action, notification
 * channel, picture-in-picture params builder, job trigger URI, media-routing builders) or forward
 * one picture-in-picture call, holding no state and having no required call order.
 */
package androidx.tracing;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.media.MediaRoute2Info;
import android.media.RouteDiscoveryPreference;
import android.media.RoutingSessionInfo;
import android.net.Uri;

import com.brightcove.player.view.BrightcovePlayer;

import java.util.List;

/**
 * All public methods except the empty ones share the name m, so the compiler picks an overload
 * purely by argument types.
 */
public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ RemoteAction m(Icon icon, CharSequence charSequence, CharSequence charSequence2, PendingIntent pendingIntent) {
        return new RemoteAction(icon, charSequence, charSequence2, pendingIntent);
    }

    /**
     * The int is the channel importance level passed straight to the constructor.
     */
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static /* synthetic */ PictureInPictureParams.Builder m() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * Applies the given parameters to the player's own picture-in-picture settings, acting on the
     * passed instance.
     */
    public static /* synthetic */ void m(BrightcovePlayer brightcovePlayer, PictureInPictureParams pictureInPictureParams) {
        brightcovePlayer.setPictureInPictureParams(pictureInPictureParams);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ MediaRoute2Info.Builder m(String str, CharSequence charSequence) {
        return new MediaRoute2Info.Builder(str, charSequence);
    }

    /**
     * The boolean asks the framework for active scanning alongside the listed preferred features.
     */
    public static /* synthetic */ RouteDiscoveryPreference.Builder m(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }

    /**
     * Starts a builder pre-filled from an existing session, so only changed fields need setting.
     */
    public static /* synthetic */ RoutingSessionInfo.Builder m(RoutingSessionInfo routingSessionInfo) {
        return new RoutingSessionInfo.Builder(routingSessionInfo);
    }

    public static /* synthetic */ RoutingSessionInfo.Builder m(String str, String str2) {
        return new RoutingSessionInfo.Builder(str, str2);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }

    public static /* synthetic */ void m$3() {
    }
}
