// Stand-in for NeoForge's net.neoforged.api classes; a package is a class here.
package net.neoforged;

public class api {
public static class distmarker {
public enum Dist { CLIENT }
}
}
