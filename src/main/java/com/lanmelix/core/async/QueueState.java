package com.lanmelix.core.async;

/** The life cycle of an AsyncTaskQueue. */
enum QueueState {
    CREATED, STARTING, READY, QUIT
}
