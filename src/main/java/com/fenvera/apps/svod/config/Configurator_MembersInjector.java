/*
 * Fills the dependency fields of an already constructed Configurator, following Dagger's
 * MembersInjector interface. Thirty javax.inject Provider objects are handed in once, through
 * create or the constructor, and kept in final fields. Each call to injectMembers asks every
 * provider for a value with get and writes it into the matching Configurator field through a
 * static per-field helper, in the order the fields are declared. The static helpers can also be
 * called on their own to set a single field with a value obtained some other way, without going
 * through the providers.
 */
package com.fenvera.apps.svod.config;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.config.services.GetConfigService;
import com.fenvera.services.GetCollections;
import com.fenvera.services.GetFeatured;
import com.fenvera.services.GetTitles;
import com.fenvera.services.Search;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.iap.PurchasingManager;
import com.jalsator.media.account.crypto.DecryptService;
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the thirty providers, all final and set only in the constructor, so one
 * injector can be applied to any number of Configurator instances. Each use calls get again on
 * every provider, and the provider alone decides whether that returns a shared object or a new
 * one.
 */
public final class Configurator_MembersInjector implements MembersInjector<Configurator> {
  /**
   * The provider fields, constructor parameters, create parameters, injectMembers lines and
   * injectM_ helpers all follow one order, and injectMembers requests the values in that order at
   * injection time.
   */
  private final Provider<GoogleAPIChecker> m_googleAPICheckerProvider;

  private final Provider<Model> m_modelProvider;

  private final Provider<GetConfigService> m_configServiceProvider;

  private final Provider<SessionCookie> m_sessionProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<CastConnectionManager> m_castConnectionMgrProvider;

  /**
   * The providers from here through m_userMgrProvider supply the user fields: user lookup, login,
   * logout, heartbeat, password reset, registration, profile update and the user manager.
   */
  private final Provider<GetUserService> m_getUserServiceProvider;

  private final Provider<LoginService> m_loginServiceProvider;

  private final Provider<LogoutService> m_logoutServiceProvider;

  private final Provider<SendHeartbeatService> m_sendHeartbeatServiceProvider;

  private final Provider<ResetPasswordService> m_resetPassServiceProvider;

  private final Provider<RegisterService> m_registerServiceProvider;

  private final Provider<UpdateUserService> m_updateUserServiceProvider;

  private final Provider<UserManager> m_userMgrProvider;

  /**
   * The purchase providers run through m_productMgrProvider; go by the type, not the name, because
   * m_productMgrProvider supplies a PurchasingManager.
   */
  private final Provider<AddPurchaseService> m_addPurchaseServiceProvider;

  private final Provider<DeletePurchaseService> m_deletePurchaseServiceProvider;

  private final Provider<GetPurchaseService> m_getPurchaseServiceProvider;

  private final Provider<ISubscriptionManager> m_subscriptionMgrProvider;

  private final Provider<PurchasingManager> m_productMgrProvider;

  private final Provider<AddLikeService> m_addLikeServiceProvider;

  private final Provider<DeleteLikeService> m_deleteLikeServiceProvider;

  private final Provider<GetLikesService> m_getLikeServiceProvider;

  /**
   * The decrypt provider sits between the like group and the media-state group, and its get call
   * in injectMembers happens at that same point in the sequence.
   */
  private final Provider<DecryptService> m_decryptServiceProvider;

  /**
   * The media-state providers come as add, delete and get, like the purchase and like groups
   * above; each is its own Provider feeding its own field.
   */
  private final Provider<AddMediaStateService> m_addMediaStateServiceProvider;

  private final Provider<DeleteMediaStateService> m_deleteMediaStateServiceProvider;

  private final Provider<GetMediaStatesService> m_getMediaStatesServiceProvider;

  /**
   * The last four providers supply the GetFeatured, GetCollections, GetTitles and Search objects,
   * and they are injected after everything else.
   */
  private final Provider<GetFeatured> m_getFeaturedServiceProvider;

  private final Provider<GetCollections> m_getCollectionsServiceProvider;

  private final Provider<GetTitles> m_getTitlesServiceProvider;

  private final Provider<Search> m_searchServiceProvider;

  /**
   * Stores each provider exactly as given, with no null check. A null provider is only noticed
   * when injectMembers calls get on it and throws NullPointerException, and by then every earlier
   * field in the sequence has already been assigned. Every parameter has a different Provider
   * type, so passing two of them in swapped positions fails to compile instead of wiring the wrong
   * service.
   */
  public Configurator_MembersInjector(
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<Model> m_modelProvider,
      Provider<GetConfigService> m_configServiceProvider,
      Provider<SessionCookie> m_sessionProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<CastConnectionManager> m_castConnectionMgrProvider,
      Provider<GetUserService> m_getUserServiceProvider,
      Provider<LoginService> m_loginServiceProvider,
      Provider<LogoutService> m_logoutServiceProvider,
      Provider<SendHeartbeatService> m_sendHeartbeatServiceProvider,
      Provider<ResetPasswordService> m_resetPassServiceProvider,
      Provider<RegisterService> m_registerServiceProvider,
      Provider<UpdateUserService> m_updateUserServiceProvider,
      Provider<UserManager> m_userMgrProvider,
      Provider<AddPurchaseService> m_addPurchaseServiceProvider,
      Provider<DeletePurchaseService> m_deletePurchaseServiceProvider,
      Provider<GetPurchaseService> m_getPurchaseServiceProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<PurchasingManager> m_productMgrProvider,
      Provider<AddLikeService> m_addLikeServiceProvider,
      Provider<DeleteLikeService> m_deleteLikeServiceProvider,
      Provider<GetLikesService> m_getLikeServiceProvider,
      Provider<DecryptService> m_decryptServiceProvider,
      Provider<AddMediaStateService> m_addMediaStateServiceProvider,
      Provider<DeleteMediaStateService> m_deleteMediaStateServiceProvider,
      Provider<GetMediaStatesService> m_getMediaStatesServiceProvider,
      Provider<GetFeatured> m_getFeaturedServiceProvider,
      Provider<GetCollections> m_getCollectionsServiceProvider,
      Provider<GetTitles> m_getTitlesServiceProvider,
      Provider<Search> m_searchServiceProvider) {
    // Nothing is resolved here, because no provider's get runs before injectMembers; building the
    // injector does not create any of the services it will hand out.
    this.m_googleAPICheckerProvider = m_googleAPICheckerProvider;
    this.m_modelProvider = m_modelProvider;
    this.m_configServiceProvider = m_configServiceProvider;
    this.m_sessionProvider = m_sessionProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_castConnectionMgrProvider = m_castConnectionMgrProvider;
    this.m_getUserServiceProvider = m_getUserServiceProvider;
    this.m_loginServiceProvider = m_loginServiceProvider;
    this.m_logoutServiceProvider = m_logoutServiceProvider;
    this.m_sendHeartbeatServiceProvider = m_sendHeartbeatServiceProvider;
    this.m_resetPassServiceProvider = m_resetPassServiceProvider;
    this.m_registerServiceProvider = m_registerServiceProvider;
    this.m_updateUserServiceProvider = m_updateUserServiceProvider;
    this.m_userMgrProvider = m_userMgrProvider;
    this.m_addPurchaseServiceProvider = m_addPurchaseServiceProvider;
    this.m_deletePurchaseServiceProvider = m_deletePurchaseServiceProvider;
    this.m_getPurchaseServiceProvider = m_getPurchaseServiceProvider;
    this.m_subscriptionMgrProvider = m_subscriptionMgrProvider;
    this.m_productMgrProvider = m_productMgrProvider;
    this.m_addLikeServiceProvider = m_addLikeServiceProvider;
    this.m_deleteLikeServiceProvider = m_deleteLikeServiceProvider;
    this.m_getLikeServiceProvider = m_getLikeServiceProvider;
    this.m_decryptServiceProvider = m_decryptServiceProvider;
    this.m_addMediaStateServiceProvider = m_addMediaStateServiceProvider;
    this.m_deleteMediaStateServiceProvider = m_deleteMediaStateServiceProvider;
    this.m_getMediaStatesServiceProvider = m_getMediaStatesServiceProvider;
    this.m_getFeaturedServiceProvider = m_getFeaturedServiceProvider;
    this.m_getCollectionsServiceProvider = m_getCollectionsServiceProvider;
    this.m_getTitlesServiceProvider = m_getTitlesServiceProvider;
    this.m_searchServiceProvider = m_searchServiceProvider;
  }

  /**
   * Static factory that passes its thirty arguments, in the same order, to the constructor and
   * returns the result typed only as MembersInjector<Configurator>, for callers that need just the
   * interface.
   */
  public static MembersInjector<Configurator> create(
      Provider<GoogleAPIChecker> m_googleAPICheckerProvider,
      Provider<Model> m_modelProvider,
      Provider<GetConfigService> m_configServiceProvider,
      Provider<SessionCookie> m_sessionProvider,
      Provider<TrackingManager> m_trackingMgrProvider,
      Provider<CastConnectionManager> m_castConnectionMgrProvider,
      Provider<GetUserService> m_getUserServiceProvider,
      Provider<LoginService> m_loginServiceProvider,
      Provider<LogoutService> m_logoutServiceProvider,
      Provider<SendHeartbeatService> m_sendHeartbeatServiceProvider,
      Provider<ResetPasswordService> m_resetPassServiceProvider,
      Provider<RegisterService> m_registerServiceProvider,
      Provider<UpdateUserService> m_updateUserServiceProvider,
      Provider<UserManager> m_userMgrProvider,
      Provider<AddPurchaseService> m_addPurchaseServiceProvider,
      Provider<DeletePurchaseService> m_deletePurchaseServiceProvider,
      Provider<GetPurchaseService> m_getPurchaseServiceProvider,
      Provider<ISubscriptionManager> m_subscriptionMgrProvider,
      Provider<PurchasingManager> m_productMgrProvider,
      Provider<AddLikeService> m_addLikeServiceProvider,
      Provider<DeleteLikeService> m_deleteLikeServiceProvider,
      Provider<GetLikesService> m_getLikeServiceProvider,
      Provider<DecryptService> m_decryptServiceProvider,
      Provider<AddMediaStateService> m_addMediaStateServiceProvider,
      Provider<DeleteMediaStateService> m_deleteMediaStateServiceProvider,
      Provider<GetMediaStatesService> m_getMediaStatesServiceProvider,
      Provider<GetFeatured> m_getFeaturedServiceProvider,
      Provider<GetCollections> m_getCollectionsServiceProvider,
      Provider<GetTitles> m_getTitlesServiceProvider,
      Provider<Search> m_searchServiceProvider) {
    // A new injector is built on every call; nothing is cached or shared between calls to create.
    return new Configurator_MembersInjector(
        m_googleAPICheckerProvider,
        m_modelProvider,
        m_configServiceProvider,
        m_sessionProvider,
        m_trackingMgrProvider,
        m_castConnectionMgrProvider,
        m_getUserServiceProvider,
        m_loginServiceProvider,
        m_logoutServiceProvider,
        m_sendHeartbeatServiceProvider,
        m_resetPassServiceProvider,
        m_registerServiceProvider,
        m_updateUserServiceProvider,
        m_userMgrProvider,
        m_addPurchaseServiceProvider,
        m_deletePurchaseServiceProvider,
        m_getPurchaseServiceProvider,
        m_subscriptionMgrProvider,
        m_productMgrProvider,
        m_addLikeServiceProvider,
        m_deleteLikeServiceProvider,
        m_getLikeServiceProvider,
        m_decryptServiceProvider,
        m_addMediaStateServiceProvider,
        m_deleteMediaStateServiceProvider,
        m_getMediaStatesServiceProvider,
        m_getFeaturedServiceProvider,
        m_getCollectionsServiceProvider,
        m_getTitlesServiceProvider,
        m_searchServiceProvider);
  }

  /**
   * Resolves and assigns every field in one pass, top to bottom. Each provider's get is evaluated
   * before its helper runs, so with a null instance the first get still runs and then the first
   * assignment throws NullPointerException. If any get throws, the call stops at that line: fields
   * above it keep their new values and fields below keep whatever they held, leaving the
   * Configurator partly injected. Calling this twice on the same instance overwrites every field
   * with the results of fresh get calls.
   */
  @Override
  public void injectMembers(Configurator instance) {
    // The API checker, then the model and config service, are requested before any user, purchase
    // or content service; this order only matters if creating one object has side effects that
    // another relies on.
    injectM_googleAPIChecker(instance, m_googleAPICheckerProvider.get());
    injectM_model(instance, m_modelProvider.get());
    injectM_configService(instance, m_configServiceProvider.get());
    injectM_session(instance, m_sessionProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_castConnectionMgr(instance, m_castConnectionMgrProvider.get());
    injectM_getUserService(instance, m_getUserServiceProvider.get());
    injectM_loginService(instance, m_loginServiceProvider.get());
    injectM_logoutService(instance, m_logoutServiceProvider.get());
    injectM_sendHeartbeatService(instance, m_sendHeartbeatServiceProvider.get());
    injectM_resetPassService(instance, m_resetPassServiceProvider.get());
    injectM_registerService(instance, m_registerServiceProvider.get());
    injectM_updateUserService(instance, m_updateUserServiceProvider.get());
    // The user manager is requested after the seven user-service providers. For example, if its
    // provider throws, m_getUserService through m_updateUserService are already set on the
    // instance, while m_userMgr and every field after it are left untouched.
    injectM_userMgr(instance, m_userMgrProvider.get());
    injectM_addPurchaseService(instance, m_addPurchaseServiceProvider.get());
    injectM_deletePurchaseService(instance, m_deletePurchaseServiceProvider.get());
    injectM_getPurchaseService(instance, m_getPurchaseServiceProvider.get());
    injectM_subscriptionMgr(instance, m_subscriptionMgrProvider.get());
    injectM_productMgr(instance, m_productMgrProvider.get());
    injectM_addLikeService(instance, m_addLikeServiceProvider.get());
    injectM_deleteLikeService(instance, m_deleteLikeServiceProvider.get());
    injectM_getLikeService(instance, m_getLikeServiceProvider.get());
    injectM_decryptService(instance, m_decryptServiceProvider.get());
    injectM_addMediaStateService(instance, m_addMediaStateServiceProvider.get());
    injectM_deleteMediaStateService(instance, m_deleteMediaStateServiceProvider.get());
    injectM_getMediaStatesService(instance, m_getMediaStatesServiceProvider.get());
    injectM_getFeaturedService(instance, m_getFeaturedServiceProvider.get());
    injectM_getCollectionsService(instance, m_getCollectionsServiceProvider.get());
    injectM_getTitlesService(instance, m_getTitlesServiceProvider.get());
    // Last step. When it returns without throwing, all thirty Configurator fields have been
    // written during this call, though any of them can hold null if a provider returned null,
    // since no value is checked.
    injectM_searchService(instance, m_searchServiceProvider.get());
  }

  /**
   * Each injectM_ helper is a single field write with no check on either argument: a null instance
   * throws NullPointerException, and a null value is stored as is. These helpers assign
   * instance.m_ fields directly from this package, so the matching Configurator fields cannot be
   * private.
   */
  public static void injectM_googleAPIChecker(Configurator instance,
      GoogleAPIChecker m_googleAPIChecker) {
    instance.m_googleAPIChecker = m_googleAPIChecker;
  }

  /**
   * Public and static, so one field can be set without building the whole injector and its thirty
   * providers.
   */
  public static void injectM_model(Configurator instance, Model m_model) {
    instance.m_model = m_model;
  }

  public static void injectM_configService(Configurator instance, GetConfigService m_configService) {
    instance.m_configService = m_configService;
  }

  /**
   * The session field takes whatever the SessionCookie provider returns at injection time.
   * Replacing it later means calling this helper again, because the injector keeps no reference to
   * any instance it has filled.
   */
  public static void injectM_session(Configurator instance, SessionCookie m_session) {
    instance.m_session = m_session;
  }

  public static void injectM_trackingMgr(Configurator instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_castConnectionMgr(Configurator instance,
      CastConnectionManager m_castConnectionMgr) {
    instance.m_castConnectionMgr = m_castConnectionMgr;
  }

  public static void injectM_getUserService(Configurator instance, GetUserService m_getUserService) {
    instance.m_getUserService = m_getUserService;
  }

  public static void injectM_loginService(Configurator instance, LoginService m_loginService) {
    instance.m_loginService = m_loginService;
  }

  public static void injectM_logoutService(Configurator instance, LogoutService m_logoutService) {
    instance.m_logoutService = m_logoutService;
  }

  public static void injectM_sendHeartbeatService(Configurator instance,
      SendHeartbeatService m_sendHeartbeatService) {
    instance.m_sendHeartbeatService = m_sendHeartbeatService;
  }

  public static void injectM_resetPassService(Configurator instance,
      ResetPasswordService m_resetPassService) {
    instance.m_resetPassService = m_resetPassService;
  }

  public static void injectM_registerService(Configurator instance,
      RegisterService m_registerService) {
    instance.m_registerService = m_registerService;
  }

  public static void injectM_updateUserService(Configurator instance,
      UpdateUserService m_updateUserService) {
    instance.m_updateUserService = m_updateUserService;
  }

  /**
   * Setting the user manager does not touch the user-service fields. Each helper writes exactly
   * one field and reads nothing from the instance.
   */
  public static void injectM_userMgr(Configurator instance, UserManager m_userMgr) {
    instance.m_userMgr = m_userMgr;
  }

  public static void injectM_addPurchaseService(Configurator instance,
      AddPurchaseService m_addPurchaseService) {
    instance.m_addPurchaseService = m_addPurchaseService;
  }

  public static void injectM_deletePurchaseService(Configurator instance,
      DeletePurchaseService m_deletePurchaseService) {
    instance.m_deletePurchaseService = m_deletePurchaseService;
  }

  public static void injectM_getPurchaseService(Configurator instance,
      GetPurchaseService m_getPurchaseService) {
    instance.m_getPurchaseService = m_getPurchaseService;
  }

  /**
   * The field is declared through the ISubscriptionManager interface, so any implementation the
   * provider returns can be stored here.
   */
  public static void injectM_subscriptionMgr(Configurator instance,
      ISubscriptionManager m_subscriptionMgr) {
    instance.m_subscriptionMgr = m_subscriptionMgr;
  }

  /**
   * Writes a PurchasingManager into m_productMgr; callers are bound by the parameter type, not by
   * the field name.
   */
  public static void injectM_productMgr(Configurator instance, PurchasingManager m_productMgr) {
    instance.m_productMgr = m_productMgr;
  }

  public static void injectM_addLikeService(Configurator instance,
      AddLikeService m_addLikeService) {
    instance.m_addLikeService = m_addLikeService;
  }

  public static void injectM_deleteLikeService(Configurator instance,
      DeleteLikeService m_deleteLikeService) {
    instance.m_deleteLikeService = m_deleteLikeService;
  }

  /**
   * Takes a GetLikesService, although the field and its provider are named m_getLikeService in the
   * singular; what callers must supply is set by the type shown here.
   */
  public static void injectM_getLikeService(Configurator instance,
      GetLikesService m_getLikeService) {
    instance.m_getLikeService = m_getLikeService;
  }

  /**
   * The decrypt service is written like every other field, with no ordering link to the account or
   * purchase helpers around it.
   */
  public static void injectM_decryptService(Configurator instance,
      DecryptService m_decryptService) {
    instance.m_decryptService = m_decryptService;
  }

  public static void injectM_addMediaStateService(Configurator instance,
      AddMediaStateService m_addMediaStateService) {
    instance.m_addMediaStateService = m_addMediaStateService;
  }

  public static void injectM_deleteMediaStateService(Configurator instance,
      DeleteMediaStateService m_deleteMediaStateService) {
    instance.m_deleteMediaStateService = m_deleteMediaStateService;
  }

  public static void injectM_getMediaStatesService(Configurator instance,
      GetMediaStatesService m_getMediaStatesService) {
    instance.m_getMediaStatesService = m_getMediaStatesService;
  }

  /**
   * From here on the helpers take the GetFeatured, GetCollections, GetTitles and Search types
   * directly; each still writes a single matching field.
   */
  public static void injectM_getFeaturedService(Configurator instance,
      GetFeatured m_getFeaturedService) {
    instance.m_getFeaturedService = m_getFeaturedService;
  }

  public static void injectM_getCollectionsService(Configurator instance,
      GetCollections m_getCollectionsService) {
    instance.m_getCollectionsService = m_getCollectionsService;
  }

  public static void injectM_getTitlesService(Configurator instance,
      GetTitles m_getTitlesService) {
    instance.m_getTitlesService = m_getTitlesService;
  }

  /**
   * Last helper. A new injected field in Configurator needs a matching provider field, a
   * constructor parameter and assignment, a create parameter and forwarded argument, a line in
   * injectMembers and a helper like this one, each placed at the same position in the sequence.
   */
  public static void injectM_searchService(Configurator instance, Search m_searchService) {
    instance.m_searchService = m_searchService;
  }
}
