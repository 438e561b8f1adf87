/*
 * Runs the app's startup configuration as a single RxJava chain. It sets up analytics, checks API
 * availability through GoogleAPIChecker, sets up casting, fetches a remote Config, points the
 * network services at the URLs it holds, configures the user manager, loads products, configures
 * the subscription manager and fetches the purchase state. While a run is pending, the chain is
 * cached in m_configObservable, so repeat calls to configure get the same Observable until
 * finalizeConfig or trackError clears it. After one successful run, later calls only refresh the
 * subscription state against the Config stored in Model. All injected fields are filled by
 * Injection.inject in the constructor.
 */
package com.fenvera.apps.svod.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.AnalyticsConfigurator;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.config.data.Config;
import com.fenvera.apps.svod.config.data.ServicesConfig;
import com.fenvera.apps.svod.config.services.GetConfigService;
import com.fenvera.data.decoders.ImageDecoder;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetFeatured;
import com.fenvera.services.GetTitles;
import com.fenvera.services.Search;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.amazon.iap.SubscriptionManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.iap.PurchasingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.heartbeat.services.SendHeartbeatService;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.account.iap.services.AddPurchaseService;
import com.jalsator.media.account.iap.services.DeletePurchaseService;
import com.jalsator.media.account.iap.services.GetProductsService;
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
import com.jalsator.rx.RxScheduler;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.OSUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class Configurator
{
   protected static final String TAG = Configurator.class.getName();

   @Inject protected UserManager                    m_userMgr;
   @Inject protected GetUserService                 m_getUserService;
   @Inject protected RegisterService                m_registerService;
   @Inject protected LoginService                   m_loginService;
   @Inject protected LogoutService                  m_logoutService;
   @Inject protected ResetPasswordService           m_resetPassService;
   @Inject protected UpdateUserService              m_updateUserService;

   @Inject protected AddPurchaseService             m_addPurchaseService;
   @Inject protected DeletePurchaseService          m_deletePurchaseService;
   @Inject protected GetPurchaseService             m_getPurchaseService;
   @Inject protected ISubscriptionManager           m_subscriptionMgr;
   @Inject protected PurchasingManager              m_productMgr;

   @Inject protected SessionCookie                  m_session;
   @Inject protected TrackingManager                m_trackingMgr;

   @Inject protected SendHeartbeatService           m_sendHeartbeatService;

   @Inject protected GetCollections                 m_getCollectionsService;
   @Inject protected GetFeatured                    m_getFeaturedService;
   @Inject protected GetTitles                      m_getTitlesService;
   @Inject protected Search                         m_searchService;
   @Inject protected DecryptService                 m_decryptService;

   @Inject protected AddLikeService                 m_addLikeService;
   @Inject protected DeleteLikeService              m_deleteLikeService;
   @Inject protected GetLikesService                m_getLikeService;

   @Inject protected AddMediaStateService           m_addMediaStateService;
   @Inject protected DeleteMediaStateService        m_deleteMediaStateService;
   @Inject protected GetMediaStatesService          m_getMediaStatesService;

   @Inject protected Model                          m_model;
   @Inject protected GetConfigService               m_configService;

   @Inject protected GoogleAPIChecker               m_googleAPIChecker;
   @Inject protected CastConnectionManager          m_castConnectionMgr;

   /**
    * Set only in finalizeConfig, after a full chain succeeds, and never reset here.
    */
   protected boolean m_initialized;

   protected AnalyticsConfigurator          m_analyticsConfigurator;
   /**
    * Non-null only while a configure run is pending; both success and error clear it, so the next
    * call builds a fresh chain.
    */
   protected Observable<Config>             m_configObservable;

   public Configurator(Context context)
   {
      Injection.inject(context, this);
      m_analyticsConfigurator = new AnalyticsConfigurator();
   }


   public boolean initialized()
   {
      return m_initialized;
   }


   public Observable<Config> configure(final Activity activity)
   {
      Log.i(TAG, "configure");

      if (m_configObservable == null)
      {
         if (!m_initialized) // if not initialized, initialize the configuration modules, otherwise simply resume the last known configuration state.
         {
            // Each step waits for the one before. The API check result feeds setupCasting, and any
            // other "ok" values are ignored. Errors from the analytics setup, loadConfig or
            // loadUser reach trackError, while failures of the API check, subscription init and
            // purchase-state fetch are swallowed inside their own steps.
            m_configObservable = m_analyticsConfigurator.configure(activity, m_trackingMgr)
                  .flatMap(ok -> checkGoogleAPIAvailability(activity))
                  .flatMap(ok -> setupCasting(activity, ok))
                  .flatMap(ok -> loadConfig(activity))
                  .map(config -> doConfiguration(activity, config))
                  .flatMap(config -> loadUser(activity, config))
                  .flatMap(config -> loadProducts(activity, config).flatMap(products -> configureSubscriptionManager(activity, config, products)))
                  .flatMap(config -> loadSubscriptionState(activity, config))
                  .doOnNext(this::finalizeConfig)
                  .onErrorResumeNext(this::trackError)
                  .compose(RxScheduler.apply());
         }
         else
         {
            // Already configured: re-runs only the purchase-state fetch against the Config kept in
            // m_model.config.
            m_configObservable = this.loadSubscriptionState(activity, m_model.config)
                  .doOnNext(this::finalizeConfig)
                  .onErrorResumeNext(this::trackError)
                  .compose(RxScheduler.apply());
         }
      }

      return m_configObservable;
   }


   protected Observable<Boolean> checkGoogleAPIAvailability(Activity activity)
   {
      // A failed check counts as unavailable (false), so the chain goes on and setupCasting then
      // skips cast setup.
      return m_googleAPIChecker.check(activity).onErrorResumeNext(error -> {
         return Observable.just(false);
      });
   }


   /**
    * Must run before loadUser, because the user manager is given these same service objects. The
    * user URL serves both the get and update services, and each of the purchases, likes and
    * mediaStates URLs is shared by its add, delete and get services. It also sets the screen type
    * on ImageDecoder, which is a static call.
    */
   protected void configureServices(Activity activity, Config config)
   {
      ImageDecoder.setScreenType(ScreenUtil.getScreenType(activity));

      ServicesConfig servicesConfig = config.services;
      m_getFeaturedService.url = servicesConfig.featured;
      m_getCollectionsService.url = servicesConfig.collections;
      m_getTitlesService.url = servicesConfig.titles;
      m_searchService.url = servicesConfig.search;
      m_decryptService.url = servicesConfig.decrypt;

      m_getUserService.url = servicesConfig.user;
      m_loginService.url = servicesConfig.login;
      m_logoutService.url = servicesConfig.logout;
      m_resetPassService.url = servicesConfig.passwordReset;
      m_registerService.url = servicesConfig.register;

      m_sendHeartbeatService.url = servicesConfig.heartbeat;

      m_updateUserService.url = servicesConfig.user;
      m_addPurchaseService.url = servicesConfig.purchases;
      m_deletePurchaseService.url = servicesConfig.purchases;
      m_getPurchaseService.url = servicesConfig.purchases;

      m_addLikeService.url = servicesConfig.likes;
      m_deleteLikeService.url = servicesConfig.likes;
      m_getLikeService.url = servicesConfig.likes;

      m_addMediaStateService.url = servicesConfig.mediaStates;
      m_deleteMediaStateService.url = servicesConfig.mediaStates;
      m_getMediaStatesService.url = servicesConfig.mediaStates;
   }

   /**
    * Chooses the configuration builder by the manager's runtime type; only the second builder also
    * receives m_productMgr.
    */
   protected Observable<Config> configureSubscriptionManager(Activity activity, Config config, ArrayList<Product> products)
   {
      Log.i(TAG, "configureSubscriptionManager");

      // TODO this could be refactored to handle initialization by subscription manager internally based on what it actually is
      if (m_subscriptionMgr instanceof SubscriptionManager) {
         ((SubscriptionManager)m_subscriptionMgr).configure(new SubscriptionManager.Config()
               .setActivity(activity)
               .setDeletePurchaseService(m_deletePurchaseService)
               .setGetPurchaseService(m_getPurchaseService)
               .setRegisterPurchaseService(m_addPurchaseService)
               .setSessionCookie(m_session)
               .setProducts(products));
      }
      else {
         ((com.jalsator.dependencies.google.iap.SubscriptionManager)m_subscriptionMgr).configure(new com.jalsator.dependencies.google.iap.SubscriptionManager.Config()
               .setActivity(activity)
               .setDeletePurchaseService(m_deletePurchaseService)
               .setGetPurchaseService(m_getPurchaseService)
               .setProductManager(m_productMgr)
               .setRegisterPurchaseService(m_addPurchaseService)
               .setSessionCookie(m_session)
               .setProducts(products));
      }

      // An init error is logged and treated as false, and the emitted value is replaced by config
      // either way, so the chain continues whatever the result.
      return m_subscriptionMgr.init()
         .onErrorResumeNext(error -> {
            Log.i(TAG, "configureSubscriptionManager:failed:" + error.getMessage());
            return Observable.just(false);
         })
         .map(ok -> config);
   }


   protected Config doConfiguration(final Activity activity, final Config config)
   {
      this.configureServices(activity, config);
      return config;
   }


   /**
    * Marks the setup as done, stores the Config for later resumes and clears the cache so the next
    * configure call builds a new chain.
    */
   protected void finalizeConfig(Config config)
   {
      m_initialized = true;
      m_model.config = config;
      m_configObservable = null;
   }


   protected Observable<Config> loadConfig(Activity activity)
   {
      Log.i(TAG, "loadConfig");

      // The config URL comes from a string resource and is set on the shared service just before
      // each fetch.
      m_configService.url = activity.getString(R.string.app_config_url);
      return m_configService.get();
   }


   protected Observable<ArrayList<Product>> loadProducts(Activity activity, Config config)
   {
      Log.i(TAG, "loadProducts");

      GetProductsService service = new GetProductsService();
      // A new GetProductsService is built on every call, with its URL taken from one of two string
      // resources depending on OSUtil.isAmazon().
      service.url = activity.getString(OSUtil.isAmazon() ? R.string.amazon_products_url : R.string.google_products_url);
      return service.get(activity);
   }


   protected Observable<Config> loadSubscriptionState(Activity activity, Config config)
   {
      Log.i(TAG, "loadSubscriptionState");

      // Without a session the fetch is skipped. With one, a fetch error becomes
      // PurchaseState.UNKNOWN, and the state is discarded so only config is passed on.
      if (m_session.hasSession())
      {
         return m_subscriptionMgr.fetchPurchaseState()
            .onErrorReturn(error -> PurchaseState.UNKNOWN)
            .flatMap(state -> Observable.just(config));
      }

      return Observable.just(config);
   }


   protected Observable<Config> loadUser(Activity activity, Config config)
   {
      Log.i(TAG, "loadSubscriptionState");

      // Hands the user manager the services whose URLs configureServices has just set, then
      // replaces its result with config.
      return m_userMgr.configure(new UserManager.Config()
            .setActivity(activity)
            .setGetService(m_getUserService)
            .setLoginService(m_loginService)
            .setLogoutService(m_logoutService)
            .setRegisterService(m_registerService)
            .setResetPasswordService(m_resetPassService)
            .setSessionCookie(m_session)
            .setUpdateService(m_updateUserService))
         .map(ok -> config);
   }


   protected Observable<Boolean> setupCasting(final Activity activity, boolean hasGoogleAPIs)
   {
      Log.i(TAG, "setupCasting");

      // Example: if the API check emitted false, or the screen is a TV, this returns true at once
      // without initialising the cast connection.
      if (!hasGoogleAPIs || ScreenUtil.getScreenType(activity) == ScreenType.TV)
      {
         return Observable.just(true);
      }

      return m_castConnectionMgr.init(activity);
   }


   /**
    * Records an ErrorTrack tagged "configurator", clears the cache so a later configure call
    * retries, and re-emits the error so subscribers still see the failure. m_initialized stays as
    * it was.
    */
   protected Observable<Config> trackError(Throwable error)
   {
      m_trackingMgr.track(new ErrorTrack("configurator", error));
      m_configObservable = null;
      return Observable.error(error);
   }
}
