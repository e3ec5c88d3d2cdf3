/*
 * Reads text files in the platform default charset. readFile joins all lines into one string and
 * readLines returns them as a list. Both catch every exception, print its trace and return
 * whatever was read up to that point, so a missing file yields "" or an empty list instead of an
 * error.
 */
package com.lantalio.hy.debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    private boolean initialized = false;
    private File file = null;
    private static FileUtils instance = null;

    private FileUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static FileUtils getInstance() {
        if(instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * Lines are joined with "\n" and no trailing newline is added, so a file holding "a\r\nb\n"
     * gives "a\nb"; the file's own line endings are not kept.
     */
    public static String readFile(File file) {
        FileInputStream fis = null;
        String data = null;
        StringBuilder sb = new StringBuilder();
        try {
            fis = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(fis);
            BufferedReader buffer = new BufferedReader(reader);
            String tempString = null;
            int line = 0;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = buffer.readLine()) != null) {
                // Only the first line skips the separator, which keeps a leading "\n" off the
                // result.
                if (line == 0) {
                    sb.append(tempString);
                } else {
                    sb.append("\n").append(tempString);
                }
                line++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        data = sb.toString();
        return data;
    }

    /**
     * Each element is one line without its terminator; if reading fails partway, the list keeps
     * the lines read before the exception.
     */
    public static List<String> readLines(File file) {
        FileInputStream fis = null;
        List<String> list = new ArrayList<String>();
        try {
            fis = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(fis);
            BufferedReader buffer = new BufferedReader(reader);
            String tempString = null;
            while ((tempString = buffer.readLine()) != null) {
                list.add(tempString);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

}
