/*
 * Declares a single callback that receives a directory as a File.
 */
package com.brinolin.ui.Main.MainActivity.swipe.filewindow;

import java.io.File;

public interface PageDataCallback {
    void 当前目录(File dir);
}
