package com.app.utils;

import dalvik.system.DexFile;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's dex runtime, which the Robolectric host does not have: on the JVM an
 * archive's classes are its .class entries, so a dex file opens as a zip and lists those names.
 */
@Implements(DexFile.class)
public class DexRuntimeStandIn {

    @Implementation
    protected static Object openDexFileNative(String sourceName, String outputName, int flags, ClassLoader loader,
            @ClassName("[Ldalvik.system.DexPathList$Element;") Object elements) {
        return sourceName;
    }

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws IOException {
        try (ZipFile zip = new ZipFile((String) cookie)) {
            return zip.stream().map(ZipEntry::getName).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toArray(String[]::new);
        }
    }
}
