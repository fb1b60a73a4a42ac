package com.lanmelix.core.util;

/** The states a task goes through in an AsyncTaskQueue. */
public enum Status {
    Initialize, Pending, Running, FinishedSuccessfully, FinishedWithError
}
