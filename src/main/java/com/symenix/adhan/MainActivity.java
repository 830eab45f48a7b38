package com.symenix.adhan;

import android.support.v7.app.AppCompatActivity;

/**
 * The main screen, opened by a later tap on the splash logo; its action bar shows the app's name.
 */
public class MainActivity extends AppCompatActivity {
}
