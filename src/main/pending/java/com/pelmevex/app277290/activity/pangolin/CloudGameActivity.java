// Compile placeholder for the first-commit activity/pangolin/CloudGameActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.pangolin;

import androidx.appcompat.app.AppCompatActivity;

public class CloudGameActivity extends AppCompatActivity {
}
