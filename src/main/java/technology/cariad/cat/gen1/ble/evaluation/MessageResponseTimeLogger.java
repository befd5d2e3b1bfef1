package technology.cariad.cat.gen1.ble.evaluation;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logger class for logging the difference time between messages.
 * You can use this class for statistically evaluation.
 */
public class MessageResponseTimeLogger {

    private final String TAG = "TimeLogger";
    private String LOG_PREFIX = "";

    private String START_TEXT = "0000ff71-0000-1000-8000-00805f9b34fb";

    private String END_TEXT = "0000ff72-0000-1000-8000-00805f9b34fb";

    private long MAX_DELAY = 100; // milliseconds

    /**
     * Stays true until the first START_TEXT arrives. The evaluation window runs from that first
     * start, not from construction.
     */
    private boolean firstTimeTriggered = true;

    private long EVALUATION_TIME_MILLISEC;
    private boolean evaluationFinished = false;
    private long evaluationStartTime = -1;

    private long stepStartTime = -1;

    private long iterations = 0;
    private float sumDiffs = 0;
    private long maxDiff = Long.MIN_VALUE;
    private long minDiff = Long.MAX_VALUE;
    private float averageDiff = -1;

    private List<Long> diffTimes = new ArrayList<>();

    private List<Long> peakTimes = new ArrayList<>();

    /**
     * The first 14 completed measurements only advance the counter. They are kept out of the
     * statistics and out of diffTimes.
     */
    private boolean isInitialising = true;

    /**
     * @param startText: The start key of your message.
     * @param endText: The end key of your message.
     * @param evaluationSeconds: The time in seconds how long this evaluation class
     *                         measures your logging.
     * @param maxDelay: The time in millisec a message can be between start and end in your logs to not warn.
     *                If the difference is greater than this value a warning will be logged.
     * @param logPrefix: A prefix to better identify your messages in the logcat.
     */
    public MessageResponseTimeLogger(String startText, String endText, long evaluationSeconds, long maxDelay, String logPrefix) {
        this.START_TEXT = startText;
        this.END_TEXT = endText;
        this.MAX_DELAY = maxDelay;
        this.LOG_PREFIX = logPrefix;
        // Converts seconds to milliseconds, e.g. 30 gives 30000.
        this.EVALUATION_TIME_MILLISEC = evaluationSeconds * 1000;
    }

    /**
     * @return whether the current thread is the main thread.
     */
    private boolean isMainThread() {
        // On a thread without a Looper, myLooper() returns null, so this reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Loop throught diffTimes and measures only peaks in that list
     */
    private void measurePeaks() {
        // The first and last entries lack a neighbour on one side, so they are never peaks. With
        // fewer than three entries nothing is added.
        for (int i = 1; i < diffTimes.size() - 1; i++) {
            // A peak must exceed twice both neighbours. For 10, 25, 11 the middle value counts,
            // since 25 > 20 and 25 > 22.
            if (diffTimes.get(i) > 2.f * diffTimes.get(i - 1) && diffTimes.get(i) > 2.f * diffTimes.get(i + 1)) {
                peakTimes.add(diffTimes.get(i));
            }
        }

        Log.i(TAG, LOG_PREFIX +" measurePeaks("+ peakTimes.size() +"): " + peakTimes);
    }

    /**
     * Change statistically values after new diff time.
     */
    private void onNewDiffTimeChangeStatisticallyValues(long diffTime) {
        iterations++;

        // On the 15th call the counter restarts at 1, and that call's diff is the first one
        // counted.
        if (iterations >= 15 && isInitialising) {
            isInitialising = false;
            iterations = 1;
        }
        if (isInitialising) {
            return;
        }

        sumDiffs += (float)diffTime;
        maxDiff = diffTime > maxDiff ? diffTime : maxDiff;
        minDiff = diffTime < minDiff ? diffTime : minDiff;
        averageDiff = sumDiffs / (float)iterations;

        diffTimes.add(diffTime);
    }

    /**
     * @return statistically values for average, min and max.
     */
    public String getStatisticallyInfos() {
        return LOG_PREFIX + " measure - Infos: averageTime: " + averageDiff + ", minTime: " + minDiff + ", maxTime: " + maxDiff;
    }

    /*
     * Trigger the logging based on your message
     */
    public void onTriggerInput(String text, boolean support) {
        // Once the window has closed, all input is ignored and the statistics stay frozen.
        if(evaluationFinished) return;
        // A null text throws NullPointerException here.
        if (text.equals(START_TEXT)) {
            /*
             * Measure start time.
             */
            stepStartTime = System.currentTimeMillis();
            if (this.firstTimeTriggered) {
                evaluationStartTime = System.currentTimeMillis();
                this.firstTimeTriggered = false;
            }
        } else if (text.equals(END_TEXT)) {
            // An end that arrives before any start is dropped. stepStartTime is not cleared
            // afterwards, so a second end measures from the same start.
            if (stepStartTime == -1) return;

            /*
             * Check the time and allow max MAX_DELAY millisec from start time to end time.
             */
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - stepStartTime;

            onNewDiffTimeChangeStatisticallyValues(diffTime);

            // support only controls the per-message log line. The statistics update either way.
            if (support) {
                if (diffTime > MAX_DELAY) {
                    Log.w(TAG, LOG_PREFIX + ": measure(at: " + iterations + ", isMainThread: " + isMainThread() + ") - difference time: " + diffTime);
                } else {
                    Log.d(TAG, LOG_PREFIX + ": measure(at: " + iterations + ", isMainThread: " + isMainThread() + ") - difference time: " + diffTime);
                }
            }

            // This is checked only when an end arrives, so the summary appears with the first end
            // after the window, not when the window expires.
            if (endTime > evaluationStartTime + EVALUATION_TIME_MILLISEC) {
                measurePeaks();

                Log.i(TAG, getStatisticallyInfos());
                this.evaluationFinished = true;
            }
        }
    }

}
