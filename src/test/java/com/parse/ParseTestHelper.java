package com.parse;

/**
 * Parse keeps static state across tests in one JVM; each test resets it so the next App.onCreate
 * can initialise Parse again.
 */
public class ParseTestHelper {
    public static void destroy() {
        Parse.destroy();
    }
}
