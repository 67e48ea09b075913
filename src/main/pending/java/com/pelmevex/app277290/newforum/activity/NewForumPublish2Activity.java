// Compile placeholder for the first-commit newforum/activity/NewForumPublish2Activity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class NewForumPublish2Activity extends AppCompatActivity {
    public static void navToActivityWithFid(Context context, int fid) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("fid", fid));
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("fid", fid).putExtra("ext", ext).putExtra("sid", sid));
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<?> list) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("fid", fid));
    }

    public static void navToActivityWithTid(Context context, int tid) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("tid", tid));
    }
}
