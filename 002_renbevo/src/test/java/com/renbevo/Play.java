package com.renbevo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import standin.loader.Main;

/**
 * Plays console lines through the README's start path (standin.loader.Main) in this JVM and returns
 * what was printed. Each test class runs in its own JVM and working directory (see the pom), so the
 * game starts fresh for it; each call starts a new server in that game, on the files the last one left.
 */
public final class Play {
    private Play() {
    }

    /** Starts a server, types these lines (end of input stops it) and returns everything printed. */
    public static String lines(String... lines) {
        return play(typed(lines));
    }

    /** As lines(first), then the console waits pauseMillis of real time for its next line, then types after. */
    public static String lines(long pauseMillis, String[] first, String... after) {
        InputStream pause = new InputStream() {
            @Override
            public int read() {
                try {
                    Thread.sleep(pauseMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return -1;
            }
        };
        return play(new SequenceInputStream(Collections.enumeration(List.of(typed(first), pause, typed(after)))));
    }

    private static InputStream typed(String... lines) {
        return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String play(InputStream in) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        PrintStream system = System.out;
        System.setOut(out);
        try {
            int code = Main.run(in, out);
            out.println("[exit] " + code);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(system);
        }
        String text = bytes.toString(StandardCharsets.UTF_8);
        system.print(text);
        return text;
    }

    /** Removes what earlier runs in this working directory left (worlds, config, logs, backups, saved data). */
    public static void fresh() {
        for (String name : new String[] {"world", "world_a", "config", "logs", "backups", "cbox_data.dat"}) {
            Path path = Path.of(name);
            if (!Files.exists(path)) continue;
            try (Stream<Path> walk = Files.walk(path)) {
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
