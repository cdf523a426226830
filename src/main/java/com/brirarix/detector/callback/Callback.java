package com.brirarix.detector.callback;

/**
 * An action handed to ActionUtils.runAction.
 */
public interface Callback {
    /**
     * Runs at once on the thread that called ActionUtils.runAction.
     */
    void execute();
}
