package com.lanmelix;

/** The task result codes, for code outside the task classes. */
interface TaskResult extends BaseTask.TaskResult {
}
