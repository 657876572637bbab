/*
 * Fetches a URL with an HTTP GET that carries the device's identity headers, and parses the reply
 * body as a JSON array. A reply with status 200 gives the whole body, and a 403 gives its first
 * line wrapped in brackets. Any other status leaves the body empty, which fails to parse and gives
 * null. Network errors also give null.
 */
package com.bramerix.dds.zmobile.DataSync;

import android.util.Log;

import com.bramerix.dds.zmobile.Util.Global;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * jarray is static and shared by all instances; a reply that does not parse as an array gives
 * null, never the array of an earlier call.
 */
public class JSONParser {
	static InputStream is = null;
	static JSONArray jarray = null;
	static String json = "";


	/**
	 * Timeouts are in milliseconds and apply only when useTimeOut is true.
	 */
	public  JSONArray getJSONFromUrl(String url, boolean useTimeOut, int conTimeout, int sockTimeout) {

        StringBuilder builder = new StringBuilder();
		
		HttpClient httpClient;
		
        // set up our request parameters
        if (useTimeOut) {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, conTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, sockTimeout);
			httpClient = new DefaultHttpClient(httpParams);


		} else
			httpClient = new DefaultHttpClient();

		HttpGet httpGet = new HttpGet(url);

		httpGet.setHeader("CNPJ", Global.getInstance().CNPJ);
        httpGet.setHeader("CPF", Global.getInstance().CPF);
        httpGet.setHeader("IMEI", Global.getInstance().IMEI);

        // The filter headers are added only when getRecebimentos occurs in the URL after its first
        // character.
        if (url.indexOf("getRecebimentos") > 0) {
            httpGet.setHeader("IDCLIENTE", Global.getInstance().boletoClienteSelecionado);
            httpGet.setHeader("SITUACAO", Global.getInstance().boletoSituacaoBoleto);
        }

		try {
			HttpResponse response = httpClient.execute(httpGet);
			int httpStatus = response.getStatusLine().getStatusCode();

            if (httpStatus == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                String line;
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                // Lines are joined without separators, which the JSON parse does not need.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

            }  else if (httpStatus == HttpStatus.SC_FORBIDDEN) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                String line;
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                line = reader.readLine();
                // Wrapping lets a single error object parse as a one-element array, so
                // {"errorCode":"5"} becomes [{"errorCode":"5"}]. An empty body reads as null and
                // becomes [null].
                line = "[" + line + "]";
                builder.append(line);
            }

				
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Shuts the client down on every path, including the early null returns.
			httpClient.getConnectionManager().shutdown();
		}

        try {
			jarray = new JSONArray(builder.toString());

		} catch (JSONException e) {
			// An unparsable reply is a failed call, never the previous call's array.
			jarray = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}

		// return JSON array
		return jarray;

	}
	
	/**
	 * With no timeouts set, the client's defaults apply.
	 */
	public JSONArray getJSONFromUrl(String url) {
		return getJSONFromUrl(url, false, 0, 0);	
	}
}
