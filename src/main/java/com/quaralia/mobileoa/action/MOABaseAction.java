/*
 * Appends one timestamped line (title then content, with no separator) to moa_log.txt in the app's
 * files directory. The write runs on a new thread per call, so callers do not wait on file I/O.
 */
package com.quaralia.mobileoa.action;

import com.quaralia.frame.core.app.AppUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * OA基础方法类
 *
 */
public class MOABaseAction {

    /**
     * 在后台线程中把日志追加写入应用的日志文件
     */
    public static void writeLogThread(final String title, final String content) {
        final File logFile = new File(AppUtil.getApplicationContext().getFilesDir(), "moa_log.txt");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the class keeps lines from concurrent calls from interleaving; append
                // mode keeps earlier entries.
                synchronized (MOABaseAction.class) {
                    try (FileWriter writer = new FileWriter(logFile, true)) {
                        writer.write(new Date() + " " + title + content + "\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
