/*
 * Declares the members-injection entry points shared by the app's injector components. There are
 * overloads for the account controllers and dialog, the error handler, the channel workers and
 * launcher receiver, the configurator, the video route handler, and the section controllers,
 * dialogs and prompt. A Dagger component extending this interface, such as DependencyComponent,
 * gets a generated implementation of every overload that fills the injectable fields and methods
 * of the object passed in. An object's injected members stay unset until it has been passed to its
 * overload.
 */
package com.fenvera.apps.svod.injections;

import com.fenvera.apps.svod.account.GateController;
import com.fenvera.apps.svod.account.account.UIAccountDialog;
import com.fenvera.apps.svod.account.account.login.LoginController;
import com.fenvera.apps.svod.account.account.password.PasswordController;
import com.fenvera.apps.svod.account.account.plan.PlanController;
import com.fenvera.apps.svod.account.account.register.RegisterController;
import com.fenvera.apps.svod.analytics.handlers.rollbar.ErrorHandler;
import com.fenvera.apps.svod.channels.preview.PreviewWorker;
import com.fenvera.apps.svod.channels.receivers.TVLauncherReceiver;
import com.fenvera.apps.svod.channels.watchnext.WatchNextShowWorker;
import com.fenvera.apps.svod.channels.watchnext.WatchNextWorker;
import com.fenvera.apps.svod.config.Configurator;
import com.fenvera.apps.svod.routing.handlers.VideoRouteHandler;
import com.fenvera.apps.svod.sections.browse.BrowseController;
import com.fenvera.apps.svod.sections.cast.CastController;
import com.fenvera.apps.svod.sections.cast.UICastConnectionDialog;
import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.favorites.FavoritesController;
import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.fenvera.apps.svod.sections.history.HistoryController;
import com.fenvera.apps.svod.sections.info.InfoController;
import com.fenvera.apps.svod.sections.info.sections.FAQController;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController;
import com.fenvera.apps.svod.sections.info.sections.TermsController;
import com.fenvera.apps.svod.sections.info.sections.UIInfoSection;
import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.profile.ProfileController;
import com.fenvera.apps.svod.sections.profile.cancel.UICancelDialog;
import com.fenvera.apps.svod.sections.search.SearchController;
import com.fenvera.apps.svod.sections.search.UISearchPrompt;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.apps.svod.sections.video.VideoController;
import com.jalsator.ioc.IInjector;

/**
 * Extends IInjector, so code typed against IInjector can receive any component built on this
 * interface.
 */
public interface BaseComponent extends IInjector {
	
	// Account
	void inject(GateController controller);
	/**
	 * Overloads are chosen at compile time from the argument's static type. Passing an object
	 * through a supertype reference selects the supertype's overload, or fails to compile if none
	 * matches.
	 */
	void inject(UIAccountDialog dialog);
	void inject(LoginController controller);
	void inject(PasswordController controller);
	void inject(PlanController controller);
	void inject(RegisterController controller);
	
	// Analytics
	void inject(ErrorHandler handler);
	
	// Channels
	void inject(PreviewWorker worker);
	void inject(TVLauncherReceiver receiver);
	void inject(WatchNextShowWorker worker);
	void inject(WatchNextWorker worker);
	
	// Config
	void inject(Configurator configurator);
	
	// Routing
	void inject(VideoRouteHandler handler);
	
	// Sections
	void inject(BrowseController controller);
	/**
	 * A new injectable section class needs its own overload here; a class without one cannot be
	 * injected through this component.
	 */
	void inject(CastController controller);
	void inject(UICastConnectionDialog dialog);
	void inject(CollectionController controller);
	void inject(FavoritesController controller);
	void inject(FeaturedController controller);
	void inject(HistoryController controller);
	void inject(InfoController controller);
	void inject(FAQController controller);
	void inject(PrivacyController controller);
	void inject(TermsController controller);
	void inject(UIInfoSection section);
	void inject(MovieController controller);
	void inject(ProfileController controller);
	void inject(UICancelDialog dialog);
	void inject(SearchController controller);
	void inject(UISearchPrompt prompt);
	void inject(TitleController controller);
	void inject(VideoController controller);
	
}
