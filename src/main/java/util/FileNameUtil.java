/*
 * Appends a suffix to a name, with no separator between them.
 */
package util;

/**
 * Builds file names.
 */
public final class FileNameUtil {
    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }
}
