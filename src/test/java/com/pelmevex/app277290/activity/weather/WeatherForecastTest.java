/*
 * Drives the weather screens against the server that setUp starts and tearDown stops. Expected
 * values are read straight from that server's weather state, so the assertions follow whatever it
 * holds. Weather15DayActivity is opened through open15Day with the city in an extra. Each test
 * runs the main looper until the list has rows, then checks the row count, the first row's text or
 * the loading view. The detail-screen tests check today's values and which activity each link
 * starts.
 */
package com.pelmevex.app277290.activity.weather;

import static com.pelmevex.app277290.activity.weather.WeatherTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app277290.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.WeatherData;

/** The weather detail and the 15-day forecast, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastTest {

    @Before
    public void setUp() throws Exception {
        // Paired with the stop in tearDown, so each test starts its own server and changes its
        // weather state only for that run.
        WeatherTestSupport.startServer();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Builds the forecast screen through its whole lifecycle with the city in city_name, the same
     * extra the detail screen sets when it opens the forecast.
     */
    private static Weather15DayActivity open15Day(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Weather15DayActivity.class);
        intent.putExtra("city_name", city);
        return Robolectric.buildActivity(Weather15DayActivity.class, intent).setup().get();
    }

    @Test
    public void forecastShowsTheDaysOfTheCity() {
        Weather15DayActivity activity = open15Day("杭州");
        // The answer arrives asynchronously, so the day count is polled until the first rows
        // appear; asserting at once would see an empty list.
        waitUntil(() -> activity.weather15DayView.getDayCount() > 0);
        WeatherData.Day first = StandInServer.state().weather.cities.get("杭州").days.get(0);
        assertEquals(15, activity.weather15DayView.getDayCount());
        String row = ((TextView) activity.weather15DayView.getChildAt(0)).getText().toString();
        // The row starts with the date and a space, then holds weather, low~high℃; a day of 晴 from
        // 10 to 20 gives "晴 10~20℃" after the date.
        assertTrue(row, row.startsWith(first.date + " ") && row.contains(first.weather + " " + first.low + "~" + first.high + "℃"));
        // Once the days are shown, the loading view must be gone.
        assertTrue(!activity.mLoadingView.isShowing());
    }

    @Test
    public void forecastKeepsAtMostFifteenDays() {
        // Five days dated 15 to 19 days from today are appended to the city's days, so the screen
        // must cut the list back to fifteen.
        WeatherData.City city = StandInServer.state().weather.cities.get("成都");
        for (int i = 0; i < 5; i++) {
            city.days.add(new WeatherData.Day(LocalDate.now().plusDays(15 + i), "晴", 10, 20, "北风1级"));
        }
        Weather15DayActivity activity = open15Day("成都");
        waitUntil(() -> activity.weather15DayView.getDayCount() > 0);
        assertEquals(15, activity.weather15DayView.getDayCount());
    }

    @Test
    public void unknownCityShowsRetryThatAsksAgain() {
        // 火星 has no weather on the server yet, so the first request fails; the test waits for
        // "(2)" in the loading view's text before going on.
        Weather15DayActivity activity = open15Day("火星");
        waitUntil(() -> activity.mLoadingView.getText().toString().contains("(2)"));
        // The city is added only now, so only the retry, and not the first request, can find it.
        StandInServer.state().weather.add("0", "火星", "太空", "0", -60, LocalDate.now());
        // The loading view's first child is tapped as its retry; the request it sends now returns
        // the new city's days.
        activity.mLoadingView.getChildAt(0).performClick();
        waitUntil(() -> activity.weather15DayView.getDayCount() == 15);
        assertTrue(!activity.mLoadingView.isShowing());
    }

    @Test
    public void detailShowsTodayAndOpensTheForecast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class);
        intent.putExtra("city_name", "广州");
        intent.putExtra("change_city", true);
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        // tvWeather fills only when the answer arrives, so its text length serves as the ready
        // signal.
        waitUntil(() -> activity.tvWeather.getText().length() > 0);
        WeatherData.Day today = StandInServer.state().weather.cities.get("广州").days.get(0);
        assertEquals("广州", activity.tvCity.getText().toString());
        assertEquals(today.weather, activity.tvWeather.getText().toString());
        assertEquals(today.low + "~" + today.high + "℃", activity.tvTemperature.getText().toString());

        // The 15-day link must pass the same city on in city_name.
        activity.findViewById(R.id.tv_15day).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Weather15DayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("广州", next.getStringExtra("city_name"));
    }

    @Test
    public void detailWithoutCityAsksForOne() {
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class)).setup().get();
        // The prompt is checked without any wait, so it must already be set when setup returns.
        assertEquals(activity.getString(R.string.weather_choose_city), activity.tvWeather.getText().toString());
        activity.findViewById(R.id.tv_change_city).performClick();
        assertEquals("com.pelmevex.app277290.activity.weather.SearchCityActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
