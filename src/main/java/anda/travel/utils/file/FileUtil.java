/*
 * Writes text to a file as UTF-8, replacing what was there, and deletes files. Both methods report
 * the outcome as a boolean instead of throwing.
 */
package anda.travel.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * 把文本写入文件（覆盖），必要时创建上级目录
     *
     * @return 是否写入成功
     */
    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent is null for a bare name such as "a.txt", which then needs no directory. If
        // the directories cannot be made, the method returns false before opening anything.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Opening the stream truncates an existing file, so an IOException during the write can
        // leave the file empty or partly written. try-with-resources closes the writer in every
        // case.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return 文件已不存在（删除成功或本就不存在）
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // The short-circuit counts a file that was already missing as success.
        return !file.exists() || file.delete();
    }
}
