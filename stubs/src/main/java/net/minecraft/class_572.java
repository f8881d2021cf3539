// Stand-in for Minecraft's BipedEntityModel (plain, for running the mod without the game).
package net.minecraft;

/** The humanoid model (head, body, two arms, two legs) baked from a model part tree. */
public class class_572<T extends class_1309> {
    private final class_630 root;

    public class_572(class_630 root) { this.root = root; }
}
