/*
 * Copies the contents of a URL into a file. It streams the data to a temporary file in a given
 * folder and then renames that file to the destination. copyStream does the byte copying and can
 * also be called on its own.
 */
package com.bramerix.dds.zmobile.DataSync;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadFile {
    public static void download(String address, File dest, File temp) {
        InputStream is = null;
        OutputStream os = null;
        File f = null;
        try {
            // createTempFile picks a unique name in the temp folder, so partial data is written
            // under that name and not under the destination name.
            f = File.createTempFile("download", ".tmp", temp);
            is = new URL(address).openStream();
            os = new BufferedOutputStream(new FileOutputStream(f));
            copyStream(is, os);
            f.renameTo(dest);
            // the temporary file is only removed when the download fails
            f = null;
        } catch(IOException e) {
            // Any I/O failure reaches the caller unchecked, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        } finally {
            if(f != null) try {
                f.delete();
            } catch(Exception e) {
            }
            if(is != null) try {
                is.close();
            } catch(Exception e) {
            }
            if(os != null) try {
                os.close();
            } catch(Exception e) {
            }
        }
    }

    /**
     * Each read takes up to 8192 bytes.
     */
    private static final int BUFFER_SIZE = 0x2000;

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        copyStream(is, os, new byte[BUFFER_SIZE], BUFFER_SIZE);
    }

    /**
     * Reads until the end of the stream and leaves both streams open, so the caller must close
     * them.
     */
    public static void copyStream(InputStream is, OutputStream os, byte[] buffer, int bufferLength) throws IOException {
        try {
            while(true) {
                int len = is.read(buffer, 0, bufferLength);
                if(len == -1) break;
                os.write(buffer, 0, len);
            }
        } catch(IOException e) {
            throw e;
        }
    }
}
