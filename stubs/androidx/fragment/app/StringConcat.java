// Stands in for a string helper of the fragment library (androidx.fragment 1.3.6 has none): joins two strings.
package androidx.fragment.app;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
