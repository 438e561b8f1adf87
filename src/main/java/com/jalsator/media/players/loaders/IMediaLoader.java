/*
 * Loads a resource of type T and reports the result as an RxJava Observable of Boolean.
 */
package com.jalsator.media.players.loaders;

import io.reactivex.Observable;

public interface IMediaLoader<T>
{
    Observable<Boolean> load(T resource);
}
