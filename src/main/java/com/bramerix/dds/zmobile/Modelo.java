/*
 * Activity with the app toolbar that adjusts a frame's padding when the orientation changes. It
 * builds and handles its action-bar menu according to which activity is on top of the current
 * task. Both menu methods ask ActivityManager for the single most recent task and match the top
 * activity's class name by substring. Their behaviour therefore changes when that name contains
 * MainActivity or ClienteFormularioActivity.
 */
package com.bramerix.dds.zmobile;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import java.util.List;

public class Modelo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modelo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");

        setSupportActionBar(toolbar);
    }



    /**
     * Landscape removes the frame's padding; any other orientation sets a 100-pixel bottom padding
     * and then recreate() rebuilds the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration configuracao) {

        super.onConfigurationChanged(configuracao);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.FrameLayoutX);

        if (configuracao.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            frameLayout.setPadding(0,0,0,0);
        }
        else {
            frameLayout.setPadding(0,0,0,100);
            recreate();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);

        // getRunningTasks(1) returns at most the most recent task; get(0) requires that list not
        // to be empty.
        List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(1);

        String nomeClass = taskInfo.get(0).topActivity.getClassName();

        // Substring match on the fully qualified class name: only a top activity named like
        // ClienteFormularioActivity gets no menu items, and returning true still shows the menu.
        if (!nomeClass.contains("ClienteFormularioActivity")) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_res_main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);

        List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;

        Intent intent;

        // Up and the first menu item both close this screen unless the top activity's name
        // contains MainActivity, so this handler never finishes the home screen.
        if (id == android.R.id.home) {
            if (!componentInfo.getClassName().contains("MainActivity"))
                finish();
        }


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings1) {
            if (!componentInfo.getClassName().contains("MainActivity"))
                finish();
        }

        // The remaining items start an activity without finishing this one: item 2 opens the
        // client list, items 3 to 7 all open MainActivity.
        if (id == R.id.action_settings2) {

            intent = new Intent(getApplicationContext(),ClienteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        if (id == R.id.action_settings3) {

            intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        if (id == R.id.action_settings4) {

            intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        if (id == R.id.action_settings5) {

            intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        if (id == R.id.action_settings6) {

            intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        if (id == R.id.action_settings7) {

            intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }

        // The checks are separate ifs, but item ids are distinct, so at most one branch runs; the
        // return value always comes from the superclass.
        return super.onOptionsItemSelected(item);

    }
    
}
