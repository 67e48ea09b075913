// Compile placeholder for the first-commit activity/My/identification/VerifiedResultActivity.kt, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.My.identification;

import androidx.appcompat.app.AppCompatActivity;

public class VerifiedResultActivity extends AppCompatActivity {
}
