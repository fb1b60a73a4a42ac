package com.lanmelix.core.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmelix.core.util.Status;

import org.junit.Test;

public class TaskTest {

    @Test
    public void finishingRecordsRunningTimeFromRunStartAndTotalTimeFromPending() throws InterruptedException {
        Task<String> task = new Task<String>(7) {
            @Override
            public String execute() {
                return "done";
            }

            @Override
            public void onFinished(String data) {
            }

            @Override
            public void onError(Object error) {
            }
        };
        assertEquals(Status.Initialize, task.getTaskStatus());
        task.updateStatus(Status.Pending);
        Thread.sleep(30);
        task.updateStatus(Status.Running);
        Thread.sleep(30);
        task.updateStatus(Status.FinishedSuccessfully);

        assertEquals(Status.FinishedSuccessfully, task.getTaskStatus());
        assertTrue(task.getRunningTime() >= 30);
        assertTrue(task.getTotalTime() >= task.getRunningTime() + 30);
    }
}
