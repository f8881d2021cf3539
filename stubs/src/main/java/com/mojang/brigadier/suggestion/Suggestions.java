// Stand-in for brigadier's Suggestions (plain, for running the mod without the game).
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<Suggestion> suggestions;

    public Suggestions(List<Suggestion> suggestions) { this.suggestions = suggestions; }

    public boolean isEmpty() { return suggestions.isEmpty(); }
}
