/*
 * Describes to the dependency-injection graph how to build each shared object of the app, starting
 * from one Android Context held by the module. Every provider except provideGetNextEpisode is
 * scoped @Singleton, so each of those types is built once per component and then reused. Providers
 * that take parameters receive them from other providers in this class, so the graph builds leaves
 * first: OkHttpClient before the HTTP services, GetTitles and MediaStateManager before
 * GetTitleService, and that before CastMediaLoader and CastMediaManager. The order of declarations
 * in the class has no effect on build order.
 */
package com.fenvera.apps.svod.injections;

import android.content.Context;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.fenvera.apps.svod.config.services.GetConfigService;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.browse.services.GetBrowseService;
import com.fenvera.apps.svod.sections.collections.services.GetCollectionService;
import com.fenvera.apps.svod.sections.favorites.services.GetFavoritesService;
import com.fenvera.apps.svod.sections.featured.services.GetFeaturedService;
import com.fenvera.apps.svod.sections.history.services.GetHistoryService;
import com.fenvera.apps.svod.sections.movies.services.GetMovieService;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.cast.CastMediaInfoDecoder;
import com.fenvera.cast.CastMediaLoader;
import com.fenvera.managers.LikesManager;
import com.fenvera.managers.MediaStateManager;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetDescription;
import com.fenvera.services.GetFeatured;
import com.fenvera.services.GetNextEpisode;
import com.fenvera.services.GetTitles;
import com.fenvera.services.GetVideoAssetService;
import com.fenvera.services.Search;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.amazon.iap.SubscriptionManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.dependencies.google.iap.PurchasingManager;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.heartbeat.HeartbeatManager;
import com.jalsator.media.account.heartbeat.services.SendHeartbeatService;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.services.AddPurchaseService;
import com.jalsator.media.account.iap.services.DeletePurchaseService;
import com.jalsator.media.account.iap.services.GetPurchaseService;
import com.jalsator.media.account.likes.services.AddLikeService;
import com.jalsator.media.account.likes.services.DeleteLikeService;
import com.jalsator.media.account.likes.services.GetLikesService;
import com.jalsator.media.account.mediastates.services.AddMediaStateService;
import com.jalsator.media.account.mediastates.services.DeleteMediaStateService;
import com.jalsator.media.account.mediastates.services.GetMediaStatesService;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.services.GetUserService;
import com.jalsator.media.account.user.services.LoginService;
import com.jalsator.media.account.user.services.LogoutService;
import com.jalsator.media.account.user.services.RegisterService;
import com.jalsator.media.account.user.services.ResetPasswordService;
import com.jalsator.media.account.user.services.UpdateUserService;
import com.jalsator.routing.Router;
import com.jalsator.utils.OSUtil;

import dagger.Provides;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Has only a Context constructor, so the component cannot create this module itself and needs an
 * instance passed in when it is built; the factories call the provider methods on that instance.
 */
@dagger.Module
public class DependencyModule {

    /**
     * Set once by the constructor and read by every provider that builds a Context-bound object,
     * and by provideGetVideoService to load its two string resources.
     */
    protected Context m_context;

    public DependencyModule(Context context){
        m_context = context;
    }


    /**
     * Shared HTTP client for every provider below that takes one. A connection that cannot be
     * opened within 15 seconds, or a read that waits 15 seconds without data, fails the call
     * instead of blocking; all other settings keep the builder defaults.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {

        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

        return client;
    }


    /**
     * Receives the singleton AtomicInteger from provideAtomicInteger, and
     * setShowUnresolvableErrors(false) is applied before returning, so the cached instance already
     * carries that setting.
     */
    @Provides
    @Singleton
    GoogleAPIChecker provideGoogleAPIChecker(AtomicInteger result){
        return new GoogleAPIChecker(m_context, result).setShowUnresolvableErrors(false);
    }

    /**
     * Starts at 0. AtomicInteger is bound here with no qualifier, so this is the one AtomicInteger
     * of the whole graph: any other class that injects that type gets the same object as
     * GoogleAPIChecker.
     */
    @Provides
    @Singleton
    AtomicInteger provideAtomicInteger(){
        return new AtomicInteger(0);
    }

    /**
     * One Model per component. GetTitles and GetNextEpisode read model.config.services from it, so
     * if config or services is null when either is built, that provider throws a
     * NullPointerException.
     */
    @Provides
    @Singleton
    Model provideModel(){
        return new Model();
    }

    /**
     * One SessionCookie, shared by CastMediaLoader and by the likes, media-state and heartbeat
     * managers.
     */
    @Provides
    @Singleton
    SessionCookie provideSessionCookie(){
        return new SessionCookie(m_context);
    }

    /**
     * Also injected into provideContentRouter, so ContentRouter and any direct user of Router
     * share this one instance.
     */
    @Provides
    @Singleton
    Router providRouter(){

        return new Router(m_context);
    }

    @Provides
    @Singleton
    ContentRouter provideContentRouter(Router router){

        return new ContentRouter(m_context, router);
    }

    @Provides
    @Singleton
    CastConnectionManager provideCastConnectionManager(){
        return new CastConnectionManager(m_context);
    }

    /**
     * Assembles the loader through its builder from five injected collaborators. Building it pulls
     * in more than it lists: GetTitleService needs GetTitles and MediaStateManager, which bring in
     * the Model, the SessionCookie and two media-state services.
     */
    @Provides
    @Singleton
    CastMediaLoader provideCastMediaLoader(
            DecryptService decryptService,
            GetTitleService getTitleService,
            GetVideoAssetService getVideoAssetService,
            SessionCookie session,
            ISubscriptionManager subscriptionManager
    ){

        return new CastMediaLoader.Builder()
                .setDecryptService(decryptService)
                .setGetTitleService(getTitleService)
                .setGetVideoAssetService(getVideoAssetService)
                .setSessionCookie(session)
                .setSubscriptionManager(subscriptionManager)
                .build();


    }

    /**
     * Binds the manager to the shared connection manager and a new CastMediaInfoDecoder, then sets
     * the loader through setMediaResourceLoader before returning, so the cached singleton is never
     * handed out without a loader attached.
     */
    @Provides
    @Singleton
    CastMediaManager provideCastMediaManager(
            CastConnectionManager connectionManager,
            CastMediaLoader mediaLoader
    ){

        CastMediaManager mediaManager = new CastMediaManager(m_context, connectionManager, new CastMediaInfoDecoder());
        mediaManager.setMediaResourceLoader(mediaLoader);

        return mediaManager;
    }

    /**
     * Account and token are read from string resources through m_context when this runs, which
     * under the singleton scope is once per component.
     */
    @Provides
    @Singleton
    GetVideoAssetService provideGetVideoService(){

        return new GetVideoAssetService(
                m_context.getString(R.string.brightcove_account),
                m_context.getString(R.string.brightcove_token)
        );
    }

    /**
     * From here on, every service that takes an OkHttpClient gets the same client from
     * provideOkHttpClient, so they share its connection pool and its 15-second timeouts.
     */
    @Provides
    @Singleton
    GetUserService provideGetUserService(OkHttpClient client){
        return new GetUserService(client);
    }

    @Provides
    @Singleton
    UpdateUserService provideUpdateUserService(OkHttpClient client){
        return new UpdateUserService(client);
    }

    @Provides
    @Singleton
    LoginService provideLoginService(OkHttpClient client){
        return new LoginService(client);
    }

    @Provides
    @Singleton
    LogoutService provideLogoutService(OkHttpClient client){
        return new LogoutService(client);
    }

    @Provides
    @Singleton
    RegisterService provideRegisterService(OkHttpClient client){
        return new RegisterService(client);
    }

    @Provides
    @Singleton
    ResetPasswordService provideResetPasswordService(OkHttpClient client){
        return new ResetPasswordService(client);
    }

    @Provides
    @Singleton
    UserManager provideUserManager(){
        return new UserManager();
    }

    @Provides
    @Singleton
    PurchasingManager provideProductManager(){
        return new PurchasingManager(m_context);
    }

    @Provides
    @Singleton
    DeletePurchaseService provideDeletePurchaseService(OkHttpClient client){
        return new DeletePurchaseService(client);
    }

    @Provides
    @Singleton
    AddPurchaseService provideAddPurchaseService(OkHttpClient client){
        return new AddPurchaseService(client);
    }

    @Provides
    @Singleton
    GetPurchaseService provideGetPurchaseService(OkHttpClient client){
        return new GetPurchaseService(client);
    }

    @Provides
    @Singleton
    ISubscriptionManager provideSubscriptionManager(){
        // The store implementation is picked at creation time. When OSUtil.isAmazon() is true it
        // is the SubscriptionManager from the amazon.iap package, built with the context;
        // otherwise it is the one from google.iap, built with no arguments. The fully qualified
        // name avoids a clash with the imported class of the same simple name, and the choice is
        // then cached by the singleton scope.
        return OSUtil.isAmazon() ? new SubscriptionManager(m_context) : new com.jalsator.dependencies.google.iap.SubscriptionManager();
    }

    @Provides
    GetNextEpisode provideGetNextEpisode(OkHttpClient client, Model model){

        return new GetNextEpisode(client, model.config.services.episodes);
    }

    @Provides
    @Singleton
    GetConfigService provideConfigService(OkHttpClient client){
        return new GetConfigService(client);
    }


    /**
     * Shares GetCollections and GetTitles with the browse service, and MediaStateManager with the
     * history, movie, collection and title services, because all of them are singletons.
     */
    @Provides
    @Singleton
    GetFeaturedService provideGetFeaturedService(
            GetCollections getCollections,
            GetFeatured getFeatured,
            GetTitles getTitles,
            MediaStateManager mediaStateManager
    ){
        return new GetFeaturedService(getCollections, getFeatured, getTitles, mediaStateManager);
    }

    @Provides
    @Singleton
    GetBrowseService provideGetBrowseService(
            GetCollections getCollections,
            GetTitles getTitles
    ){
        return new GetBrowseService(getCollections, getTitles);
    }

    @Provides
    @Singleton
    GetDescription provideGetDescription(OkHttpClient client){
        return new GetDescription(client);
    }

    @Provides
    @Singleton
    GetFeatured providesGetFeatured(OkHttpClient client){
        return new GetFeatured(client);
    }

    @Provides
    @Singleton
    GetCollections providesGetCollections(OkHttpClient client){
        return new GetCollections(client);
    }

    /**
     * Reads model.config.services.titles once, when the singleton is first built. Replacing config
     * later does not reach this instance, which is shared by the featured, browse, favorites,
     * history, movie, collection and title services.
     */
    @Provides
    @Singleton
    GetTitles providesGetTitles(OkHttpClient client, Model model){
        return new GetTitles(client, model.config.services.titles);
    }

    @Provides
    @Singleton
    Search providesSearch(OkHttpClient client){
        return new Search(client);
    }

    /**
     * LikesManager brings in the SessionCookie and the three like services, so building the
     * favorites service also sets up the session.
     */
    @Provides
    @Singleton
    GetFavoritesService provideGetFavorites(
            LikesManager likesManager,
            GetCollections getCollections,
            GetTitles getTitles
    ){
        return new GetFavoritesService(likesManager, getCollections, getTitles);
    }

    @Provides
    @Singleton
    GetHistoryService providesGetHistoryService(
            MediaStateManager mediaStateManager,
            GetTitles getTitles
    ){
        return new GetHistoryService(mediaStateManager, getTitles);
    }

    @Provides
    @Singleton
    GetMovieService providesGetMovieService(
            GetTitles getTitles,
            LikesManager likesManager,
            MediaStateManager mediaStateManager
    ){
        return new GetMovieService(getTitles, likesManager, mediaStateManager);
    }

    @Provides
    @Singleton
    GetCollectionService providesGetShowService(
            GetCollections getCollections,
            GetTitles getTitles,
            LikesManager likesManager,
            MediaStateManager mediaStateManager
    ){
        return new GetCollectionService(getCollections, getTitles, likesManager, mediaStateManager);
    }

    @Provides
    @Singleton
    GetTitleService providesGetTitleService(
            GetTitles getTitles,
            MediaStateManager mediaStateManager
    ){
        return new GetTitleService(getTitles, mediaStateManager);
    }

    @Provides
    @Singleton
    AddLikeService provideAddLikeService(OkHttpClient client){
        return new AddLikeService(client);
    }

    @Provides
    @Singleton
    DeleteLikeService provideDeleteLikeService(OkHttpClient client){
        return new DeleteLikeService(client);
    }

    @Provides
    @Singleton
    GetLikesService provideGetLikesService(OkHttpClient client){
        return new GetLikesService(client);
    }

    /**
     * One LikesManager, shared by the favorites, movie and collection services; it holds the
     * shared SessionCookie plus the add, delete and get like services.
     */
    @Provides
    @Singleton
    LikesManager providesLikesManager(
            SessionCookie session,
            AddLikeService addLikeService,
            DeleteLikeService deleteLikeService,
            GetLikesService getLikesService
    ){
        return new LikesManager(session, addLikeService, deleteLikeService, getLikesService);
    }

    @Provides
    @Singleton
    DecryptService provideDecryptService(OkHttpClient client){
        return new DecryptService(client);
    }

    @Provides
    @Singleton
    AddMediaStateService provideAddMediaStateService(OkHttpClient client){
        return new AddMediaStateService(client);
    }

    @Provides
    @Singleton
    DeleteMediaStateService provideDeleteMediaStateService(OkHttpClient client){
        return new DeleteMediaStateService(client);
    }

    @Provides
    @Singleton
    GetMediaStatesService provideGetMediaStatesService(OkHttpClient client){
        return new GetMediaStatesService(client);
    }

    /**
     * One MediaStateManager, shared by the featured, history, movie, collection and title
     * services, and through GetTitleService by the cast loader; it gets the shared SessionCookie
     * with the add and get media-state services.
     */
    @Provides
    @Singleton
    MediaStateManager providesMediaStateManager(
            SessionCookie session,
            AddMediaStateService addMediaStateService,
            GetMediaStatesService getMediaStatesService
    ){
        return new MediaStateManager(session, addMediaStateService, getMediaStatesService);
    }

    @Provides
    @Singleton
    SendHeartbeatService provideSendHeartbeatService(OkHttpClient client){
        return new SendHeartbeatService(client);
    }

    /**
     * Uses the same SessionCookie as the likes and media-state managers, with a send service on
     * the shared client.
     */
    @Provides
    @Singleton
    HeartbeatManager provideHeartbeatManager(
            SessionCookie session,
            SendHeartbeatService sendHeartbeatService
    ){
        return new HeartbeatManager(session, sendHeartbeatService);
    }

    @Provides
    @Singleton
    TrackingManager provideTrackingManager(){
        return new TrackingManager();
    }

    /**
     * Both channel synchronizers are built from the context alone and kept one per component.
     */
    @Provides
    @Singleton
    PreviewSynchronizer providePreviewSynchronizer(){
        return new PreviewSynchronizer(m_context);
    }

    @Provides
    @Singleton
    WatchNextSynchronizer provideWatchNextSynchronizer(){
        return new WatchNextSynchronizer(m_context);
    }
}
