// Stand-in for the maker's weather service interface (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Weather: cities matching a keyword, and the daily forecast of one city. */
public interface WeatherApi {

    @GET("weather/search-city")
    Call<BaseEntity<WeatherCityEntity.DataBean>> searchCity(@Query("keyword") String keyword, @Query("value") String value);

    @GET("weather/days")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> params(@Query("city_name") String cityName, @Query("key") String key);
}
