// Compile placeholder for the first-commit activity/MatchmakerActivity.kt, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MatchmakerActivity extends AppCompatActivity {
}
