// Compile placeholder for the first-commit activity/Forum/SystemPostActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.Forum;

import androidx.appcompat.app.AppCompatActivity;

public class SystemPostActivity extends AppCompatActivity {
}
