// Compile placeholder for the first-commit activity/My/MyMeetActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.My;

import androidx.appcompat.app.AppCompatActivity;

public class MyMeetActivity extends AppCompatActivity {
}
