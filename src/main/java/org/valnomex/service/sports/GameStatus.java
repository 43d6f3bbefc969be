/*
 * Lists four game states, each holding a fixed integer code set by its constructor.
 */
package org.valnomex.service.sports;

/**
 * Game Status
 */
public enum GameStatus {

    IN_PROGRESS(0),
    SCHEDULED(1),
    FINISHED(2),
    POSTPONED(3);

    private final int code;




    GameStatus(int code) {
        this.code = code;
    }
    
}
