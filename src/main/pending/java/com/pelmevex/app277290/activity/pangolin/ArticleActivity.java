// Compile placeholder for the first-commit activity/pangolin/ArticleActivity.java, which is left out of the build (README); delete it when that file comes in.
package com.pelmevex.app277290.activity.pangolin;

import androidx.appcompat.app.AppCompatActivity;

public class ArticleActivity extends AppCompatActivity {
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }
}
