/*
 * Shows the installed app version and lets the user ask for the latest release. On creation the
 * version comes from Arquivo, is stored in the shared Global singleton and is shown as
 * "Versão:<version>". Pressing the check button starts a getLastVersionApk task against a fixed
 * JSON address, but only when Global reports a connection; otherwise it shows a toast.
 * showProgress and dismissProgress manage one shared ProgressDialog that other code can open and
 * close around that work.
 */
package com.bramerix.dds.zmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerix.dds.zmobile.DataSync.getLastVersionApk;
import com.bramerix.dds.zmobile.Util.Arquivo;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.UpdateApp;

public class AboutActivity extends AppCompatActivity {

    private UpdateApp atualizaApp;
    protected ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Arquivo arq = new Arquivo();
        // The version is stored in Global before it is displayed, so other screens that read
        // versaoSistema see the value from this install.
        Global.getInstance().versaoSistema = arq.getAtualVersionApk(this);

            TextView txtVersao = (TextView) findViewById(R.id.txtVersaoInfo);
            txtVersao.setText("Versão:" + Global.getInstance().versaoSistema);

            final TextView btnAtualizacoes = (TextView) findViewById(R.id.btnVerificarAtualizacoes);
        btnAtualizacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.isConnected(AboutActivity.this)) {
                    // The task gets this activity as well as the address, so it can act on the
                    // screen while it runs.
                    getLastVersionApk lastVersion = new getLastVersionApk("http://updates.example:8186/ZMobileAdmin/Downloads/lastVersion.json", AboutActivity.this);

                    synchronized (lastVersion.execute()) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Por favor conecte-se a internet", Toast.LENGTH_LONG).show();
                    btnAtualizacoes.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Each call replaces mProgressDialog with a new indeterminate dialog that the user cannot
     * cancel. It stays up until dismissProgress is called.
     */
    protected void showProgress(String status) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("zMobile");
        mProgressDialog.setMessage(status);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Dismissing a dialog whose window is gone or detached can throw
            // IllegalArgumentException. That exception is ignored here so teardown never crashes.
            if (mProgressDialog.getWindow() != null) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        // The field is cleared even when no dismiss happened, so a later dismissProgress does
        // nothing until showProgress runs again.
        mProgressDialog = null;
    }
}
