// Stand-in for Minecraft's WorldSavePath (plain, for running the mod without the game).
package net.minecraft;

public class class_5218 {
    public static final class_5218 field_24188 = new class_5218(".");  // ROOT

    private final String relativePath;

    private class_5218(String relativePath) { this.relativePath = relativePath; }

    public String method_27423() { return relativePath; }  // getRelativePath
}
