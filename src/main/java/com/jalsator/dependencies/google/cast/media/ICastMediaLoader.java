/*
 * Cast media loader that needs the current RemoteMediaClient; the manager rebinds it whenever the
 * client changes, or passes null.
 */
package com.jalsator.dependencies.google.cast.media;

import com.jalsator.media.players.loaders.IMediaLoader;
import com.jalsator.media.players.loaders.MediaRequest;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public interface ICastMediaLoader<T> extends IMediaLoader<MediaRequest<T>>
{
    void setRemoteClient(RemoteMediaClient client);
}
