// Stand-in for the sync SDK's logger, which is not rebuilt here: only the levels that callers pass.
package com.telteria.client;

public interface Logger {

    enum Level {
        DEBUG, INFO, WARN, ERROR, NONE
    }
}
