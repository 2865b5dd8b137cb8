/*
 * Application subclass that turns on multidex and holds three process-wide ad countdowns: dash,
 * main and slide. Each countdown is loaded from AppPreferences when the process starts and is
 * counted down by the screens, which reach it through getInstance and check its finished flag
 * before asking for another ad.
 */
package renlevex.statusdownload;

import android.app.Application;
import android.content.Context;

import android.support.multidex.MultiDex;
import unnamed.AppPreferences;

public class Controller extends Application {
    private static Controller instance;
    /**
     * The value 1 lasts only until onCreate replaces all three counts with the stored preference
     * values.
     */
    private int remainingDash = 1;
    private int remainingMain = 1;
    private int remainingSlide = 1;
    private boolean finishedDash = false;
    private boolean finishedMain = false;
    private boolean finishedSlide = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // The static instance is set here, so getInstance returns null until the application
        // object has been created.
        instance = this;

        AppPreferences prefs=new AppPreferences(this);
        remainingMain=prefs.getMainCount();
        remainingDash=prefs.getDashCount();
        remainingSlide=prefs.getSlideCount();

    }

    public static synchronized Controller getInstance() {
        return instance;
    }

    public boolean isFinishedDash() {
        return finishedDash;
    }

    /**
     * The finished flag turns true only when the count lands exactly on 0, e.g. 2 then 1 then 0. A
     * count loaded as 0 or below goes negative and never sets it, and one more decrement after 0
     * clears it again.
     */
    public void decrementDash() {
        remainingDash--;
        this.finishedDash = (remainingDash == 0 );

    }

    public boolean isFinishedMain() {
        return finishedMain;
    }

    public void decrementMain() {
        remainingMain--;
        this.finishedMain = (remainingMain == 0 );
    }

    public boolean isFinishedSlide() {
        return finishedSlide;
    }

    public void decrementSlide() {
        remainingSlide--;
        this.finishedSlide = (remainingSlide == 0 );
    }

}
