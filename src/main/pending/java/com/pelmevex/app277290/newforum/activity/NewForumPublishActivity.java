// Compile placeholder for the first-commit newforum/activity/NewForumPublishActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class NewForumPublishActivity extends AppCompatActivity {
    public static void navToActivityWithFid(Context context, int fid) {
        context.startActivity(new Intent(context, NewForumPublishActivity.class).putExtra("fid", fid));
    }
}
