/*
 * Runs the app's browsing jobs end to end under Robolectric. Each test signs in through
 * signInEntitled, sometimes seeds backend state with http calls using the returned token, and
 * launches MainController either plainly or with a deep link. It then clicks through sections and
 * asserts which fragment tops the content stack and which texts and content items are shown. The
 * helpers all read m_controller, which launch sets, and walk the activity's view tree from its
 * decor view. ids and views keep depth-first screen order and skip hidden subtrees, while allTexts
 * also reads views that are not shown.
 */
package com.fenvera.apps.svod.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.sections.browse.BrowseController;
import com.fenvera.apps.svod.sections.collections.CollectionController;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.apps.svod.sections.common.drawer.UITitleDrawer;
import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.fenvera.apps.svod.sections.featured.playlists.UIPlaylistItem;
import com.fenvera.apps.svod.sections.featured.promos.UIPromoCarousel;
import com.fenvera.apps.svod.sections.history.HistoryController;
import com.fenvera.apps.svod.sections.info.InfoController;
import com.fenvera.apps.svod.sections.movies.MovieController;
import com.fenvera.apps.svod.sections.title.TitleController;
import com.fenvera.backend.BackendServer;
import com.jalsator.widget.UIFragmentStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The content jobs through MainController and the real screens, for an entitled user; a tall phone so lists lay out whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ContentJobsTest extends AppTestSupport
{
    /**
     * The account every test here signs in as.
     */
    protected static final String k_EMAIL = "viewer@example.com";

    /**
     * Two media states are posted before launch, so the featured page builds its resume row from
     * them alongside the promo and playlist rows.
     */
    @Test
    public void featuredShowsPromosPlaylistsAndResumeRow() throws Exception
    {
        String token = signInEntitled(k_EMAIL);
        http("POST", "/api/media-states", "{\"contentId\":\"m-1003\",\"position\":120}", token);
        http("POST", "/api/media-states", "{\"contentId\":\"m-1001\",\"position\":300}", token);
        launch();

        // Featured content loads asynchronously, so the test waits for the resume row's heading
        // before reading anything else.
        waitForText("Continue watching");
        assertTrue(screen().containsAll(Arrays.asList("New This Month", "Staff Picks", "THE LONG HARBOUR")));
        assertFalse(screen().contains("Family Night"));
        // The first shown carousel's adapter holds exactly two promos.
        assertEquals(2, views(UIPromoCarousel.class).get(0).getAdapter().getCount());
        // The playlist items of every shown row are compared in one list, in depth-first view
        // order, so both the rows' order and each row's item order are checked at once.
        assertEquals(Arrays.asList("m-1002", "s-2001", "m-1004", "m-1001", "s-2002", "m-1003"), ids(UIPlaylistItem.class));
    }

    @Test
    public void browseListsCatalogueAndOpensShowWithSeasonsAndEpisodes() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        menu(R.id.browse_btn);
        // Browse loads after the menu click, so the test waits until all six catalogue items are
        // laid out before comparing their order.
        waitUntil("browse items", () -> ids(AbstractUIContentItem.class).size() == 6);
        assertEquals(Arrays.asList("s-2002", "m-1002", "m-1001", "m-1003", "m-1004", "s-2001"), ids(AbstractUIContentItem.class));

        openItem("s-2001");
        waitForText("SEASON 2");
        // Opening a show pushes a CollectionController rather than a movie page.
        assertTrue(top() instanceof CollectionController);
        List<String> screen = screen();
        // Positions in screen() show season 2 listed before season 1, with each season heading
        // above its own episodes.
        assertTrue(screen.toString(), screen.indexOf("SEASON 2") < screen.indexOf("New Nets") && screen.indexOf("Last Service") < screen.indexOf("SEASON 1")
                && screen.indexOf("SEASON 1") < screen.indexOf("Low Tide") && screen.indexOf("Low Tide") < screen.indexOf("Storm Menu"));
    }

    @Test
    public void movieDeepLinkShowsDetails() throws Exception
    {
        signInEntitled(k_EMAIL);
        // The deep link is routed at launch, with no click in between, straight to the movie page.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://movies/m-1001")));

        waitForText("A ferry captain's last season on the northern route.");
        assertTrue(top() instanceof MovieController);
        // Checks the formatted details, such as a runtime of 97 minutes shown as "1 hr 37 min" and
        // the cast joined with commas.
        assertTrue(screen().containsAll(Arrays.asList("2019", "PG", "1 hr 37 min", "CAST: Ines Alvarado, Pieter Holm",
                "Available until January  01, 2030")));
    }

    @Test
    public void likedMovieIsInFavoritesUntilRemoved() throws Exception
    {
        String token = signInEntitled(k_EMAIL);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://movies/m-1002")));
        waitForText("Add to My List");

        // Clicking like flips the button's label and then writes the like to the backend, so both
        // are awaited separately.
        m_controller.get().findViewById(R.id.like_btn).performClick();
        waitForText("Remove from My List");
        // The backend's likes reply names the stored like by the content id followed by _title.
        waitUntil("like stored", () -> http("GET", "/api/likes", null, token).contains("m-1002_title"));

        menu(R.id.favorites_btn);
        // My List shows only the liked movie.
        waitUntil("favorite", () -> ids(AbstractUIContentItem.class).equals(Arrays.asList("m-1002")));
        AbstractUIContentItem item = views(AbstractUIContentItem.class).get(0);
        // The long click reveals the item's trash panel, and clicking that panel removes the item
        // from the list and deletes the like on the backend.
        item.performLongClick();
        item.findViewById(R.id.trash_panel).performClick();
        waitForText("Your list is empty.");
        waitUntil("like deleted", () -> !http("GET", "/api/likes", null, token).contains("m-1002"));
    }

    /**
     * Repeats the like-and-list path under the tr locale qualifier, keeping the same tall phone
     * size.
     */
    @Test
    @Config(qualifiers = "tr-w360dp-h1600dp")
    public void likedMovieIsInFavoritesOnATurkishDevice() throws Exception
    {
        String token = signInEntitled(k_EMAIL);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://movies/m-1002")));
        waitForText("Add to My List");

        m_controller.get().findViewById(R.id.like_btn).performClick();
        waitUntil("like stored", () -> http("GET", "/api/likes", null, token).contains("m-1002_title"));
        menu(R.id.favorites_btn);
        waitUntil("favorite", () -> ids(AbstractUIContentItem.class).equals(Arrays.asList("m-1002")));
    }

    @Test
    public void watchedTitlesAppearInHistoryNewestFirst() throws Exception
    {
        String token = signInEntitled(k_EMAIL);
        // The movie's state is posted first and the episode's second, so newest-first order puts
        // the episode on top.
        http("POST", "/api/media-states", "{\"contentId\":\"m-1001\",\"position\":600}", token);
        http("POST", "/api/media-states", "{\"contentId\":\"e-2001-102\",\"position\":60}", token);
        launch();
        waitForText("New This Month");

        menu(R.id.history_btn);
        waitForText("The Long Harbour");
        List<String> screen = screen();
        // The episode is shown with its season and episode prefix, above the movie.
        assertTrue(screen.toString(), screen.indexOf("Sn 1 Ep 2: Storm Menu") < screen.indexOf("The Long Harbour"));
    }

    @Test
    public void emptyHistoryAndFailedLoadShowTheirMessagesAndRetryLoads() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        menu(R.id.history_btn);
        waitForText("You have not watched anything yet.");

        // With the backend stopped, the next section load fails and shows the error message.
        m_backend.stop();
        menu(R.id.browse_btn);
        waitForText("The content could not be loaded.");
        // A new server is started on the default port, because the app still targets that port;
        // primary_btn then retries the failed load.
        m_backend = new BackendServer(BackendServer.k_DEFAULT_PORT).start();
        m_controller.get().findViewById(R.id.primary_btn).performClick();
        waitUntil("browse items", () -> ids(AbstractUIContentItem.class).size() == 6);
    }

    @Test
    public void searchFindsTitleByPartOfItsNameOrShowsEmptyMessage() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        // The search screen opens with its prompt before anything is typed.
        m_controller.get().findViewById(R.id.search_btn).performClick();
        waitForText("Type to search for movies and shows.");
        // The uppercase query matches one title by part of its name.
        search("LANTERN");
        waitUntil("result", () -> ids(AbstractUIContentItem.class).equals(Arrays.asList("m-1004")));
        openItem("m-1004");
        waitForText("Three siblings build a festival in their grandmother's garden.");
        // Going back from the title restores the same search result, with no new search.
        back();
        waitUntil("result again", () -> ids(AbstractUIContentItem.class).equals(Arrays.asList("m-1004")));

        search("nothing like this");
        waitForText("No results found.");
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    public void infoPagesShowTheirText() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        menu(R.id.info_btn);
        waitForText("We keep your email address");
        m_controller.get().findViewById(R.id.faq_btn).performClick();
        waitForText("How do I subscribe?");
        m_controller.get().findViewById(R.id.terms_btn).performClick();
        waitForText("A subscription renews until you cancel it.");
        // The terms page replaces the FAQ text rather than stacking below it.
        assertFalse(screen().toString().contains("How do I subscribe?"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    public void movieTitleLinkOpensTitleDrawerOnTablet() throws Exception
    {
        signInEntitled(k_EMAIL);
        // The extra titles segment of the link opens a title drawer over the movie page.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://movies/m-1001/titles/x-3001")));
        // the drawer slides in as it is drawn, which Robolectric does not do: read the title inside it
        waitUntil("clip in the title drawer", () -> views(UITitleDrawer.class).stream().anyMatch(drawer -> allTexts(drawer)
                .contains("The cast and crew on a year at the harbour.")));
        // The drawer does not replace the movie page on the content stack.
        assertTrue(top() instanceof MovieController);
    }

    @Test
    @Config(qualifiers = "television")
    public void showPageOpensOnTV() throws Exception
    {
        // The television qualifier only selects resources, so the UiModeManager shadow is also set
        // to report television mode to the app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        startWorkManager();
        signInEntitled(k_EMAIL);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://collections/s-2001")));

        waitForText("Two cooks run a harbour restaurant through a year of storms.");
        assertTrue(top() instanceof CollectionController);
    }

    @Test
    public void menuAndBackKeyMoveBetweenSections() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        menu(R.id.browse_btn);
        // The test waits only until the chosen movie is listed, not for the whole catalogue.
        waitUntil("browse", () -> ids(AbstractUIContentItem.class).contains("m-1003"));
        openItem("m-1003");
        waitUntil("movie", () -> top() instanceof MovieController);
        back();
        waitUntil("browse again", () -> top() instanceof BrowseController);
        // After going back from the movie, the browse button is selected again in the menu.
        assertTrue(m_controller.get().findViewById(R.id.browse_btn).isSelected());

        // Back closes the FAQ page and returns to info; a second back leaves the section for the
        // featured page and reselects its button.
        menu(R.id.info_btn);
        waitUntil("info", () -> top() instanceof InfoController);
        m_controller.get().findViewById(R.id.faq_btn).performClick();
        waitForText("How do I subscribe?");
        back();
        waitUntil("info again", () -> top() instanceof InfoController);
        back();
        waitUntil("featured", () -> top() instanceof FeaturedController);
        assertTrue(m_controller.get().findViewById(R.id.featured_btn).isSelected());

        menu(R.id.history_btn);
        waitUntil("history", () -> top() instanceof HistoryController);
        // home_btn returns to featured from any section.
        m_controller.get().findViewById(R.id.home_btn).performClick();
        waitUntil("home", () -> top() instanceof FeaturedController);
    }

    @Test
    public void appLinkOfTheHostOpensShowAndEpisodeLinkOpensTitle() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        waitForText("New This Month");

        // An https app link on the app's host is routed the same way as the svod scheme while the
        // activity is already running.
        m_controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://brownsugar.example/collections/s-2002")));
        waitForText("A late-night call-in show on the edge of two countries.");
        assertTrue(top() instanceof CollectionController);

        // The tracks list is taken before the episode link and read after it, so it picks up the
        // page views recorded later.
        List<PageViewedTrack> tracks = tracks(PageViewedTrack.class);
        m_controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://collections/s-2002/titles/e-2002-201")));
        waitForText("A rival station broadcasts from across the border.");
        assertTrue(top() instanceof TitleController);
        List<String> pages = tracks.stream().map(track -> track.page).collect(Collectors.toList());
        // The tracked page path names the episode by a readable slug instead of its content id.
        assertTrue(pages.toString(), pages.contains("collections/s-2002/titles/two-frequencies"));
    }

    /*******************************************************************************************************************/
    // HELPERS
    /*******************************************************************************************************************/

    protected MainController launch(Intent intent)
    {
        // setClass turns the intent into an explicit one for MainController, and setup() runs the
        // activity through create, start and resume until it is visible. The controller is stored
        // in m_controller for every other helper.
        m_controller = Robolectric.buildActivity(MainController.class, intent.setClass(RuntimeEnvironment.getApplication(), MainController.class)).setup();
        return m_controller.get();
    }

    /** Opens the side menu and clicks a section in it. */
    protected void menu(int id)
    {
        // The section buttons live in the side menu, so the menu is opened first.
        m_controller.get().findViewById(R.id.menu_btn).performClick();
        m_controller.get().findViewById(id).performClick();
    }

    protected void back()
    {
        // Calls the activity's back handling directly rather than sending a key event.
        m_controller.get().onBackPressed();
    }

    protected void search(String text)
    {
        EditText field = m_controller.get().findViewById(R.id.searchTxt);
        field.setText(text);
        // The search is submitted only through the editor action, as the keyboard's search key
        // would do it; setText alone does not submit.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The ids of the shown content items of a type, in screen order. */
    protected List<String> ids(Class<? extends AbstractUIContentItem> type)
    {
        List<String> result = new ArrayList<>();
        // Each item's id comes from its bound data, in the order views() finds the items.
        for(AbstractUIContentItem item : views(type)) result.add(item.getData().getID());
        return result;
    }

    /** Clicks the shown content item with the given id. */
    protected void openItem(String id)
    {
        // Clicks the first shown item with the id and stops.
        for(AbstractUIContentItem item : views(AbstractUIContentItem.class))
            if(item.getData().getID().equals(id)) { item.performClick(); return; }
        // The failure lists the ids that were shown, to ease diagnosis.
        throw new AssertionError("no item " + id + " in " + ids(AbstractUIContentItem.class));
    }

    protected Fragment top()
    {
        // The content container is a UIFragmentStack, and its selected fragment is the section or
        // page on top.
        return ((UIFragmentStack)m_controller.get().findViewById(R.id.content)).selected();
    }

    protected <T extends View> List<T> views(Class<T> type)
    {
        List<T> result = new ArrayList<>();
        // The walk starts at the window's decor view, so views outside the content container, such
        // as the menu and drawers, are found too.
        collect(m_controller.get().getWindow().getDecorView(), type, result);
        return result;
    }

    /** The texts under a view, shown or not. */
    protected static List<String> allTexts(View view)
    {
        List<String> result = new ArrayList<>();
        // Unlike collect, this takes no account of visibility, which lets a drawer that is never
        // drawn open still be read.
        if(view instanceof TextView) result.add(((TextView)view).getText().toString());
        if(view instanceof ViewGroup)
            for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) result.addAll(allTexts(((ViewGroup)view).getChildAt(i)));
        return result;
    }

    protected static <T extends View> void collect(View view, Class<T> type, List<T> result)
    {
        // isShown is false when this view or any ancestor is not VISIBLE, and returning here skips
        // the whole subtree.
        if(!view.isShown()) return;
        // isInstance also matches subclasses, and a matching group is still searched below, so
        // nested matches come out in pre-order.
        if(type.isInstance(view)) result.add(type.cast(view));
        if(view instanceof ViewGroup)
            for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) collect(((ViewGroup)view).getChildAt(i), type, result);
    }
}
