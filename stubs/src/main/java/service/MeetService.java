// Stand-in for the maker's meet records API (a Retrofit service of the app's backend): encounters and footprints.
package service;

import com.pelmevex.app277290.entity.MeetRecordListEntity;
import com.pelmevex.app277290.entity.MeetRecordListUserEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeetService {

    /** Deletes the encounter record id of the caller. */
    @FormUrlEncoded
    @POST("meet/record/delete")
    Call<BaseEntity<Void>> deleteById(@Field("id") int id);

    /**
     * The caller's encounters: type 2 liked each other, 1 I liked, 0 liked me, 3 liked me among the
     * users I follow; filter 0 any time, 1 today, 2 this week, 3 this month.
     */
    @GET("meet/records")
    Call<BaseEntity<List<MeetRecordListUserEntity>>> getMeetRecords(@Query("type") int type, @Query("filter") int filter, @Query("page") int page);

    /** Footprints: type 0 whom the caller looked at, 1 who looked at the caller. */
    @GET("meet/footprints")
    Call<BaseEntity<List<MeetRecordListEntity>>> getFootprints(@Query("type") int type, @Query("page") int page);
}
