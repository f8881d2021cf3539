/*
 * Tests first-join rewards by driving Main.run with a two-part input stream. The first commands
 * are read at once, and the rest only after a pause in real time, so the timed house and prompt
 * work can finish. It checks that Player and a later Bob each get the book, that the record file
 * lists both, that a restart gives nothing again, and that a marker file stops the book but not
 * the house.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.loader.Main;

/** A first join gets the starter house, the guide book and the /new prompt, once per player. */
class FirstJoinTest {
    /** Plays `first`, waits 2.5 s of real time (the house and the prompt wait 2 s on their own threads), then `then`. */
    private static String playWaiting(String first, String then) throws Exception {
        // This stream yields nothing until its first read. It then sleeps 2.5 s once and serves
        // then from a byte buffer. SequenceInputStream reads it only after first is used up.
        InputStream later = new InputStream() {
            private InputStream in;
            @Override public int read() throws java.io.IOException {
                if (in == null) {
                    // An interrupt is rethrown unchecked because read may only throw IOException.
                    try { Thread.sleep(2500); } catch (InterruptedException e) { throw new IllegalStateException(e); }
                    in = new ByteArrayInputStream(then.getBytes(StandardCharsets.UTF_8));
                }
                return in.read();
            }
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush plus UTF-8 on both ends keeps the non-ASCII messages intact in the returned
        // text.
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        Main.run(new SequenceInputStream(new ByteArrayInputStream(first.getBytes(StandardCharsets.UTF_8)), later), out);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void firstJoinGetsHouseBookAndPromptOnce() throws Exception {
        Play.fresh();
        // Before the pause, Player ticks 60 and lists the inventory. After it, Bob joins and does
        // the same.
        String out = playWaiting("tick 60\ninv\n", "tick 1\njoin Bob\nas Bob\ntick 60\ninv\nstop\n");
        // player is everything before Bob joins, and bob is everything from the switch to him on.
        String player = out.substring(0, out.indexOf("> join Bob")), bob = out.substring(out.indexOf("> as Bob"));
        assertTrue(player.contains("已获得 【快速指南书】") && player.contains("[inv] hotbar 0*: minecraft:written_book"), "the book within 60 ticks");
        assertTrue(player.contains("已在你的出生地免费生成了一座新手小屋") && player.contains("提示: 输入 /new 开启每日冒险引导"));
        assertTrue(bob.contains("已获得 【快速指南书】") && bob.contains("minecraft:written_book"), "a second player is a new first join");
        // The guide record holds one line per player who got the book, here Player and Bob.
        assertEquals(2, Files.readAllLines(Path.of("world/renbevo/guide_received.txt")).size());
        // Play.lines without fresh reloads the same world, where both players are already
        // recorded.
        out = Play.lines("tick 80", "inv", "stop");
        assertFalse(out.contains("已获得 【快速指南书】") || out.contains("免费生成了一座新手小屋"), "no second book or house after a restart");
    }

    @Test
    void guideMarkerStopsOnlyTheBook() throws Exception {
        Play.fresh();
        Play.lines("stop");  // an earlier world in this process
        Play.fresh();
        Files.createDirectories(Path.of("world/renbevo"));
        // The file is empty, so only its presence is what the run checks against.
        Files.writeString(Path.of("world/renbevo/disable_guide_book.txt"), "");
        String out = playWaiting("tick 60\n", "tick 1\nstop\n");
        assertFalse(out.contains("已获得 【快速指南书】"), "the marker stops the book");
        assertTrue(out.contains("免费生成了一座新手小屋"), "the new world's starter house");
        // The single first join leaves one line in the house record.
        assertEquals(1, Files.readAllLines(Path.of("world/renbevo/house_built.txt")).size(), "the house is recorded");
    }
}
