// Compile placeholder for the first-commit activity/NewFriendMeetActivity.kt, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity;

import androidx.appcompat.app.AppCompatActivity;

public class NewFriendMeetActivity extends AppCompatActivity {
}
