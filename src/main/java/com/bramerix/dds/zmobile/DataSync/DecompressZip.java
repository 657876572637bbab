/*
 * Extracts every entry of the zip at zipFile into location, streaming each file through
 * DownloadFile.copyStream. Directory entries become folders, file entries get their parent folders
 * created first, and an existing file with the same name is overwritten. Any I/O failure stops the
 * extraction and is rethrown unchecked, with the zip path in the message.
 */
package com.bramerix.dds.zmobile.DataSync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Descompacta um arquivo zip na pasta de destino (caminho terminado pelo separador).
 */
public class DecompressZip {

    private final String zipFile;
    private final String location;

    public DecompressZip(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;
    }

    public void unzip() {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                File destino = new File(location, ze.getName());
                // An entry whose resolved path does not start with the canonical destination, such
                // as a name containing "../", is skipped instead of written.
                if (!destino.getCanonicalPath().startsWith(new File(location).getCanonicalPath())) {
                    continue;
                }
                if (ze.isDirectory()) {
                    destino.mkdirs();
                    continue;
                }
                // A file entry can arrive before, or without, an entry for its folder, so its
                // parent folders are created here.
                destino.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(destino)) {
                    // Only out is closed by the inner try; zin stays open so getNextEntry can move
                    // on to the next entry.
                    DownloadFile.copyStream(zin, out);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Falha ao descompactar " + zipFile + ": " + e.getMessage(), e);
        }
    }
}
