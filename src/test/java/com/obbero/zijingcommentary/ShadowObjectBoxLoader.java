package com.obbero.zijingcommentary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * ObjectBox's native library loader, for each Robolectric sandbox (robolectric.properties names it for
 * every test). The JVM binds a native library file to the one class loader that loaded it first, and
 * Robolectric gives each distinct test configuration its own class loader: ObjectBox's own loader
 * always loads the same file, so only the first sandbox of a test JVM had a database. Each sandbox
 * loads its own copy of the library instead. Applies only where ObjectBox itself is built (not the
 * stand-in of stubs/objectbox).
 */
@Implements(className = "io.objectbox.internal.NativeLibraryLoader", isInAndroidSdk = false)
public class ShadowObjectBoxLoader {

    @Implementation
    protected static void __staticInitializer__() throws IOException {
        try (InputStream library = ShadowObjectBoxLoader.class.getResourceAsStream("/native/libobjectbox-jni-linux-x64.so")) {
            File copy = File.createTempFile("objectbox-jni", ".so");
            copy.deleteOnExit();
            Files.copy(library, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        }
    }
}
