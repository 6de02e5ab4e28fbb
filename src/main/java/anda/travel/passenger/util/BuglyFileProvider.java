package anda.travel.passenger.util;

import android.support.v4.content.FileProvider;

/**
 * APP安装文件获取提供者
 */
public class BuglyFileProvider extends FileProvider {
}
