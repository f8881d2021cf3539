// Stand-in for Minecraft's Identifier (plain, for running the mod without the game).
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        // An invalid namespace or path throws IllegalArgumentException here, unlike the game,
        // whose Identifier throws its own InvalidIdentifierException, so code that catches that
        // type will not catch this failure.
        if (!validNamespace(namespace) || !validPath(path))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace/path of location: " + namespace + ":" + path);
        this.namespace = namespace; this.path = path;
    }
    public class_2960(String id) { this(split(id)[0], split(id)[1]); }

    private static String[] split(String id) {
        int i = id.indexOf(':');
        return i < 0 ? new String[]{"minecraft", id} : new String[]{i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)};
    }
    private static boolean validNamespace(String s) {
        for (char c : s.toCharArray()) if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        return true;
    }
    private static boolean validPath(String s) {
        for (char c : s.toCharArray()) if (!(c == '_' || c == '-' || c == '.' || c == '/' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        return true;
    }

    public static class_2960 method_12829(String id) {  // tryParse
        String[] p = split(id);
        return validNamespace(p[0]) && validPath(p[1]) ? new class_2960(p[0], p[1]) : null;
    }

    public String method_12836() { return namespace; }  // getNamespace
    public String method_12832() { return path; }  // getPath

    public int method_12833(class_2960 o) {  // compareTo
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
    @Override public int compareTo(class_2960 o) { return method_12833(o); }
    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
