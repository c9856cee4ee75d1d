/*
 * Drives the real activity under Robolectric against the bundled posts database. The tests click
 * the bottom buttons, type into search bars and press dialog buttons, then read what the
 * container, lists and dialogs show. Fragment commits and list updates run on the main looper, so
 * the helpers idle it before anything is read. Expected titles and counts come from the shipped
 * data: six posts, two of them containing فوائد.
 */
package com.v4.sall.sehatshaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.v4.sall.sehatshaar.fragments.AboutUsFragment;
import com.v4.sall.sehatshaar.fragments.FavoriteFragment;
import com.v4.sall.sehatshaar.fragments.HomeFragment;
import com.v4.sall.sehatshaar.fragments.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup runs create through resume, so the home fragment added in onCreate is committed
        // before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling is needed because the replace transaction only runs on the looper; reading the
     * container straight after the click would return the old fragment.
     */
    private Fragment click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startsOnHomeListingTheBundledPosts() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        RecyclerView list = activity.findViewById(R.id.home_recycler);
        // Six bundled posts are shown in a two-column grid.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.post_title);
        assertEquals("فوائد زيت الزيتون للشعر", firstTitle.getText().toString());
    }

    @Test
    public void eachButtonBringsUpItsScreen() {
        assertTrue(click(R.id.btn_search) instanceof SearchFragment);
        assertTrue(click(R.id.btn_favorites) instanceof FavoriteFragment);
        assertTrue(click(R.id.btn_about) instanceof AboutUsFragment);
        assertTrue(click(R.id.btn_home) instanceof HomeFragment);
    }

    @Test
    public void aboutShowsItsTextInTheAssetFont() {
        click(R.id.btn_about);
        TextView about = activity.findViewById(R.id.ttvv1);
        assertEquals(activity.getString(R.string.about_text), about.getText().toString());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/AGCRegular.ttf"), about.getTypeface());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText searchField(int searchBarId) {
        MaterialSearchBar searchBar = activity.findViewById(searchBarId);
        // Child 0 is the text field because the search bar adds the field first and its suggestion
        // list second.
        return (EditText) searchBar.getChildAt(0);
    }

    private void search(int searchBarId, String text) {
        EditText field = searchField(searchBarId);
        field.setText(text);
        // Calling onEditorAction with the search action fires the editor-action listener as the
        // keyboard's search key would, which confirms the text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private List<String> titles(int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        List<String> titles = new ArrayList<>();
        // getChildCount counts only laid-out cells, so the result lists the visible titles in
        // order, which is why the screen is made tall.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.post_title)).getText().toString());
        }
        return titles;
    }

    private AlertDialog openFirstPost(int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.getChildAt(0).performClick();
        idle();
        // The dialog is the one the tapped cell just opened, since it is the latest shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void typingInHomeSearchNarrowsTheSuggestions() {
        // No idle follows setText, so the suggestions must be rebuilt inside the text-change
        // callbacks.
        searchField(R.id.search_bar).setText("فوائد");
        MaterialSearchBar searchBar = activity.findViewById(R.id.search_bar);
        // Child 1 is the suggestions layout holding one TextView per suggestion.
        ViewGroup suggestions = (ViewGroup) searchBar.getChildAt(1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            shown.add(((TextView) suggestions.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("فوائد زيت الزيتون للشعر", "فوائد الحناء للشعر"), shown);
    }

    @Test
    public void confirmingAHomeSearchListsOnlyTheMatchingPosts() {
        search(R.id.search_bar, "الحناء");
        assertEquals(Arrays.asList("فوائد الحناء للشعر"), titles(R.id.home_recycler));
        search(R.id.search_bar, "قهوة");
        // A word found in no title leaves an adapter with zero items rather than no adapter.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.home_recycler)).getAdapter().getItemCount());
        // Losing focus closes the search, and after that home lists all six posts again.
        searchField(R.id.search_bar).clearFocus();
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.home_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void searchScreenListsNothingUntilASearchIsConfirmed() {
        click(R.id.btn_search);
        // The search screen sets no adapter until a search is confirmed.
        assertNull(((RecyclerView) activity.findViewById(R.id.search_recycler)).getAdapter());
        search(R.id.searchBar2, "فوائد");
        assertEquals(Arrays.asList("فوائد زيت الزيتون للشعر", "فوائد الحناء للشعر"), titles(R.id.search_recycler));
    }

    @Test
    public void aPostMarkedFromHomeIsListedInFavoritesUntilUnmarked() {
        click(R.id.btn_favorites);
        // An empty favourites list shows the folder image and the empty message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.folder_fav).getVisibility());
        assertEquals("لم يتم إضافة اي موضوع لقائمة المفضلة لديك",
                ((TextView) activity.findViewById(R.id.mfav_text)).getText().toString());

        click(R.id.btn_home);
        AlertDialog post = openFirstPost(R.id.home_recycler);
        TextView message = post.findViewById(android.R.id.message);
        // The message is the post body rendered from HTML, here starting with the first post's
        // text.
        assertTrue(message.getText().toString().startsWith("زيت الزيتون يرطب فروة الرأس"));
        // The first post is not a favourite, so the positive button adds it and writes 1.
        post.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(R.id.btn_favorites);
        assertEquals(Arrays.asList("فوائد زيت الزيتون للشعر"), titles(R.id.mrv_fav));

        // Opened from favourites, the same post now offers removal, which writes 0.
        openFirstPost(R.id.mrv_fav).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(R.id.btn_favorites);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.folder_fav).getVisibility());
        // With no favourites left, the screen falls back to its empty state and the list gets no
        // adapter.
        assertNull(((RecyclerView) activity.findViewById(R.id.mrv_fav)).getAdapter());
    }
}
