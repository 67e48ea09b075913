// Compile placeholder for the first-commit fragment/video/PayContentVideoDetailActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.fragment.video;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class PayContentVideoDetailActivity extends AppCompatActivity {
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }
}
