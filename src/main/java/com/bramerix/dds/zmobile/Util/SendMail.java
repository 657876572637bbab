/*
 * Sends one plain-text e-mail as an AsyncTask. onPreExecute shows a progress dialog on the UI
 * thread. doInBackground builds a JavaMail session from system properties and sends the message.
 * onPostExecute dismisses the dialog and shows the returned outcome text as a toast. The dialog
 * field is set in the first phase and read in the last, so the task has to be started through
 * execute.
 */
package com.bramerix.dds.zmobile.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Envia um e-mail por SMTP. Servidor, porta, remetente e credenciais vêm das propriedades do
 * sistema zmobile.smtp.host, .port, .from, .user e .password.
 */
public class SendMail extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final String email;
    private final String subject;
    private final String message;
    private ProgressDialog progressDialog;

    public SendMail(Context context, String email, String subject, String message) {
        this.context = context;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is not cancelable, so it stays until onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(context, "zMobile", "Enviando e-mail...", false, false);
    }

    @Override
    protected String doInBackground(Void... params) {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("zmobile.smtp.host", "localhost"));
        props.put("mail.smtp.port", System.getProperty("zmobile.smtp.port", "25"));
        final String user = System.getProperty("zmobile.smtp.user", "");
        final String password = System.getProperty("zmobile.smtp.password", "");
        // SMTP authentication is turned on only when a user name is configured. The Authenticator
        // is attached either way.
        props.put("mail.smtp.auth", String.valueOf(!user.isEmpty()));
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
        try {
            MimeMessage mm = new MimeMessage(session);
            mm.setFrom(new InternetAddress(System.getProperty("zmobile.smtp.from", "zmobile@localhost")));
            mm.addRecipient(Message.RecipientType.TO, new InternetAddress(email));
            mm.setSubject(subject);
            mm.setText(message);
            Transport.send(mm);
            return "E-mail enviado com sucesso!";
        } catch (Exception e) {
            // Every failure, such as a bad address or a connection error, becomes a message string
            // rather than an exception, so onPostExecute always has text to show.
            return "Falha ao enviar e-mail: " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String resultado) {
        progressDialog.dismiss();
        Toast.makeText(context, resultado, Toast.LENGTH_LONG).show();
    }
}
