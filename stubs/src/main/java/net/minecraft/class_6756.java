// Stand-in for Minecraft's QueryableTickScheduler (plain, for running the mod without the game).
package net.minecraft;

// Scheduled ticks of blocks: the world runs each entry when its delay is over.
public interface class_6756<T> {
    void schedule(class_2338 pos, T type, int delay);
    boolean isQueued(class_2338 pos, T type);

    static <T> class_6756<T> none() {
        return new class_6756<T>() {
            public void schedule(class_2338 pos, T type, int delay) { }
            public boolean isQueued(class_2338 pos, T type) { return false; }
        };
    }
}
