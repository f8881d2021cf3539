// Stand-in for DataFixerUpper's DynamicOps (plain, for running the mod without the game).
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** A data format the codecs can read; the stand-in's codecs read gson trees, so a format only converts to one. */
public interface DynamicOps<T> {
    JsonElement toJson(T input);
}
