/*
 * Lists the Activity lifecycle callbacks a manager can take. XAMain checks each registered manager
 * for this type, and its onCreate passes the saved state Bundle to the manager's onCreate.
 */
package com.prireza.interf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity 生命周期接口
 */
public interface XALifeCycleInterf {

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onStop();

    void onRestart();

    void onStart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onPause();

    void onResume();
}
