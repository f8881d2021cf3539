/*
 * Holds one achievement's fixed data, set once in the constructor, plus a title that is null until
 * setTitle is called.
 */
package com.renbevo.achievement;

/**
 * 英雄成就数据类
 */
public class HeroAchievement {
    private final String id;
    private final String name;
    private final String trigger;
    private final String description;
    private final int difficulty;
    private final int xpReward;
    private String title; // 成就称号

    /**
     * No argument is checked, so null strings are kept as null.
     */
    public HeroAchievement(String id, String name, String trigger, String description, int difficulty, int xpReward) {
        this.id = id;
        this.name = name;
        this.trigger = trigger;
        this.description = description;
        // Difficulty and xpReward are stored as given with no range check, so zero or negative
        // values pass through.
        this.difficulty = difficulty;
        this.xpReward = xpReward;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getTrigger() { return trigger; }
    public String getDescription() { return description; }
    public int getDifficulty() { return difficulty; }
    public int getXp() { return xpReward; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
