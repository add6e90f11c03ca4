/*
 * Robolectric tests of HomeActivity. Each test either signs in through Host.signIn or stores
 * "snuhash" and "snProfurl" itself and builds the activity directly, then checks cards, stored
 * preferences, dialogs and started intents. HomeActivity.recyclerView is a static field, so it
 * always refers to the dashboard built most recently. Dialog checks go through Host's
 * ShadowAlertDialog helpers, which Host.start resets before each test.
 */
package in.kerala.gov.in.keralapension;

import static in.kerala.gov.in.keralapension.Host.latestDialogMessage;
import static in.kerala.gov.in.keralapension.Host.open;
import static in.kerala.gov.in.keralapension.Host.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProfileResponseListener;

/**
 * The dashboard: profile cards, the selected card, logout, exit, forced update and the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Application context, used to read and write the same shared preferences the app uses.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsOneCardPerRecordAndStoresDataset() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        // Two cards, one for each entry of the profile's dataset, in the order the server sends
        // them.
        assertEquals(2, HomeActivity.recyclerView.getChildCount());
        assertEquals("PENCODE : TVM01/S/100245", text(HomeActivity.recyclerView.getChildAt(0), R.id.txtPencode));
        assertEquals("PENCODE : KLM02/F/207831", text(HomeActivity.recyclerView.getChildAt(1), R.id.txtPencode));
        assertEquals("Family Pension", text(HomeActivity.recyclerView.getChildAt(1), R.id.txtPensionType));
        // The dataset and the contact list are stored as JSON array strings; DetailsTest shows the
        // contacts screen reading "sncontdet".
        assertEquals(2, new JSONArray(PreferenceHelper.getString(app, "snDataset")).length());
        assertEquals(4, new JSONArray(PreferenceHelper.getString(app, "sncontdet")).length());
        // The progress dialog must be dismissed once the reply has been handled.
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void scrolledCardIsTheRecordThePassbookShows() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        // A left drag of three quarters of a card's width, starting on the first card's overflow icon.
        View cards = HomeActivity.recyclerView, icon = HomeActivity.recyclerView.getChildAt(0).findViewById(R.id.overflow);
        // The touch coordinates are relative to the RecyclerView. The icon's window position minus
        // the list's, plus half the icon's size, gives the icon's centre.
        int[] at = new int[2], iconAt = new int[2];
        cards.getLocationInWindow(at);
        icon.getLocationInWindow(iconAt);
        float x = iconAt[0] - at[0] + icon.getWidth() / 2f, y = iconAt[1] - at[1] + icon.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Three moves of a quarter width each, so at step 3 the finger is three quarters of the
        // width left of its start; ACTION_UP lands at the same point.
        for (int step = 1; step <= 3; step++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(0, step, MotionEvent.ACTION_MOVE, x - cards.getWidth() * step / 4f, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, x - cards.getWidth() * 3 / 4f, y, 0));
        // A scroll of one full card width after a three-quarter drag shows that the list settled
        // on the second card.
        assertEquals(cards.getWidth(), cards.getScrollX());
        // The selected card is stored as the string "1" (zero-based), and the passbook reads its
        // record from that index.
        assertEquals("1", PreferenceHelper.getString(app, "snIndexKey"));
        home.findViewById(R.id.cell_passbook).performClick();
        PensionPassbook_Activity passbook = open(PensionPassbook_Activity.class);
        // The second record's passbook has two entries. The first is dated 03/05/2024 for 10044.
        assertEquals(2, passbook.passbookRecyclerView.getChildCount());
        View row = passbook.passbookRecyclerView.getChildAt(0);
        assertEquals("03/05/2024", text(row, R.id.txtDate));
        assertEquals("Family pension for April 2024", text(row, R.id.txtDetails));
        assertEquals("10044", text(row, R.id.txtAmount));
    }

    @Test
    public void otherVersionOpensUpdateWhoseButtonViewsUpdateUrl() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        // The reply goes straight to the listener. LoginTest shows that versionNo "1" keeps the
        // app running, so "2" makes the dashboard clear snuhash, finish and start updateActivity.
        new ProfileResponseListener(home).onResponse("{\"versionNo\":\"2\",\"dataset\":[],\"contactDetails\":[]}");
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceHelper.getString(app, "snuhash"));
        updateActivity update = open(updateActivity.class);
        ArrayList<View> buttons = new ArrayList<>();
        update.getWindow().getDecorView().findViewsWithText(buttons, "Update", View.FIND_VIEWS_WITH_TEXT);
        // Drains the intents already started, so the next one read comes from the button.
        while (shadowOf(update).getNextStartedActivity() != null) {
        }
        // findViewsWithText may match more than one view carrying "Update"; the last match is
        // taken as the button.
        buttons.get(buttons.size() - 1).performClick();
        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(update.getString(R.string.updateurl), view.getDataString());
    }

    @Test
    public void unknownSessionReturnsToLoginWithPreferencesCleared() throws Exception {
        // "nobody" is a session hash the server does not know. Storing snProfurl lets the
        // dashboard request the profile without a sign-in.
        PreferenceHelper.putString(app, "snuhash", "nobody");
        PreferenceHelper.putString(app, "snProfurl", Host.SERVER + "/profile");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        open(LoginActivity.class);
        // The refused profile request clears the stored session and returns to login.
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceHelper.getString(app, "snuhash"));
    }

    @Test
    public void noSessionReturnsToLogin() throws Exception {
        // With nothing stored, the dashboard finishes at once with the strSnxprd toast and never
        // creates a progress dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        assertEquals(home.getString(R.string.strSnxprd), ShadowToast.getTextOfLatestToast());
        open(LoginActivity.class);
        assertNull(home.progressDialog);
    }

    @Test
    public void noNetworkAlertsAndFinishesWithoutProfileRequest() throws Exception {
        PreferenceHelper.putString(app, "snuhash", "nobody");
        PreferenceHelper.putString(app, "snProfurl", Host.SERVER + "/profile");
        // A null active network makes the connectivity check fail before any request is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("No Internet connection !!!", latestDialogMessage());
        assertTrue(home.isFinishing());
        assertNull(home.progressDialog);
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        home.findViewById(R.id.cell_logout).performClick();
        // Logout asks first; the positive button confirms.
        press(AlertDialog.BUTTON_POSITIVE);
        open(LoginActivity.class);
        assertTrue(home.isFinishing());
        // The static uhash, the stored snuhash and the isAuthenticated flag are all cleared, so a
        // new dashboard cannot reuse the session.
        assertEquals("", HomeActivity.uhash);
        assertEquals("", PreferenceHelper.getString(app, "snuhash"));
        assertFalse(HomeActivity.isAuthenticated);
    }

    @Test
    public void backAsksBeforeExitAndYesFinishes() throws Exception {
        HomeActivity home = Host.signIn("9876543210");
        home.onBackPressed();
        // "No" leaves the dashboard open; a second back press shows the same question again.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertEquals("Are you sure want to exit?", latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void overflowMenuShowsDisclaimer() throws Exception {
        Host.signIn("9876543210");
        // The overflow icon opens a PopupMenu. Robolectric does not render it, so the test calls
        // its item listener directly with the disclaimer item.
        HomeActivity.recyclerView.getChildAt(0).findViewById(R.id.overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menuDisclaimer));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.disclaimerText), latestDialogMessage());
    }
}
