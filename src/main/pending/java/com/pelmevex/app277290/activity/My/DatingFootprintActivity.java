// Compile placeholder for the first-commit activity/My/DatingFootprintActivity.kt, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.My;

import androidx.appcompat.app.AppCompatActivity;

public class DatingFootprintActivity extends AppCompatActivity {
}
