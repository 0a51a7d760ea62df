/*
 * Checked exception for player failures, built from a message, a cause, or both.
 */
package com.alvolio.waiterhd.player;

public class MPlayerException extends Exception {
    public MPlayerException(String message) {
        super(message);
    }

    public MPlayerException(String message, Throwable cause) {
        super(message, cause);
    }

    public MPlayerException(Throwable cause) {
        super(cause);
    }
}
