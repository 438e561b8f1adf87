/*
 * Maps a fragment to the app Section it belongs to by testing its runtime type against each
 * controller class in a fixed order and returning the first match. A few controllers map to null,
 * and anything unmatched falls back to FEATURED, so callers must handle both a null result and the
 * default.
 */
package com.fenvera.apps.svod.utils;

import androidx.fragment.app.Fragment;

import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.sections.browse.BrowseController;
import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.favorites.FavoritesController;
import com.fenvera.apps.svod.sections.history.HistoryController;
import com.fenvera.apps.svod.sections.info.InfoController;
import com.fenvera.apps.svod.sections.info.sections.FAQController;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController;
import com.fenvera.apps.svod.sections.info.sections.TermsController;
import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.profile.ProfileController;
import com.fenvera.apps.svod.sections.search.SearchController;
import com.fenvera.apps.svod.sections.video.VideoController;

public class SectionUtil {

    public static Section getSection(Fragment fragment) {

        // Movie and collection screens return null, which is different from the FEATURED fallback,
        // so callers must check for null.
        if(fragment instanceof MovieController)             return null;
        if(fragment instanceof CollectionController)        return null;

        // The first matching check wins, so if one controller type extends another, reordering
        // these lines changes the result.
        if(fragment instanceof InfoController)              return Section.INFO;
        if(fragment instanceof PrivacyController)           return Section.INFO;
        if(fragment instanceof FAQController)               return Section.INFO;
        if(fragment instanceof TermsController)             return Section.INFO;

        if(fragment instanceof VideoController)             return Section.VIDEO;

        if(fragment instanceof FavoritesController)         return Section.FAVORITES;
        if(fragment instanceof SearchController)            return Section.SEARCH;
        if(fragment instanceof HistoryController)           return Section.HISTORY;
        if(fragment instanceof ProfileController)           return Section.PROFILE;

        if(fragment instanceof BrowseController)            return Section.BROWSE;

        // Any other fragment, including a null argument (instanceof is false for null), ends up as
        // FEATURED.
        return Section.FEATURED;

    }

}
