// Stand-in for DataFixerUpper's JsonOps (plain, for running the mod without the game).
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** gson trees as they are. */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override public JsonElement toJson(JsonElement input) { return input; }
}
