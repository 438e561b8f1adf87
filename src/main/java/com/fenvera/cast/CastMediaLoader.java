/*
 * Loads a title onto a cast receiver in a chain of steps: it checks the purchase state, fetches
 * the title by id, exchanges the session token and the title's playback ID for a token, fetches
 * the video asset, and sends a CastRequest to the remote client. Instances come from Builder,
 * which copies in the five services. The remote client is set separately through setRemoteClient
 * and can change or be cleared between loads. The returned Observable emits true once the load
 * call has been sent to the receiver.
 */
package com.fenvera.cast;

import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.services.GetVideoAssetService;
import com.jalsator.dependencies.google.cast.media.ICastMediaLoader;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.crypto.params.DecryptParams;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.services.exceptions.PurchaseStateException;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.players.loaders.MediaRequest;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CastMediaLoader implements ICastMediaLoader<String> {

    // Members

    protected CastRequestEncoder m_castRequestEncoder = new CastRequestEncoder();

    protected DecryptService m_decryptService;
    protected SessionCookie m_session;
    protected ISubscriptionManager m_subscriptionMgr;
    protected GetTitleService m_titleService;
    protected GetVideoAssetService m_videoAssetService;

    /**
     * Disposed and cleared by cleanupRequest at the start of each load and when the remote client
     * is removed.
     */
    protected Disposable m_videoServiceSubscription;

    /**
     * Read once per doLoad call; while it is null, the service chain still runs but nothing is
     * sent to a receiver.
     */
    protected RemoteMediaClient m_remoteMediaClient;

    // Constructor

    protected CastMediaLoader() {

    }

    // ICastMediaLoader

    @Override public void setRemoteClient(RemoteMediaClient remoteMediaClient) {

        // Removing the client also drops any pending request subscription.
        if(remoteMediaClient == null)
            cleanupRequest();

        m_remoteMediaClient = remoteMediaClient;

    }

    @Override
    public Observable<Boolean> load(MediaRequest<String> request) {

        // The request resource is the title id passed to the title service.
        final String id = request.resource;

        // Releases any earlier subscription before a new chain is built.
        cleanupRequest();

        //-- Subscription

        return m_subscriptionMgr.fetchPurchaseState()
            .flatMap(state -> {

                // Only these four states end the chain with a PurchaseStateException; any other
                // state lets the load go ahead.
                switch(state)
                {
                    case INVALID:
                    case EXPIRED:
                    case NOT_FOUND:
                    case UNKNOWN:
                        return Observable.error(new PurchaseStateException(state));
                }

                return Observable.just(true);

            })

            //-- Fetch Title

            .flatMap(wasSuccessful -> m_titleService.send(id, false))

            //-- Fetch DRM Token

            .flatMap(title -> {

                // The session token and the title's playbackID together produce the token that the
                // asset service needs.
                return m_decryptService.send(new DecryptParams(m_session.getToken(), title.playbackID))

                    //-- Fetch Video Asset

                    .flatMap(token -> m_videoAssetService.execute(token)

                        //-- Load

                        .doOnNext(asset -> {

                            // The session token is read again at this point, so the request
                            // carries whatever token the session holds when the asset arrives.
                            CastRequest req = new CastRequest();
                            req.asset = asset;
                            req.title = title;
                            req.token = m_session.getToken();

                            doLoad(req);

                        })

                        //-- Success

                        .map(asset -> {
                            // doOnNext has already run by this point, so true is emitted only
                            // after doLoad has been called for the asset.
                            return true;
                        })

                );

            });

    }

    // Protected Interface

    protected void cleanupRequest() {

        if(m_videoServiceSubscription != null)
        {
            m_videoServiceSubscription.dispose();
            m_videoServiceSubscription = null;
        }

    }

    /**
     * Encodes the request to MediaInfo and starts autoplay from the title's last progress.
     * lastProgressTime is multiplied by 1000, so seconds become milliseconds (90 becomes 90000),
     * and the same custom data is passed again in the load options.
     */
    protected void doLoad(CastRequest request) {

        // Copying the field to a local means a concurrent setRemoteClient(null) cannot clear it
        // between the null check and the load call.
        RemoteMediaClient remoteMediaClient = m_remoteMediaClient;

        if(remoteMediaClient == null)
            return;

        //-- Prepare Media Info

        MediaInfo mediaInfo = m_castRequestEncoder.encode(request);

        //-- Load

        remoteMediaClient.load(
            mediaInfo,
            new MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition( request.title.lastProgressTime*1000 )
                .setCustomData(mediaInfo.getCustomData())
                .build()
        );

    }

    // Builder

    public static class Builder {

        // Members

        protected DecryptService m_decryptService;
        protected SessionCookie m_session;
        protected ISubscriptionManager m_subscriptionMgr;
        protected GetTitleService m_titleService;
        protected GetVideoAssetService m_videoAssetService;

        // Configuration

        public Builder setDecryptService(DecryptService decryptService)
        {
            m_decryptService = decryptService;
            return this;
        }

        public Builder setGetTitleService(GetTitleService titleService)
        {
            m_titleService = titleService;
            return this;
        }

        public Builder setGetVideoAssetService(GetVideoAssetService videoAssetService)
        {
            m_videoAssetService = videoAssetService;
            return this;
        }

        public Builder setSessionCookie(SessionCookie session)
        {
            m_session = session;
            return this;
        }

        public Builder setSubscriptionManager(ISubscriptionManager subscriptionMgr)
        {
            m_subscriptionMgr = subscriptionMgr;
            return this;
        }

        // Builder

        public CastMediaLoader build()
        {
            // Services that were never set stay null; load uses all five, so each must be set
            // before load is called. The remote client is not part of the builder and must be set
            // afterwards.
            CastMediaLoader castMediaLoader = new CastMediaLoader();
            castMediaLoader.m_decryptService = m_decryptService;
            castMediaLoader.m_session = m_session;
            castMediaLoader.m_subscriptionMgr = m_subscriptionMgr;
            castMediaLoader.m_titleService = m_titleService;
            castMediaLoader.m_videoAssetService = m_videoAssetService;
            return castMediaLoader;
        }

    }

}
