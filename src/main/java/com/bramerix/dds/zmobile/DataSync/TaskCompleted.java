/*
 * Receives the saved file path from AsyncDownloadFile, or an empty string.
 */
package com.bramerix.dds.zmobile.DataSync;

public interface TaskCompleted {
    void onTaskComplete(String unused);
}
