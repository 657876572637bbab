package com.bramerix.dds.zmobile.DataSync;

/**
 * Callback for a caller that needs the string an async task returned on success.
 */
public interface ResultsListener {
    /**
     * Method that is called if the asynctask has succeeded and you need to access the results.
     * @param results Results that were returned after execution.
     */
    public void onResultsSucceeded(String results);
}
