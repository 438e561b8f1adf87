/*
 * Builds the app's object graph from one DependencyModule and uses it to fill the fields of
 * controllers, dialogs, workers and receivers passed to its inject methods. The builder takes the
 * module, and the component wraps each module factory in a memoizing provider inside initialize.
 * Each inject call then reads the providers it needs and hands the values to the matching
 * MembersInjector setters. Objects are created lazily: nothing is built until the first get
 * reaches it, and each binding held in a field is then reused by every later target of the same
 * component. The next-episode service is the one binding built again on each request, and a second
 * component built from a new builder holds its own separate instances.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.MainController_MembersInjector;
import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.account.GateController;
import com.fenvera.apps.svod.account.GateController_MembersInjector;
import com.fenvera.apps.svod.account.account.UIAccountDialog;
import com.fenvera.apps.svod.account.account.UIAccountDialog_MembersInjector;
import com.fenvera.apps.svod.account.account.login.LoginController;
import com.fenvera.apps.svod.account.account.login.LoginController_MembersInjector;
import com.fenvera.apps.svod.account.account.password.PasswordController;
import com.fenvera.apps.svod.account.account.password.PasswordController_MembersInjector;
import com.fenvera.apps.svod.account.account.plan.PlanController;
import com.fenvera.apps.svod.account.account.plan.PlanController_MembersInjector;
import com.fenvera.apps.svod.account.account.register.RegisterController;
import com.fenvera.apps.svod.account.account.register.RegisterController_MembersInjector;
import com.fenvera.apps.svod.analytics.handlers.rollbar.ErrorHandler;
import com.fenvera.apps.svod.analytics.handlers.rollbar.ErrorHandler_MembersInjector;
import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;
import com.fenvera.apps.svod.channels.preview.PreviewWorker;
import com.fenvera.apps.svod.channels.receivers.TVLauncherReceiver;
import com.fenvera.apps.svod.channels.receivers.TVLauncherReceiver_MembersInjector;
import com.fenvera.apps.svod.channels.watchnext.WatchNextShowWorker;
import com.fenvera.apps.svod.channels.watchnext.WatchNextShowWorker_MembersInjector;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.fenvera.apps.svod.channels.watchnext.WatchNextWorker;
import com.fenvera.apps.svod.channels.watchnext.WatchNextWorker_MembersInjector;
import com.fenvera.apps.svod.config.Configurator;
import com.fenvera.apps.svod.config.Configurator_MembersInjector;
import com.fenvera.apps.svod.config.services.GetConfigService;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.routing.handlers.VideoRouteHandler;
import com.fenvera.apps.svod.routing.handlers.VideoRouteHandler_MembersInjector;
import com.fenvera.apps.svod.sections.browse.BrowseController;
import com.fenvera.apps.svod.sections.browse.BrowseController_MembersInjector;
import com.fenvera.apps.svod.sections.browse.services.GetBrowseService;
import com.fenvera.apps.svod.sections.cast.CastController;
import com.fenvera.apps.svod.sections.cast.CastController_MembersInjector;
import com.fenvera.apps.svod.sections.cast.UICastConnectionDialog;
import com.fenvera.apps.svod.sections.cast.UICastConnectionDialog_MembersInjector;
import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.collections.CollectionController_MembersInjector;
import com.fenvera.apps.svod.sections.collections.services.GetCollectionService;
import com.fenvera.apps.svod.sections.favorites.FavoritesController;
import com.fenvera.apps.svod.sections.favorites.FavoritesController_MembersInjector;
import com.fenvera.apps.svod.sections.favorites.services.GetFavoritesService;
import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.fenvera.apps.svod.sections.featured.FeaturedController_MembersInjector;
import com.fenvera.apps.svod.sections.featured.services.GetFeaturedService;
import com.fenvera.apps.svod.sections.history.HistoryController;
import com.fenvera.apps.svod.sections.history.HistoryController_MembersInjector;
import com.fenvera.apps.svod.sections.history.services.GetHistoryService;
import com.fenvera.apps.svod.sections.info.InfoController;
import com.fenvera.apps.svod.sections.info.InfoController_MembersInjector;
import com.fenvera.apps.svod.sections.info.sections.FAQController;
import com.fenvera.apps.svod.sections.info.sections.FAQController_MembersInjector;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController_MembersInjector;
import com.fenvera.apps.svod.sections.info.sections.TermsController;
import com.fenvera.apps.svod.sections.info.sections.TermsController_MembersInjector;
import com.fenvera.apps.svod.sections.info.sections.UIInfoSection;
import com.fenvera.apps.svod.sections.info.sections.UIInfoSection_MembersInjector;
import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.movies.MovieController_MembersInjector;
import com.fenvera.apps.svod.sections.movies.services.GetMovieService;
import com.fenvera.apps.svod.sections.profile.ProfileController;
import com.fenvera.apps.svod.sections.profile.ProfileController_MembersInjector;
import com.fenvera.apps.svod.sections.profile.cancel.UICancelDialog;
import com.fenvera.apps.svod.sections.profile.cancel.UICancelDialog_MembersInjector;
import com.fenvera.apps.svod.sections.search.SearchController;
import com.fenvera.apps.svod.sections.search.SearchController_MembersInjector;
import com.fenvera.apps.svod.sections.search.UISearchPrompt;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.apps.svod.sections.title.TitleController_MembersInjector;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.apps.svod.sections.video.VideoController;
import com.fenvera.apps.svod.sections.video.VideoController_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for creating the component; the private constructor allows no instances, so
 * builder() is the only way in.
 */
public final class DaggerDependencyComponent {
  private DaggerDependencyComponent() {}

  /**
   * Returns a new builder on each call; builders share nothing, so each one produces an
   * independent component with its own set of instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the component needs. The module is mandatory: build throws unless
   * dependencyModule was called first with a non-null value.
   */
  public static final class Builder {
    /**
     * Stays null until dependencyModule is called; build checks it rather than supplying a default
     * module.
     */
    private DependencyModule dependencyModule;

    private Builder() {}

    /**
     * Stores the module and returns this builder for chaining. A null argument throws
     * NullPointerException at once, before anything is stored. Calling it again replaces the
     * earlier module, so the last call wins.
     */
    public Builder dependencyModule(DependencyModule dependencyModule) {
      this.dependencyModule = Preconditions.checkNotNull(dependencyModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set; otherwise creates a new component.
     * Calling build twice on the same builder gives two components that share the module object
     * but memoize their bindings separately, so their managers, client and cookie are different
     * instances.
     */
    public DependencyComponent build() {
      Preconditions.checkBuilderRequirement(dependencyModule, DependencyModule.class);
      return new DependencyComponentImpl(dependencyModule);
    }
  }

  /**
   * Holds one memoized provider per binding plus the module they came from. Inject methods read
   * from these providers, so a binding's instance is created by the first inject call that needs
   * it, directly or through another binding, and then reused for the life of this component.
   */
  private static final class DependencyComponentImpl implements DependencyComponent {
    private final DependencyComponentImpl dependencyComponentImpl = this;

    /**
     * Within this component only the Google API checker factory reads this provider, so the
     * counter is created when the checker is first requested.
     */
    private Provider<AtomicInteger> provideAtomicIntegerProvider;

    /**
     * One checker instance is shared by Configurator, VideoController and MainController;
     * whichever of them is injected first also triggers creation of the counter.
     */
    private Provider<GoogleAPIChecker> provideGoogleAPICheckerProvider;

    /**
     * Built with no inputs. Configurator, the FAQ, privacy, terms, gate, history and search
     * controllers, UIAccountDialog, VideoController, the titles service and each next-episode
     * service all receive this same Model instance.
     */
    private Provider<Model> provideModelProvider;

    /**
     * Single HTTP client for the whole component: every service factory below that takes a client
     * gets this provider, so all of them use one OkHttpClient.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Config service, built on the shared client; only the Configurator receives it.
     */
    private Provider<GetConfigService> provideConfigServiceProvider;

    /**
     * One session cookie is shared by Configurator, ErrorHandler, ProfileController,
     * WatchNextWorker and, through their factories, the media-state, likes and heartbeat managers
     * and the cast media loader.
     */
    private Provider<SessionCookie> provideSessionCookieProvider;

    /**
     * Built with no inputs and shared by Configurator and the browse, featured, gate, login,
     * movie, profile, register, search, title, video and main controllers.
     */
    private Provider<TrackingManager> provideTrackingManagerProvider;

    /**
     * Shared by Configurator, UICastConnectionDialog and MainController, and fed into the cast
     * media manager factory, so all of them see the same connection manager.
     */
    private Provider<CastConnectionManager> provideCastConnectionManagerProvider;

    /**
     * From here down to the update-user service, each account service is built on the shared
     * client and handed directly only to the Configurator.
     */
    private Provider<GetUserService> provideGetUserServiceProvider;

    private Provider<LoginService> provideLoginServiceProvider;

    private Provider<LogoutService> provideLogoutServiceProvider;

    private Provider<SendHeartbeatService> provideSendHeartbeatServiceProvider;

    private Provider<ResetPasswordService> provideResetPasswordServiceProvider;

    private Provider<RegisterService> provideRegisterServiceProvider;

    private Provider<UpdateUserService> provideUpdateUserServiceProvider;

    /**
     * User manager, built with no inputs; Configurator and the gate, login, password, profile,
     * register, video and main controllers all receive this one instance.
     */
    private Provider<UserManager> provideUserManagerProvider;

    private Provider<AddPurchaseService> provideAddPurchaseServiceProvider;

    private Provider<DeletePurchaseService> provideDeletePurchaseServiceProvider;

    private Provider<GetPurchaseService> provideGetPurchaseServiceProvider;

    /**
     * Subscription manager, built with no inputs; besides many controllers and UICancelDialog, the
     * cast media loader factory also takes it, so cast playback and the controllers share it.
     */
    private Provider<ISubscriptionManager> provideSubscriptionManagerProvider;

    /**
     * Holds the PurchasingManager binding; the Configurator is its only target in this component.
     */
    private Provider<PurchasingManager> provideProductManagerProvider;

    private Provider<AddLikeService> provideAddLikeServiceProvider;

    private Provider<DeleteLikeService> provideDeleteLikeServiceProvider;

    private Provider<GetLikesService> provideGetLikesServiceProvider;

    /**
     * Decrypt service on the shared client; passed to Configurator, VideoController and the cast
     * media loader.
     */
    private Provider<DecryptService> provideDecryptServiceProvider;

    private Provider<AddMediaStateService> provideAddMediaStateServiceProvider;

    private Provider<DeleteMediaStateService> provideDeleteMediaStateServiceProvider;

    private Provider<GetMediaStatesService> provideGetMediaStatesServiceProvider;

    /**
     * Content services follow; featured, collections and search need only the client, while titles
     * also needs the Model.
     */
    private Provider<GetFeatured> providesGetFeaturedProvider;

    private Provider<GetCollections> providesGetCollectionsProvider;

    private Provider<GetTitles> providesGetTitlesProvider;

    private Provider<Search> providesSearchProvider;

    /**
     * Browse service, composed from the collections and titles services; BrowseController is its
     * only target.
     */
    private Provider<GetBrowseService> provideGetBrowseServiceProvider;

    /**
     * Plain router, given directly to InfoController and MainController; the content router below
     * is built from this same provider.
     */
    private Provider<Router> providRouterProvider;

    /**
     * Content router, built from the plain router; browse, favorites, featured, history, movie,
     * search, collection, title and video controllers receive it.
     */
    private Provider<ContentRouter> provideContentRouterProvider;

    /**
     * Media-state manager, built from the session cookie and the add and get media-state services;
     * the title, featured, history, movie and collection services take this one instance, as do
     * several controllers.
     */
    private Provider<MediaStateManager> providesMediaStateManagerProvider;

    /**
     * Title service, built from the titles service and media-state manager; shared by
     * TitleController, VideoController, WatchNextShowWorker and the cast media loader.
     */
    private Provider<GetTitleService> providesGetTitleServiceProvider;

    /**
     * Video asset service, created with no inputs from other bindings.
     */
    private Provider<GetVideoAssetService> provideGetVideoServiceProvider;

    /**
     * Cast media loader; it has the widest set of inputs among the stored bindings, listed in
     * initialize.
     */
    private Provider<CastMediaLoader> provideCastMediaLoaderProvider;

    private Provider<CastMediaManager> provideCastMediaManagerProvider;

    /**
     * Likes manager, built from the session cookie and the add, delete and get like services;
     * favorites, movie, profile and collection controllers and three content services share it.
     */
    private Provider<LikesManager> providesLikesManagerProvider;

    /**
     * Favorites service, combining the likes manager with the collections and titles services;
     * only FavoritesController receives it.
     */
    private Provider<GetFavoritesService> provideGetFavoritesProvider;

    private Provider<GetFeaturedService> provideGetFeaturedServiceProvider;

    private Provider<GetHistoryService> providesGetHistoryServiceProvider;

    private Provider<GetMovieService> providesGetMovieServiceProvider;

    /**
     * Holds the GetCollectionService binding; CollectionController is its only target.
     */
    private Provider<GetCollectionService> providesGetShowServiceProvider;

    /**
     * Preview synchronizer, built with no inputs; TVLauncherReceiver and MainController receive
     * the same instance.
     */
    private Provider<PreviewSynchronizer> providePreviewSynchronizerProvider;

    /**
     * Description service on the shared client; only UIInfoSection receives it.
     */
    private Provider<GetDescription> provideGetDescriptionProvider;

    /**
     * Heartbeat manager, built from the session cookie and the send-heartbeat service;
     * VideoController is its only target.
     */
    private Provider<HeartbeatManager> provideHeartbeatManagerProvider;

    /**
     * Watch-next synchronizer, built with no inputs; VideoController and MainController share it.
     */
    private Provider<WatchNextSynchronizer> provideWatchNextSynchronizerProvider;

    /**
     * Kept after initialize because getNextEpisode calls the module on every request instead of
     * going through a stored provider.
     */
    private final DependencyModule dependencyModule;

    /**
     * All providers must be assigned before any inject call can run, so initialize is called here.
     * Only wrappers are made at this point; no service, manager or client exists yet.
     */
    private DependencyComponentImpl(DependencyModule dependencyModule) {
      this.dependencyModule = dependencyModule;
      initialize(dependencyModule);
    }

    /**
     * Not memoized: each call asks the module for a new GetNextEpisode. The client and Model it
     * receives come from memoized providers, so only the episode service differs between calls.
     * Each WatchNextShowWorker injection therefore gets its own instance.
     */
    private GetNextEpisode getNextEpisode() {
      return DependencyModule_ProvideGetNextEpisodeFactory.provideGetNextEpisode(dependencyModule,
          provideOkHttpClientProvider.get(), provideModelProvider.get());
    }

    /**
     * Wraps each module factory in DoubleCheck and stores it. Order matters: create captures the
     * provider references it is given at that moment, so any provider a factory needs must be
     * assigned on an earlier line. Moving the counter line below the checker line, for example,
     * would hand the checker factory a null provider, and its first get would fail with
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DependencyModule dependencyModule) {
      // DoubleCheck.provider memoizes: the first get builds the value under a lock, and every
      // later get, from any thread, returns that same object.
      this.provideAtomicIntegerProvider = DoubleCheck.provider(DependencyModule_ProvideAtomicIntegerFactory.create(dependencyModule));
      // Needs the counter provider assigned on the line above; the checker factory fetches the
      // counter when the checker is first built.
      this.provideGoogleAPICheckerProvider = DoubleCheck.provider(DependencyModule_ProvideGoogleAPICheckerFactory.create(dependencyModule, provideAtomicIntegerProvider));
      this.provideModelProvider = DoubleCheck.provider(DependencyModule_ProvideModelFactory.create(dependencyModule));
      this.provideOkHttpClientProvider = DoubleCheck.provider(DependencyModule_ProvideOkHttpClientFactory.create(dependencyModule));
      // The first of many factories that take the client provider; the client itself is still not
      // built until some consumer's get reaches it.
      this.provideConfigServiceProvider = DoubleCheck.provider(DependencyModule_ProvideConfigServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideSessionCookieProvider = DoubleCheck.provider(DependencyModule_ProvideSessionCookieFactory.create(dependencyModule));
      this.provideTrackingManagerProvider = DoubleCheck.provider(DependencyModule_ProvideTrackingManagerFactory.create(dependencyModule));
      this.provideCastConnectionManagerProvider = DoubleCheck.provider(DependencyModule_ProvideCastConnectionManagerFactory.create(dependencyModule));
      this.provideGetUserServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetUserServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideLoginServiceProvider = DoubleCheck.provider(DependencyModule_ProvideLoginServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideLogoutServiceProvider = DoubleCheck.provider(DependencyModule_ProvideLogoutServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideSendHeartbeatServiceProvider = DoubleCheck.provider(DependencyModule_ProvideSendHeartbeatServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideResetPasswordServiceProvider = DoubleCheck.provider(DependencyModule_ProvideResetPasswordServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideRegisterServiceProvider = DoubleCheck.provider(DependencyModule_ProvideRegisterServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideUpdateUserServiceProvider = DoubleCheck.provider(DependencyModule_ProvideUpdateUserServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideUserManagerProvider = DoubleCheck.provider(DependencyModule_ProvideUserManagerFactory.create(dependencyModule));
      this.provideAddPurchaseServiceProvider = DoubleCheck.provider(DependencyModule_ProvideAddPurchaseServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideDeletePurchaseServiceProvider = DoubleCheck.provider(DependencyModule_ProvideDeletePurchaseServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetPurchaseServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetPurchaseServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideSubscriptionManagerProvider = DoubleCheck.provider(DependencyModule_ProvideSubscriptionManagerFactory.create(dependencyModule));
      this.provideProductManagerProvider = DoubleCheck.provider(DependencyModule_ProvideProductManagerFactory.create(dependencyModule));
      this.provideAddLikeServiceProvider = DoubleCheck.provider(DependencyModule_ProvideAddLikeServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideDeleteLikeServiceProvider = DoubleCheck.provider(DependencyModule_ProvideDeleteLikeServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetLikesServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetLikesServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideDecryptServiceProvider = DoubleCheck.provider(DependencyModule_ProvideDecryptServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideAddMediaStateServiceProvider = DoubleCheck.provider(DependencyModule_ProvideAddMediaStateServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideDeleteMediaStateServiceProvider = DoubleCheck.provider(DependencyModule_ProvideDeleteMediaStateServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetMediaStatesServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetMediaStatesServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.providesGetFeaturedProvider = DoubleCheck.provider(DependencyModule_ProvidesGetFeaturedFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.providesGetCollectionsProvider = DoubleCheck.provider(DependencyModule_ProvidesGetCollectionsFactory.create(dependencyModule, provideOkHttpClientProvider));
      // The titles service takes both the client and Model providers, so both must be assigned
      // above this line, as they are.
      this.providesGetTitlesProvider = DoubleCheck.provider(DependencyModule_ProvidesGetTitlesFactory.create(dependencyModule, provideOkHttpClientProvider, provideModelProvider));
      this.providesSearchProvider = DoubleCheck.provider(DependencyModule_ProvidesSearchFactory.create(dependencyModule, provideOkHttpClientProvider));
      // Relies on the collections and titles providers from the two lines above.
      this.provideGetBrowseServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetBrowseServiceFactory.create(dependencyModule, providesGetCollectionsProvider, providesGetTitlesProvider));
      this.providRouterProvider = DoubleCheck.provider(DependencyModule_ProvidRouterFactory.create(dependencyModule));
      // Relies on the plain router provider from the line above; the content router and
      // InfoController therefore reach the same Router.
      this.provideContentRouterProvider = DoubleCheck.provider(DependencyModule_ProvideContentRouterFactory.create(dependencyModule, providRouterProvider));
      // Needs the session cookie and the add and get media-state services, all assigned earlier;
      // the delete media-state service is not among its inputs.
      this.providesMediaStateManagerProvider = DoubleCheck.provider(DependencyModule_ProvidesMediaStateManagerFactory.create(dependencyModule, provideSessionCookieProvider, provideAddMediaStateServiceProvider, provideGetMediaStatesServiceProvider));
      // Title service combines the titles service with the media-state manager. Its first get, for
      // example, builds the client and Model for the titles service, then the session cookie and
      // two media-state services for the manager, unless earlier targets already created them.
      this.providesGetTitleServiceProvider = DoubleCheck.provider(DependencyModule_ProvidesGetTitleServiceFactory.create(dependencyModule, providesGetTitlesProvider, providesMediaStateManagerProvider));
      this.provideGetVideoServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetVideoServiceFactory.create(dependencyModule));
      // Requires five providers assigned above. Its first get cascades widely: decrypt service and
      // client, the title service with the titles service, Model and media-state manager, the
      // video asset service, the session cookie and the subscription manager.
      this.provideCastMediaLoaderProvider = DoubleCheck.provider(DependencyModule_ProvideCastMediaLoaderFactory.create(dependencyModule, provideDecryptServiceProvider, providesGetTitleServiceProvider, provideGetVideoServiceProvider, provideSessionCookieProvider, provideSubscriptionManagerProvider));
      // Cast media manager joins the connection manager with the media loader; injecting
      // CastController first builds this whole chain at once.
      this.provideCastMediaManagerProvider = DoubleCheck.provider(DependencyModule_ProvideCastMediaManagerFactory.create(dependencyModule, provideCastConnectionManagerProvider, provideCastMediaLoaderProvider));
      // Likes manager needs the session cookie and the three like services, all on earlier lines.
      this.providesLikesManagerProvider = DoubleCheck.provider(DependencyModule_ProvidesLikesManagerFactory.create(dependencyModule, provideSessionCookieProvider, provideAddLikeServiceProvider, provideDeleteLikeServiceProvider, provideGetLikesServiceProvider));
      // Favorites service depends on the likes manager from the line above, plus collections and
      // titles.
      this.provideGetFavoritesProvider = DoubleCheck.provider(DependencyModule_ProvideGetFavoritesFactory.create(dependencyModule, providesLikesManagerProvider, providesGetCollectionsProvider, providesGetTitlesProvider));
      // Featured service takes four inputs: collections, featured, titles and the media-state
      // manager.
      this.provideGetFeaturedServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetFeaturedServiceFactory.create(dependencyModule, providesGetCollectionsProvider, providesGetFeaturedProvider, providesGetTitlesProvider, providesMediaStateManagerProvider));
      // History service reads the media-state manager and titles service; HistoryController and
      // WatchNextWorker get the same instance.
      this.providesGetHistoryServiceProvider = DoubleCheck.provider(DependencyModule_ProvidesGetHistoryServiceFactory.create(dependencyModule, providesMediaStateManagerProvider, providesGetTitlesProvider));
      // Movie service uses titles, likes and media-state providers, all assigned above.
      this.providesGetMovieServiceProvider = DoubleCheck.provider(DependencyModule_ProvidesGetMovieServiceFactory.create(dependencyModule, providesGetTitlesProvider, providesLikesManagerProvider, providesMediaStateManagerProvider));
      // Collection service takes the most content inputs: collections, titles, likes manager and
      // media-state manager.
      this.providesGetShowServiceProvider = DoubleCheck.provider(DependencyModule_ProvidesGetShowServiceFactory.create(dependencyModule, providesGetCollectionsProvider, providesGetTitlesProvider, providesLikesManagerProvider, providesMediaStateManagerProvider));
      this.providePreviewSynchronizerProvider = DoubleCheck.provider(DependencyModule_ProvidePreviewSynchronizerFactory.create(dependencyModule));
      this.provideGetDescriptionProvider = DoubleCheck.provider(DependencyModule_ProvideGetDescriptionFactory.create(dependencyModule, provideOkHttpClientProvider));
      // Heartbeat manager needs the session cookie and the send-heartbeat service, both assigned
      // much earlier.
      this.provideHeartbeatManagerProvider = DoubleCheck.provider(DependencyModule_ProvideHeartbeatManagerFactory.create(dependencyModule, provideSessionCookieProvider, provideSendHeartbeatServiceProvider));
      this.provideWatchNextSynchronizerProvider = DoubleCheck.provider(DependencyModule_ProvideWatchNextSynchronizerFactory.create(dependencyModule));
    }

    @Override
    public void inject(PreviewWorker previewWorker) {
    }

    @Override
    public void inject(UISearchPrompt uiSearchPrompt) {
    }

    /**
     * Every inject method below forwards to a private helper that sets the members and returns the
     * same instance; the returned value is not used here.
     */
    @Override
    public void inject(Configurator configurator) {
      injectConfigurator(configurator);
    }

    @Override
    public void inject(BrowseController browseController) {
      injectBrowseController(browseController);
    }

    @Override
    public void inject(CastController castController) {
      injectCastController(castController);
    }

    @Override
    public void inject(ErrorHandler errorHandler) {
      injectErrorHandler(errorHandler);
    }

    @Override
    public void inject(FAQController fAQController) {
      injectFAQController(fAQController);
    }

    @Override
    public void inject(FavoritesController favoritesController) {
      injectFavoritesController(favoritesController);
    }

    @Override
    public void inject(FeaturedController featuredController) {
      injectFeaturedController(featuredController);
    }

    @Override
    public void inject(GateController gateController) {
      injectGateController(gateController);
    }

    @Override
    public void inject(HistoryController historyController) {
      injectHistoryController(historyController);
    }

    @Override
    public void inject(LoginController loginController) {
      injectLoginController(loginController);
    }

    @Override
    public void inject(MovieController movieController) {
      injectMovieController(movieController);
    }

    @Override
    public void inject(PasswordController passwordController) {
      injectPasswordController(passwordController);
    }

    @Override
    public void inject(PlanController planController) {
      injectPlanController(planController);
    }

    @Override
    public void inject(PrivacyController privacyController) {
      injectPrivacyController(privacyController);
    }

    @Override
    public void inject(ProfileController profileController) {
      injectProfileController(profileController);
    }

    @Override
    public void inject(RegisterController registerController) {
      injectRegisterController(registerController);
    }

    @Override
    public void inject(SearchController searchController) {
      injectSearchController(searchController);
    }

    @Override
    public void inject(InfoController infoController) {
      injectInfoController(infoController);
    }

    @Override
    public void inject(CollectionController collectionController) {
      injectCollectionController(collectionController);
    }

    @Override
    public void inject(TitleController titleController) {
      injectTitleController(titleController);
    }

    @Override
    public void inject(TVLauncherReceiver tVLauncherReceiver) {
      injectTVLauncherReceiver(tVLauncherReceiver);
    }

    @Override
    public void inject(TermsController termsController) {
      injectTermsController(termsController);
    }

    @Override
    public void inject(UIAccountDialog uIAccountDialog) {
      injectUIAccountDialog(uIAccountDialog);
    }

    @Override
    public void inject(UICancelDialog uICancelDialog) {
      injectUICancelDialog(uICancelDialog);
    }

    @Override
    public void inject(UICastConnectionDialog uICastConnectionDialog) {
      injectUICastConnectionDialog(uICastConnectionDialog);
    }

    @Override
    public void inject(UIInfoSection uIInfoSection) {
      injectUIInfoSection(uIInfoSection);
    }

    @Override
    public void inject(VideoController videoController) {
      injectVideoController(videoController);
    }

    @Override
    public void inject(VideoRouteHandler videoRouteHandler) {
      injectVideoRouteHandler(videoRouteHandler);
    }

    @Override
    public void inject(WatchNextWorker watchNextWorker) {
      injectWatchNextWorker(watchNextWorker);
    }

    @Override
    public void inject(WatchNextShowWorker watchNextShowWorker) {
      injectWatchNextShowWorker(watchNextShowWorker);
    }

    @Override
    public void inject(MainController mainController) {
      injectMainController(mainController);
    }

    /**
     * Sets 30 members, the most of any target here. It is the only target that directly receives
     * the account, purchase, like, media-state, config, featured, collections and titles services,
     * so injecting it builds nearly all of them and the shared client at once. Later targets then
     * reuse those instances.
     */
    private Configurator injectConfigurator(Configurator instance) {
      // Reading the checker also creates the shared counter, because the checker factory requests
      // it.
      Configurator_MembersInjector.injectM_googleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      Configurator_MembersInjector.injectM_model(instance, provideModelProvider.get());
      Configurator_MembersInjector.injectM_configService(instance, provideConfigServiceProvider.get());
      Configurator_MembersInjector.injectM_session(instance, provideSessionCookieProvider.get());
      Configurator_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      Configurator_MembersInjector.injectM_castConnectionMgr(instance, provideCastConnectionManagerProvider.get());
      Configurator_MembersInjector.injectM_getUserService(instance, provideGetUserServiceProvider.get());
      Configurator_MembersInjector.injectM_loginService(instance, provideLoginServiceProvider.get());
      Configurator_MembersInjector.injectM_logoutService(instance, provideLogoutServiceProvider.get());
      Configurator_MembersInjector.injectM_sendHeartbeatService(instance, provideSendHeartbeatServiceProvider.get());
      Configurator_MembersInjector.injectM_resetPassService(instance, provideResetPasswordServiceProvider.get());
      Configurator_MembersInjector.injectM_registerService(instance, provideRegisterServiceProvider.get());
      Configurator_MembersInjector.injectM_updateUserService(instance, provideUpdateUserServiceProvider.get());
      Configurator_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      Configurator_MembersInjector.injectM_addPurchaseService(instance, provideAddPurchaseServiceProvider.get());
      Configurator_MembersInjector.injectM_deletePurchaseService(instance, provideDeletePurchaseServiceProvider.get());
      Configurator_MembersInjector.injectM_getPurchaseService(instance, provideGetPurchaseServiceProvider.get());
      Configurator_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      Configurator_MembersInjector.injectM_productMgr(instance, provideProductManagerProvider.get());
      Configurator_MembersInjector.injectM_addLikeService(instance, provideAddLikeServiceProvider.get());
      Configurator_MembersInjector.injectM_deleteLikeService(instance, provideDeleteLikeServiceProvider.get());
      Configurator_MembersInjector.injectM_getLikeService(instance, provideGetLikesServiceProvider.get());
      Configurator_MembersInjector.injectM_decryptService(instance, provideDecryptServiceProvider.get());
      Configurator_MembersInjector.injectM_addMediaStateService(instance, provideAddMediaStateServiceProvider.get());
      Configurator_MembersInjector.injectM_deleteMediaStateService(instance, provideDeleteMediaStateServiceProvider.get());
      Configurator_MembersInjector.injectM_getMediaStatesService(instance, provideGetMediaStatesServiceProvider.get());
      Configurator_MembersInjector.injectM_getFeaturedService(instance, providesGetFeaturedProvider.get());
      Configurator_MembersInjector.injectM_getCollectionsService(instance, providesGetCollectionsProvider.get());
      Configurator_MembersInjector.injectM_getTitlesService(instance, providesGetTitlesProvider.get());
      Configurator_MembersInjector.injectM_searchService(instance, providesSearchProvider.get());
      return instance;
    }

    /**
     * Reading the browse service builds, when needed, the collections and titles services and
     * through them the client and Model.
     */
    private BrowseController injectBrowseController(BrowseController instance) {
      BrowseController_MembersInjector.injectM_dataService(instance, provideGetBrowseServiceProvider.get());
      // Content router rather than the plain router; reading it also builds the plain router if no
      // earlier target did.
      BrowseController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      BrowseController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * A single member, but its first read builds the connection manager, the cast media loader and
     * everything the loader needs.
     */
    private CastController injectCastController(CastController instance) {
      CastController_MembersInjector.injectM_mediaMgr(instance, provideCastMediaManagerProvider.get());
      return instance;
    }

    /**
     * Only the session cookie; ErrorHandler shares it with every other cookie consumer.
     */
    private ErrorHandler injectErrorHandler(ErrorHandler instance) {
      ErrorHandler_MembersInjector.injectM_session(instance, provideSessionCookieProvider.get());
      return instance;
    }

    /**
     * FAQ, privacy, terms and account-dialog targets each receive just the shared Model.
     */
    private FAQController injectFAQController(FAQController instance) {
      FAQController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      return instance;
    }

    /**
     * Favorites service and the likes manager given here are linked: the service was built from
     * this same likes manager.
     */
    private FavoritesController injectFavoritesController(FavoritesController instance) {
      FavoritesController_MembersInjector.injectM_likesMgr(instance, providesLikesManagerProvider.get());
      FavoritesController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      FavoritesController_MembersInjector.injectM_service(instance, provideGetFavoritesProvider.get());
      FavoritesController_MembersInjector.injectM_titleStateMgr(instance, providesMediaStateManagerProvider.get());
      return instance;
    }

    /**
     * Featured service, router and tracking manager; the featured service also pulls the
     * media-state manager.
     */
    private FeaturedController injectFeaturedController(FeaturedController instance) {
      FeaturedController_MembersInjector.injectM_dataService(instance, provideGetFeaturedServiceProvider.get());
      FeaturedController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      FeaturedController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Gate controller receives Model, subscription, tracking and user managers, all singletons of
     * this component.
     */
    private GateController injectGateController(GateController instance) {
      GateController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      GateController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      GateController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      GateController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * History service shared with WatchNextWorker, plus the shared Model and content router.
     */
    private HistoryController injectHistoryController(HistoryController instance) {
      HistoryController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      HistoryController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      HistoryController_MembersInjector.injectM_service(instance, providesGetHistoryServiceProvider.get());
      return instance;
    }

    /**
     * Login and register controllers receive the same three managers.
     */
    private LoginController injectLoginController(LoginController instance) {
      LoginController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      LoginController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      LoginController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Movie service was built from the same likes and media-state managers that are set on the
     * next lines, so controller and service share their state.
     */
    private MovieController injectMovieController(MovieController instance) {
      MovieController_MembersInjector.injectM_service(instance, providesGetMovieServiceProvider.get());
      MovieController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      MovieController_MembersInjector.injectM_likesMgr(instance, providesLikesManagerProvider.get());
      MovieController_MembersInjector.injectM_titleStateMgr(instance, providesMediaStateManagerProvider.get());
      MovieController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private PasswordController injectPasswordController(PasswordController instance) {
      PasswordController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      return instance;
    }

    private PlanController injectPlanController(PlanController instance) {
      PlanController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      return instance;
    }

    private PrivacyController injectPrivacyController(PrivacyController instance) {
      PrivacyController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      return instance;
    }

    /**
     * Six members, all shared singletons; the likes and media-state managers here are the same
     * objects the content services use.
     */
    private ProfileController injectProfileController(ProfileController instance) {
      ProfileController_MembersInjector.injectM_likesMgr(instance, providesLikesManagerProvider.get());
      ProfileController_MembersInjector.injectM_mediaStateMgr(instance, providesMediaStateManagerProvider.get());
      ProfileController_MembersInjector.injectM_session(instance, provideSessionCookieProvider.get());
      ProfileController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      ProfileController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      ProfileController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      return instance;
    }

    private RegisterController injectRegisterController(RegisterController instance) {
      RegisterController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      RegisterController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      RegisterController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Search service is the same instance the Configurator receives.
     */
    private SearchController injectSearchController(SearchController instance) {
      SearchController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      SearchController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      SearchController_MembersInjector.injectM_search(instance, providesSearchProvider.get());
      SearchController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Receives the plain router, not the content router other section controllers get.
     */
    private InfoController injectInfoController(InfoController instance) {
      InfoController_MembersInjector.injectM_router(instance, providRouterProvider.get());
      return instance;
    }

    /**
     * Collection service plus the likes manager, content router and media-state manager it was
     * itself built from.
     */
    private CollectionController injectCollectionController(CollectionController instance) {
      CollectionController_MembersInjector.injectM_service(instance, providesGetShowServiceProvider.get());
      CollectionController_MembersInjector.injectM_likesMgr(instance, providesLikesManagerProvider.get());
      CollectionController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      CollectionController_MembersInjector.injectM_titleStateMgr(instance, providesMediaStateManagerProvider.get());
      return instance;
    }

    /**
     * Title service is the instance also used by VideoController, WatchNextShowWorker and the cast
     * media loader.
     */
    private TitleController injectTitleController(TitleController instance) {
      TitleController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      TitleController_MembersInjector.injectM_service(instance, providesGetTitleServiceProvider.get());
      TitleController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Receives the preview synchronizer shared with MainController.
     */
    private TVLauncherReceiver injectTVLauncherReceiver(TVLauncherReceiver instance) {
      TVLauncherReceiver_MembersInjector.injectSynchronizer(instance, providePreviewSynchronizerProvider.get());
      return instance;
    }

    private TermsController injectTermsController(TermsController instance) {
      TermsController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      return instance;
    }

    private UIAccountDialog injectUIAccountDialog(UIAccountDialog instance) {
      UIAccountDialog_MembersInjector.injectM_model(instance, provideModelProvider.get());
      return instance;
    }

    /**
     * Only the subscription manager, shared with the plan and profile controllers.
     */
    private UICancelDialog injectUICancelDialog(UICancelDialog instance) {
      UICancelDialog_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      return instance;
    }

    /**
     * Connection and media managers; the media manager was built from this same connection
     * manager.
     */
    private UICastConnectionDialog injectUICastConnectionDialog(UICastConnectionDialog instance) {
      UICastConnectionDialog_MembersInjector.injectM_connectionMgr(instance, provideCastConnectionManagerProvider.get());
      UICastConnectionDialog_MembersInjector.injectM_mediaMgr(instance, provideCastMediaManagerProvider.get());
      return instance;
    }

    /**
     * Description service, built on the shared client.
     */
    private UIInfoSection injectUIInfoSection(UIInfoSection instance) {
      UIInfoSection_MembersInjector.injectM_getDescription(instance, provideGetDescriptionProvider.get());
      return instance;
    }

    /**
     * Twelve members, touching most shared managers. Its heartbeat manager has no other target, so
     * the first VideoController injection is what creates it and its send-heartbeat service.
     */
    private VideoController injectVideoController(VideoController instance) {
      VideoController_MembersInjector.injectM_castMediaMgr(instance, provideCastMediaManagerProvider.get());
      VideoController_MembersInjector.injectM_decryptService(instance, provideDecryptServiceProvider.get());
      VideoController_MembersInjector.injectM_googleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      VideoController_MembersInjector.injectM_heartbeatMgr(instance, provideHeartbeatManagerProvider.get());
      VideoController_MembersInjector.injectM_model(instance, provideModelProvider.get());
      VideoController_MembersInjector.injectM_router(instance, provideContentRouterProvider.get());
      VideoController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      VideoController_MembersInjector.injectM_titleService(instance, providesGetTitleServiceProvider.get());
      VideoController_MembersInjector.injectM_titleStateMgr(instance, providesMediaStateManagerProvider.get());
      VideoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      VideoController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      // Same watch-next synchronizer instance MainController receives.
      VideoController_MembersInjector.injectWatchNext(instance, provideWatchNextSynchronizerProvider.get());
      return instance;
    }

    private VideoRouteHandler injectVideoRouteHandler(VideoRouteHandler instance) {
      VideoRouteHandler_MembersInjector.injectM_castMgr(instance, provideCastMediaManagerProvider.get());
      return instance;
    }

    /**
     * History service and session cookie, both the instances other targets already use.
     */
    private WatchNextWorker injectWatchNextWorker(WatchNextWorker instance) {
      WatchNextWorker_MembersInjector.injectService(instance, providesGetHistoryServiceProvider.get());
      WatchNextWorker_MembersInjector.injectSession(instance, provideSessionCookieProvider.get());
      return instance;
    }

    /**
     * The next-episode service comes from getNextEpisode, so each injected worker gets a newly
     * built one, while the title service is the shared instance.
     */
    private WatchNextShowWorker injectWatchNextShowWorker(WatchNextShowWorker instance) {
      WatchNextShowWorker_MembersInjector.injectNextService(instance, getNextEpisode());
      WatchNextShowWorker_MembersInjector.injectTitleService(instance, providesGetTitleServiceProvider.get());
      return instance;
    }

    /**
     * Nine members: cast connection and media managers, the checker, both synchronizers, the plain
     * router, and the tracking, subscription and user managers. Injecting it first builds the cast
     * media chain and the counter along with them.
     */
    private MainController injectMainController(MainController instance) {
      MainController_MembersInjector.injectM_castMgr(instance, provideCastConnectionManagerProvider.get());
      MainController_MembersInjector.injectM_castMediaMgr(instance, provideCastMediaManagerProvider.get());
      MainController_MembersInjector.injectM_googleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      MainController_MembersInjector.injectPreview(instance, providePreviewSynchronizerProvider.get());
      MainController_MembersInjector.injectM_router(instance, providRouterProvider.get());
      MainController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      MainController_MembersInjector.injectM_subscriptionMgr(instance, provideSubscriptionManagerProvider.get());
      MainController_MembersInjector.injectM_userMgr(instance, provideUserManagerProvider.get());
      MainController_MembersInjector.injectWatchNext(instance, provideWatchNextSynchronizerProvider.get());
      return instance;
    }
  }
}
