/*
 * Splash screen that fetches the shared database instance, waits three seconds, then opens
 * MainActivity and closes itself.
 */
package com.bramerix.dds.zmobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class actSplashscreen extends AppCompatActivity implements Runnable {

    private Handler handle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // Only the call is wanted; the returned connection is not kept.
        ConexaoSQLite.getInstancia(this);

        handle = new Handler();
        // The activity is its own Runnable, so run is called on the UI thread after 3000 ms.
        handle.postDelayed(this, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash cancels the main screen.
        handle.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void run() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so pressing back on the main screen does not
        // return here.
        finish();
    }


}
