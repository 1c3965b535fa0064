/*
 * Prints the launcher screen's title and then each list row. With the fresh, empty database it
 * prints only the title.
 */
package com.prisania.ghinhngy;

import org.junit.Test;

/** Does the launcher's part: starts the activity that the manifest marks MAIN/LAUNCHER and prints its screen. */
public class StartExample extends ScreenTest {

    @Test
    public void start() throws Exception {
        MyPoetView screen = launch();
        System.out.println(screen.getTitle());
        rows(screen).forEach(System.out::println);
    }
}
