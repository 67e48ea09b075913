/*
 * Checks SearchCityActivity, the weather city picker, against the weather test server. rv_content
 * shows the located-city row at position 0, then the saved cities stored through
 * SearchCityAdapter.saveCity in CityDataHelper. rv_city shows keyword search results; its footer
 * state is 0 after matches and 2 when nothing matched, and the waits below poll for these values.
 * Picking a city starts WeatherDetailActivity; picking a saved one also writes the choice to
 * PrefUtil and sets the refresh flag. setUp starts the server and clears needRefresh, and tearDown
 * stops the server after each test.
 */
package com.pelmevex.app277290.activity.weather;

import static com.pelmevex.app277290.activity.weather.WeatherTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.adapter.SearchCityAdapter;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import city.CityDataHelper;
import pref.PrefUtil;
import refresh.WeatherRefreshHelper;
import server.StandInServer;

/** The weather city screen: saved cities, the located city, keyword search, picking and removing. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    /**
     * Used for permission grants, the location service and string lookups.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WeatherTestSupport.startServer();
        // needRefresh starts false so that pickingASavedCityOpensItAndRemembersTheChoice can see
        // it turn true.
        WeatherRefreshHelper.getInstance().needRefresh = false;
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The device stands in Shenzhen, with location allowed. */
    private void locateInShenzhen() {
        // Grants fine location, enables the GPS provider and sets a last-known fix; with this
        // setup the screen is expected to name the located city "深圳市".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Near Shenzhen's centre; the locator names the city it falls in.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.55);
        fix.setLongitude(114.10);
        // The fix is stamped with the current time so it is recent when the screen reads it.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The area code is "a" plus the id, so "101270101" gives "a101270101", which the saved-city
     * test reads back from prefs.
     */
    private static WeatherCityEntity.ListBean city(String id, String name) {
        WeatherCityEntity.ListBean c = new WeatherCityEntity.ListBean();
        c.setCity_id(id);
        c.setCity_name(name);
        c.setArea_code("a" + id);
        return c;
    }

    /**
     * Builds and sets up a fresh activity each call; one test opens the screen twice.
     */
    private static SearchCityActivity open() {
        return Robolectric.buildActivity(SearchCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class)).setup().get();
    }

    /**
     * Lays the list out at 1080 by 1920 so the holder for the position is bound;
     * findViewHolderForAdapterPosition returns null for an unbound row, and reading its itemView
     * would then throw.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Text of the TextView with the given id in that row.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsSavedCitiesAndTheLocatedCity() {
        // Two saved cities plus the located row make three items; the located row comes first,
        // then the saved cities in the order they were saved.
        SearchCityAdapter.saveCity(city("101010100", "北京"));
        SearchCityAdapter.saveCity(city("101210101", "杭州"));
        locateInShenzhen();
        SearchCityActivity activity = open();
        // Locating finishes asynchronously, so the test waits for locatedCity before counting
        // rows.
        waitUntil(() -> "深圳市".equals(activity.locatedCity));
        assertEquals(3, activity.rv_content.getAdapter().getItemCount());
        assertEquals("深圳市", rowText(activity.rv_content, 0, R.id.tv_location_city));
        assertEquals("北京", rowText(activity.rv_content, 1, R.id.tv_city_name));
        assertEquals("杭州", rowText(activity.rv_content, 2, R.id.tv_city_name));
    }

    @Test
    public void withoutPermissionTheLocatedRowFailsQuietly() {
        // No permission is granted: row 0 shows the location-failed string and no dialog appears.
        SearchCityActivity activity = open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.weather_location_failed), rowText(activity.rv_content, 0, R.id.tv_location_city));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locatingErrorOffersTheSettings() {
        // Permission is granted but no provider is enabled and there is no fix, so locating fails:
        // a dialog shows and row 0 reads the failure text.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchCityActivity activity = open();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("定位失败", rowText(activity.rv_content, 0, R.id.tv_location_city));
    }

    @Test
    public void keywordSearchListsTheServersMatches() {
        SearchCityActivity activity = open();
        // Focusing the input shows the result list before any text is typed.
        activity.et_input_city.requestFocus();
        assertEquals(View.VISIBLE, activity.rv_city.getVisibility());
        // This keyword gives three matches, each shown as city then province. A keyword with no
        // match leaves a single row holding the not-found string, with footer state 2.
        activity.et_input_city.setText("广东");
        waitUntil(() -> activity.cityAdapter.getFooterState() == 0);
        assertEquals(3, activity.cityAdapter.getItemCount());
        assertEquals("广州，广东", rowText(activity.rv_city, 0, R.id.tv_city_name));
        assertEquals("珠海，广东", rowText(activity.rv_city, 2, R.id.tv_city_name));

        activity.et_input_city.setText("火星");
        waitUntil(() -> activity.cityAdapter.getFooterState() == 2);
        assertEquals(1, activity.cityAdapter.getItemCount());
        assertEquals(app.getString(R.string.weather_city_not_found), rowText(activity.rv_city, 0, R.id.tv_city_name));
    }

    @Test
    public void emptyKeywordSearchesNothingAndClears() {
        SearchCityActivity activity = open();
        activity.et_input_city.requestFocus();
        // This keyword gives one match; a blank keyword then empties the results at once, since
        // the count is checked without waiting.
        activity.et_input_city.setText("杭");
        waitUntil(() -> activity.cityAdapter.getFooterState() == 0);
        assertEquals(1, activity.cityAdapter.getItemCount());
        activity.et_input_city.setText("  ");
        assertEquals(0, activity.cityAdapter.getItemCount());
        // The first cancel clears the text and hides the results without finishing; the second
        // cancel finishes the activity.
        activity.tv_cancel.performClick();
        assertEquals(View.GONE, activity.rv_city.getVisibility());
        assertEquals("", activity.et_input_city.getText().toString());
        assertFalse(activity.isFinishing());
        activity.tv_cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAFoundCitySavesItOnceAndOpensItsWeather() {
        SearchCityActivity activity = open();
        activity.et_input_city.setText("苏州");
        waitUntil(() -> activity.cityAdapter.getFooterState() == 0);
        // Clicking the found row starts the detail screen with the city name and change_city true,
        // finishes the picker, and saves the city once under its id.
        row(activity.rv_city, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苏州", next.getStringExtra("city_name"));
        assertTrue(next.getBooleanExtra("change_city", false));
        assertTrue(activity.isFinishing());
        List<CityInfoEntity> saved = CityDataHelper.getCityList();
        assertEquals(1, saved.size());
        assertEquals("101190401", saved.get(0).getCity_id());

        // Picking the same city in a new screen only shows the already-saved toast; the store
        // still holds one city.
        SearchCityActivity again = open();
        again.et_input_city.setText("苏州");
        waitUntil(() -> again.cityAdapter.getFooterState() == 0);
        row(again.rv_city, 0).performClick();
        assertEquals(app.getString(R.string.weather_city_already_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(1, CityDataHelper.getCityList().size());
    }

    @Test
    public void duplicateSavedCityIsRefused() {
        // saveCity returns false for an id already saved and stores nothing; a new id returns
        // true, leaving two cities.
        assertTrue(SearchCityAdapter.saveCity(city("101280601", "深圳")));
        assertFalse(SearchCityAdapter.saveCity(city("101280601", "深圳")));
        assertTrue(SearchCityAdapter.saveCity(city("101280701", "珠海")));
        assertEquals(2, CityDataHelper.getCityList().size());
    }

    @Test
    public void pickingASavedCityOpensItAndRemembersTheChoice() {
        SearchCityAdapter.saveCity(city("101270101", "成都"));
        SearchCityActivity activity = open();
        // Row 1 is the first saved city, after the located row; picking it stores the name and
        // area code in prefs and sets needRefresh.
        row(activity.rv_content, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("成都", next.getStringExtra("city_name"));
        assertEquals("成都", PrefUtil.getInstance().getString("select_name", ""));
        assertEquals("a101270101", PrefUtil.getInstance().getString("select_city_adcode", ""));
        assertTrue(WeatherRefreshHelper.getInstance().needRefresh);
    }

    @Test
    public void removingASavedCityDeletesIt() {
        SearchCityAdapter.saveCity(city("101010100", "北京"));
        SearchCityAdapter.saveCity(city("101020100", "上海"));
        SearchCityActivity activity = open();
        // Deleting row 1 removes the first saved city from both the list and the store; the count
        // drops from 3 to 2 and the other city moves up to row 1.
        row(activity.rv_content, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, activity.rv_content.getAdapter().getItemCount());
        assertEquals("上海", rowText(activity.rv_content, 1, R.id.tv_city_name));
        assertEquals(1, CityDataHelper.getCityList().size());
        assertEquals("上海", CityDataHelper.getCityList().get(0).getCity_name());
    }
}
