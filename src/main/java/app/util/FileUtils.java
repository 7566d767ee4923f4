/*
 * Resolves final and temporary file paths for a url under a base directory, creating that
 * directory as needed, and writes byte ranges at given offsets.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * 根据url获取正式文件
     */
    public static File getFile(String basePath, String url) {
        File basFile = new File(basePath);
        // A regular file at the base path is deleted so that mkdirs can create a directory there.
        if (basFile.isFile()) {
            basFile.delete();
        }
        if (!basFile.exists()) {
            basFile.mkdirs();
        }
        // Only builds the path; the file itself is not created.
        return new File(basFile, url);
    }

    /**
     * 根据url获取临时文件
     */
    public static File getTempFile(String basePath, String url) {
        File basFile = new File(basePath);
        if (basFile.isFile()) {
            basFile.delete();
        }
        if (!basFile.exists()) {
            basFile.mkdirs();
        }
        return new File(basFile, url + ".temp");
    }

    /**
     * 获取文件大小
     */
    public static long getFileLength(String basePath, String url) {
        // Prefers the finished file, falls back to the .temp file, and returns 0 if neither
        // exists; both lookups also create the base directory.
        File file = getFile(basePath, url);
        if (file.exists()) {
            return file.length();
        }
        File tempFile = getTempFile(basePath, url);
        if (tempFile.exists()) {
            return tempFile.length();
        }
        return 0;
    }

    /**
     * 随机写文件
     */
    public static void writeBytesAt(RandomAccessFile randomAccessFile, byte[] bytes, int start, int lenth, String path) throws IOException {
        try {
            randomAccessFile.seek(start);
            randomAccessFile.write(bytes, 0, lenth);
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {}
    }

}
