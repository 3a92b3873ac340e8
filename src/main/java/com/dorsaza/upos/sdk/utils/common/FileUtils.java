/*
 * Reads whole files into strings, saves and loads Android Bundles as marshalled Parcel bytes, and
 * deletes directory trees. A file name containing the path separator is used as a path; otherwise
 * saveExtras, hasFileContent and loadExtras resolve it in the app's private file storage through
 * Context. saveExtras writes through writeBundle and loadExtras reads through readBundle, so the
 * two share one byte format. Checked I/O failures are logged or printed and reported as "", null
 * or false rather than thrown.
 */
package com.dorsaza.upos.sdk.utils.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.http.util.EncodingUtils;

public class FileUtils {

    private static final String TAG = "FileUtils";

    public static String readFile(String path, String fileName) {
        File file;
        file = new File(path, fileName);
        // Only a regular file is read; a missing path or a directory gives "".
        if (file.isFile()) {
            return readFileContent(file);
        }

        return "";
    }

    private static String readFileContent(File file) {

        String cacheValue = "";

        RandomAccessFile r = null;
        try {
            r = new RandomAccessFile(file, "r");
            // The whole file is read into one buffer sized from file.length(), cast to int.
            int length = (int) file.length();
            byte[] buffer = new byte[length];

            Log.e(TAG, "length:" + length);

            r.seek(0);
            r.readFully(buffer);

            cacheValue = EncodingUtils.getString(buffer, "UTF-8");
            Log.e(TAG, "cacheValue length:" + cacheValue.length());
            // If only this close throws, cacheValue is already set and the content is still
            // returned; earlier failures leave "".
            r.close();
        } catch (Exception e) {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ex) {
                    Log.e(TAG, ex.toString());
                }
            }
            Log.e(TAG, e.toString());
        }
        return cacheValue;
    }

    public static final String readFileUtf8(String name) {
        return readFileToString(name, "UTF-8");
    }

    public static final String readFileToString(String name, String encoding) {
        File f = new File(name);
        // Returns null for a missing file, a directory, or any read or decoding failure;
        // try-with-resources closes the stream.
        if (!f.exists()) {
            Log.e(TAG, "readFileToString：文件不存在 " + name);
            return null;
        }

        if (f.isDirectory()) {
            Log.e(TAG, "readFileToString：文件路径是一个目录 " + name);
            return null;
        }

        long len = f.length();
        byte[] data = new byte[(int) len];
        try (FileInputStream in = new FileInputStream(f)) {
            StreamUtils.readFully(in, data);
            return new String(data, encoding);
        } catch (Exception e) {
            Log.e(TAG, "readFileToString：读取失败 " + name, e);
            return null;
        }

    }

    /**
     * save extras file
     */
    public static boolean saveExtras(Context context, Bundle extras, String fileName) {

        FileOutputStream fos;
        try {
            // A separator in the name means a full path; a bare name is opened with MODE_PRIVATE
            // in the app's own file storage, replacing any existing file.
            if (fileName.contains(File.separator)) {
                File f = new File(fileName);
                fos = new FileOutputStream(f);
            } else {

                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            }

            Log.e(TAG, "saveExtras stream:" + fos);
            // The stream is closed whether or not the write succeeded.
            boolean written = writeBundle(extras, fos);
            fos.close();

            // false comes from writeBundle failing; an exception from opening or closing the
            // stream also ends in false.
            return written;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasFileContent(Context context, String fileName) {

        File f = null;
        if (fileName.contains(File.separator)) {
            f = new File(fileName);
        } else {
            f = context.getFileStreamPath(fileName);
        }

        // An existing but empty file counts as having no content.
        if (f.exists() && f.length() > 0)
            return true;
        return false;
    }

    /**
     * load extras file
     *
     * @return Bundle if null then load error
     */
    public static Bundle loadExtras(Context context, String fileName) {

        FileInputStream fin;

        try {
            if (fileName.contains(File.separator)) {
                fin = new FileInputStream(fileName);
            } else {
                fin = context.openFileInput(fileName);
            }

            Log.e(TAG, "loadExtras stream:" + fin);
            try {
                // The finally closes the stream whether readBundle returns or throws; any
                // IOException, including a missing file, ends in null.
                return readBundle(fin);
            } finally {
                fin.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bundle readBundle(FileInputStream fin) {

        Parcel p = Parcel.obtain();
        try {
            // Reads in a single call sized by available(); a short read returns null instead of
            // parsing partial data.
            byte bytes[] = new byte[fin.available()];
            if (bytes.length != fin.read(bytes)) {
                return null;
            }
            p.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end, so it is reset to 0 before
            // readBundle.
            p.setDataPosition(0);
            return p.readBundle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // recycle returns the Parcel to the pool on every path.
            p.recycle();
        }

        return null;
    }

    public static boolean writeBundle(Bundle data, FileOutputStream fos) {
        Parcel p = Parcel.obtain();
        try {
            p.writeBundle(data);
            // marshall produces the raw bytes that readBundle later passes to unmarshall.
            byte[] bytes = p.marshall();

            fos.write(bytes);
            fos.flush();
            // force data to disk
            fos.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
            // Any write, flush or sync failure reports false; the Parcel is still recycled.
            return false;
        } finally {
            p.recycle();
        }
        return true;
    }

    public static void deleteRecursively(String path) {
        final File file = new File(path);
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; then only the directory itself is tried.
            final File[] files = file.listFiles();
            for (int i = 0; files != null && i < files.length; ++i) {
                final File children = files[i];
                // Depth-first: each child is handled before the parent's own delete, since
                // File.delete fails on a non-empty directory.
                deleteRecursively(children.toString());
                children.delete();
            }
        } else {
            file.delete();
        }
        // delete self
        file.delete();
    }

}
