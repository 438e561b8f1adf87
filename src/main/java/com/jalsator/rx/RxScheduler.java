package com.jalsator.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler
{
    //subscribes on the io scheduler and delivers on the main thread
    public static <T> ObservableTransformer<T, T> apply()
    {
        // Use with compose(); the subscription runs on io, and results arrive on the main thread,
        // where views can be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
