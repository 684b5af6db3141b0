// Stand-in for the file helpers of Vungle's ads SDK session code: read, write and delete a file's text.
package com.vungle.ads.internal.session;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class b {
    /** The file's text, or null when it cannot be read. */
    public static Object a(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void a(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static void b(File file) {
        file.delete();
    }
}
