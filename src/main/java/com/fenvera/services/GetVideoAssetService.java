/*
 * Looks up one video by id through Catalog and emits it decoded as a VideoAsset. execute() returns
 * a cold Observable. Each subscription creates a fresh event emitter and Catalog for the stored
 * account and token. A found video goes to onNext followed by onComplete, and any "error" event
 * goes to onError. No scheduler transformer is applied to this stream.
 */
package com.fenvera.services;

import com.fenvera.video.data.VideoAsset;
import com.fenvera.video.data.decoders.VideoAssetDecoder;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import io.reactivex.Observable;

public class GetVideoAssetService
{
    /**
     * A single decoder instance is shared by every call.
     */
    protected static final VideoAssetDecoder k_ASSET_DECODER = new VideoAssetDecoder();

    protected String m_account;
    protected Catalog m_service;
    protected String m_token;

    public GetVideoAssetService(String a_account, String a_token)
    {
        m_account = a_account;
        m_token = a_token;
    }

    // -- Public Interface -------------------------------------------------------------
    //
    public Observable<VideoAsset> execute(String a_id)
    {
        return Observable.create(l_emitter -> {
            try
            {
                EventEmitterImpl l_emitterImpl = new EventEmitterImpl();
                // An "error" event from the catalog is turned into a Throwable whose message is
                // the event type.
                l_emitterImpl.on("error", a_event -> {
                    l_emitter.onError(new Throwable(a_event.getType()));
                });
                // A new Catalog is created on each subscription and stored in m_service, replacing
                // the previous one.
                m_service = new Catalog(l_emitterImpl, m_account, m_token);
                m_service.findVideoByID(a_id, new VideoListener()
                {
                    @Override
                    public void onVideo(Video a_data)
                    {
                        try
                        {
                            // Decoding failures are sent to onError instead of escaping the
                            // listener.
                            l_emitter.onNext(k_ASSET_DECODER.decode(a_data));
                            l_emitter.onComplete();
                        }
                        catch (Throwable l_err)
                        { l_emitter.onError(l_err); }
                    }
                });
            }
            catch(Throwable l_err)
            { l_emitter.onError(l_err); }
        });
    }
}
