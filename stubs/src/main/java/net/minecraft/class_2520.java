// Stand-in for Minecraft's NbtElement (plain, for running the mod without the game).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

// type ids as in the game: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array
public interface class_2520 {
    byte method_10711();  // getType
    class_2520 method_10707();  // copy
    void method_10713(DataOutput out) throws IOException;  // write (payload only)
    String method_10714();  // asString
}
