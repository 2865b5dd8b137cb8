package renlevex.statusdownload;

import android.app.Application;
import android.content.Context;

import android.support.multidex.MultiDex;
import unnamed.AppPreferences;

/**
 * Application subclass whose three counters are loaded from preferences in onCreate. Each finished
 * flag is recomputed on every decrement and is true only while its counter is exactly 0.
 */
public class Controller extends Application {
    private static Controller instance;
    private int remainingA = 1;
    private int remainingB = 1;
    private int remainingC = 1;
    private boolean finishedA = false;
    private boolean finishedB = false;
    private boolean finishedC = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Set only here, so getInstance returns null until onCreate has run.
        instance = this;

        // The initial values of 1 are overwritten by the stored counts.
        AppPreferences prefs=new AppPreferences(this);
        remainingB=prefs.getMainCount();
        remainingA=prefs.getDashCount();
        remainingC=prefs.getSlideCount();

    }

    public static synchronized Controller getInstance() {
        Controller temp;
        synchronized (Controller.class) {
            temp = instance;
        }
        return temp;
    }

    public boolean isFinishedA() {
        return finishedA;
    }

    public void decrementA() {
        remainingA--;
        // A decrement past 0 makes the counter negative, which clears the flag again.
        this.finishedA = (remainingA == 0 );

    }

    public boolean isFinishedB() {
        return finishedB;
    }

    public void decrementB() {
        remainingB--;
        this.finishedB = (remainingB == 0 );
    }

    public boolean isFinishedC() {
        return finishedC;
    }

    public void decrementC() {
        remainingC--;
        this.finishedC = (remainingC == 0 );
    }

}
