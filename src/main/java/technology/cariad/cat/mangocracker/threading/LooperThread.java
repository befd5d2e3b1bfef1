package technology.cariad.cat.mangocracker.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * A thread running its own looper. Engine waits on initializedLatch before it posts to handler.
 */
public class LooperThread extends Thread {
    public volatile Handler handler;
    public final CountDownLatch initializedLatch = new CountDownLatch(1);

    public LooperThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        initializedLatch.countDown();
        Looper.loop();
    }
}
