/*
 * Loads the product catalogue from a local asset file instead of the network. It reads the file
 * named by url as text, parses it as a JSON array and decodes it into Product objects. The result
 * is emitted once, then completes, all inside an Observable shaped by RxScheduler.apply().
 */
package com.jalsator.media.account.iap.services;

import android.content.Context;

import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.account.iap.data.decoders.ProductDecoder;
import com.jalsator.rx.RxScheduler;
import com.jalsator.utils.AssetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONTokener;

public class GetProductsService {

    /**
     * This must be set before subscribing, because it is read inside the create lambda at
     * subscription time, not when get is called.
     */
    public String url;

    public Observable<ArrayList<Product>> get(Context context) {
        return Observable.create((ObservableEmitter<ArrayList<Product>> emitter) -> {

            try {

                String raw = AssetUtil.getFileAsString(context, this.url);
                Object json = new JSONTokener(raw).nextValue();
                // If the top-level JSON value is not an array, the cast throws. That error, like
                // any other thrown here, reaches subscribers through onError.
                ArrayList<Product> products = new ProductDecoder().decode((JSONArray)json);
                emitter.onNext(products);
                emitter.onComplete();

            } catch (Throwable e) {
                emitter.onError(e);
            }

        }).compose(RxScheduler.apply());
    }

}
