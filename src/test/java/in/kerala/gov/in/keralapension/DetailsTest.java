/*
 * Robolectric tests that sign in the number 9876543210 against the local PensionServer, click one
 * dashboard cell and check the detail screen it opens. Host.open builds that screen from the next
 * started intent that names it. The helpers rows and pressArrow read list rows as key=value
 * strings and tap the toolbar's arrow, which each test expects to finish the screen. The contact
 * tests also type into the toolbar's SearchView and run ContactFilter directly.
 */
package in.kerala.gov.in.keralapension;

import static in.kerala.gov.in.keralapension.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactFilter;

/**
 * The detail screens, opened from the dashboard's cells after a profile reply.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Dashboard reached by setUp's sign-in; tests click its cells and use it as the context for
     * preferences and adapters.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Must run before signIn, since it restarts the server on port 18089 and clears the static
        // session fields an earlier test left set.
        Host.start();
        home = Host.signIn("9876543210");
    }

    <T extends Activity> T openCell(int cell, Class<T> screen) throws Exception {
        // The click only records a started intent and Robolectric does not build its target, so
        // open reads started intents until one names the class, skipping others, and builds that
        // activity.
        home.findViewById(cell).performClick();
        return open(screen);
    }

    /**
     * Joins every adapter item, so a row with key "Net Pension" and value 15726 becomes "Net
     * Pension=15726;". The trailing semicolon lets contains match whole rows, so "Net
     * Pension=1572;" would not match. An empty adapter gives "".
     */
    static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Assumes each list's adapter holds KeyValueData items; any other type throws
            // ClassCastException.
            KeyValueData row = (KeyValueData) list.getAdapter().getItem(i);
            rows.append(row.getKey()).append('=').append(row.getValue()).append(';');
        }
        return rows.toString();
    }

    /**
     * The arrow is found by type, not id, so every ImageButton child of the toolbar is clicked.
     */
    static void pressArrow(Activity screen) {
        ViewGroup toolbar = (ViewGroup) screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void personalDetailsShowNameInHeaderAndOtherDetailsAsRows() throws Exception {
        PersonalDetails screen = openCell(R.id.ProfileCell, PersonalDetails.class);
        assertEquals("Lakshmi Amma K", ((TextView) screen.findViewById(R.id.txtPenName)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.simpleListView);
        // The list holds exactly two rows, while the pensioner's name is read from the txtPenName
        // header.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows(list).contains("Date of Birth=12/03/1955;"));
        // getView with a null convertView inflates a fresh row, which checks that the adapter
        // binds the item's key into txtKey.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals(((KeyValueData) list.getAdapter().getItem(0)).getKey(), ((TextView) row.findViewById(R.id.txtKey)).getText().toString());
        pressArrow(screen);
        // isFinishing turns true as soon as finish() is called, so no wait for destruction is
        // needed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pensionAndDisbursementShowTheirRecordsRows() throws Exception {
        PensionDetails pension = openCell(R.id.cell_pension, PensionDetails.class);
        assertTrue(rows((ListView) pension.findViewById(R.id.simpleListView)).contains("Net Pension=15726;"));
        pressArrow(pension);
        assertTrue(pension.isFinishing());
        // This screen lists into dataListView rather than the simpleListView used by the other two
        // screens.
        DisbursementDetails disbursement = openCell(R.id.cell_disbursement, DisbursementDetails.class);
        assertTrue(rows((ListView) disbursement.findViewById(R.id.dataListView)).contains("Treasury=District Treasury Thiruvananthapuram;"));
        pressArrow(disbursement);
        assertTrue(disbursement.isFinishing());
    }

    @Test
    public void passbookShowsEveryEntry() throws Exception {
        PensionPassbook_Activity passbook = openCell(R.id.cell_passbook, PensionPassbook_Activity.class);
        // The first card is selected after sign-in, and its record has three passbook entries;
        // HomeTest shows that the second record has two.
        assertEquals(3, passbook.passbookRecyclerView.getChildCount());
        ViewGroup row = (ViewGroup) passbook.passbookRecyclerView.getChildAt(0);
        assertEquals("01/05/2024", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
        assertEquals("15726", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());
        pressArrow(passbook);
        assertTrue(passbook.isFinishing());
    }

    @Test
    public void contactsListEveryTreasuryAndSearchKeepsMatchingNames() throws Exception {
        TreasuryContactDetails contacts = openCell(R.id.cell_contact, TreasuryContactDetails.class);
        // Four rows, one for each contact the profile reply stored under "sncontdet".
        assertEquals(4, contacts.recyclerView.getChildCount());
        // The toolbar's menu is filled on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = (Toolbar) contacts.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Matching is by substring, so "district" keeps two of the four names.
        search.setQuery("district", false);
        assertEquals(2, contacts.recyclerView.getChildCount());
        // Mixed case still matches one name, so case is ignored; passing true also submits the
        // query.
        search.setQuery("KoLLaM", true);
        assertEquals(1, contacts.recyclerView.getChildCount());
        ViewGroup row = (ViewGroup) contacts.recyclerView.getChildAt(0);
        assertEquals("Sub Treasury Kollam", ((TextView) row.findViewById(R.id.txtTrName)).getText().toString());
        // An empty query restores all four contacts.
        search.setQuery("", false);
        assertEquals(4, contacts.recyclerView.getChildCount());
        pressArrow(contacts);
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void searchWithNoStoredContactsListsNone() throws Exception {
        // Overwrites the contact list stored by the sign-in with an empty string; the screen must
        // still open and search must list nothing without throwing.
        PreferenceHelper.putString(home, "sncontdet", "");
        TreasuryContactDetails contacts = openCell(R.id.cell_contact, TreasuryContactDetails.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SearchView search = (SearchView) ((Toolbar) contacts.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("kollam", false);
        assertEquals(0, contacts.recyclerView.getChildCount());
    }

    @Test
    public void contactFilterPublishesMatchingNames() throws Exception {
        ArrayList<contactDetails> all = new ArrayList<>(Arrays.asList(new contactDetails("Sub Treasury Kollam", "a"),
                new contactDetails("District Treasury Ernakulam", "b")));
        ContactDetails_RecyclerView_Adapter adapter = new ContactDetails_RecyclerView_Adapter(home, all);
        ContactFilter filter = (ContactFilter) adapter.getFilter();
        // Filter.filter computes its result off the main thread and publishes it on the main
        // looper, so waitFor idles the looper until one item is shown.
        filter.filter("ernAKULAM");
        Host.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("District Treasury Ernakulam", adapter.displayedList.get(0).getTrName());
        // The original list keeps both items, because filtering replaces only displayedList; that
        // is what lets an empty query bring every row back.
        assertEquals(2, adapter.originalList.size());
    }
}
