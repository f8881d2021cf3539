// Stand-in for Minecraft's FeatureRendererContext (plain, for running the mod without the game).
package net.minecraft;

/** What feature renderers (armor, held items) ask of the entity renderer they belong to. */
public interface class_3883<T extends class_1297, M> {
    class_2960 method_3931(T entity);  // getTexture
}
