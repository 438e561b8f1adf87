/*
 * Turns Cast MediaInfo into the app's own resource object of type T.
 */
package com.jalsator.dependencies.google.cast.media;

import com.google.android.gms.cast.MediaInfo;

public interface IMediaInfoDecoder<T>
{
    T decode(MediaInfo info);
}
