/*
 * Status browsing screen with a two-tab pager, Photos and Videos, over either saved or recent
 * statuses, chosen by the boolean "saved" intent extra. The pager adapter is attached only once
 * storage write access is available: at once below Android 6.0 or when access is already granted,
 * otherwise after the permission dialog and onRequestPermissionsResult. Tab taps and page swipes
 * are mirrored in both directions. An interstitial ad is requested at start when enabled, shown as
 * soon as it loads, and each showing counts down the main counter in Controller.
 */
package renlevex.statusdownload;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.StatusPagerAdapter;
import unnamed.AppPreferences;
import unnamed.MediaFileUtils;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {


    /**
     * Created in onCreate; the same instance is used both to load the ad and to show it.
     */
    InterstitialAd adManager;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Controller app;
    private StatusPagerAdapter pagerAdapter;

    private AppPreferences prefs;
    /**
     * This is true only when the activity was started with the "saved" extra set. It is passed to
     * every StatusPagerAdapter built here, so the tabs list saved statuses instead of recent ones.
     */
    boolean savedMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        prefs=new AppPreferences(this);
        // The theme has to be applied before super.onCreate and setContentView to take effect.
        if(prefs.isNightMode()){
            setTheme(R.style.NightMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Shared Controller whose main countdown is read by loadInterstitialAd and lowered by
        // showInterstitial.
        app = Controller.getInstance();
        savedMode = getIntent().getBooleanExtra("saved", false);

        if(savedMode)
            setTitle("Saved statuses");
        else setTitle("Recent updates");



        // Interstitial ad
        adManager = new InterstitialAd(this);
        adManager.setAdUnitId(getString(R.string.admob_interstitial));

        // The ad unit id must already be set when loadInterstitialAd builds its request.
        loadInterstitialAd();

        viewPager = (ViewPager) findViewById(R.id.container);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.addTab(tabLayout.newTab().setText("Photos"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Below API 23 write access is granted at install, so the folder and pager are set up
        // straight away. From API 23 on, the runtime permission must already be held; otherwise
        // the dialog is shown and the pager stays without an adapter until
        // onRequestPermissionsResult.
        if (!isMarshmallowOrAbove()) {


            createSaveFolder();

            // getTabCount is 2 at this point, so the adapter is built for the two tabs added
            // above.
            pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), savedMode);
            viewPager.setAdapter(pagerAdapter);
        }
        else {

            if (hasStoragePermission()) {
                createSaveFolder();
                pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), savedMode);
                viewPager.setAdapter(pagerAdapter);

            } else showPermissionDialog();
        }

        // Selecting a tab moves the pager to the matching page, and the page listener below
        // selects the matching tab after a swipe.
        tabLayout.addOnTabSelectedListener(this);




        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the selected tab in step with swipes. The tab listener in onTabSelected
                // does the reverse.
                tabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is the request code sent from showPermissionDialog; results for any other code are
        // ignored here.
        if (requestCode == 101) {
            // Write access is checked again after the first result. If either check fails, the
            // activity shows a toast and closes, because the pager never gets an adapter without
            // that access.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && hasStoragePermission()) {

                createSaveFolder();

                pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), savedMode);
                viewPager.setAdapter(pagerAdapter);

            } else {
                Toast.makeText(this, "App cannot run unless read/write permission is granted!", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }










    //loading and showing interstitial code for AdMob

    private void showInterstitial() {

        // Shows the ad only once it has loaded. Each shown ad counts down the main screen's count,
        // and once it reaches 0 loadInterstitialAd stops requesting ads.
        if (adManager.isLoaded()) {

            // Show the ad
            adManager.show();
            app.decrementMain();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }





    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so the grant button is the only
     * way out. That button dismisses the dialog and starts the runtime request, whose answer
     * arrives in onRequestPermissionsResult.
     */
    private void showPermissionDialog() {

        final View permissionLayout = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(permissionLayout);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        final Button grantAccess = (Button) permissionLayout.findViewById(R.id.grant_access);
        grantAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is re-enabled just before the dialog is dismissed, and then the
                // system permission prompt is requested.
                dialog.setCancelable(true);
                dialog.dismiss();
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        });
    }

    private void createSaveFolder() {
        File appDirectory = new File(MediaFileUtils.StatusPaths.statusesPath);
        // mkdir creates only the last path segment, so it returns false if a parent directory is
        // missing. That failure is only logged, and setup carries on.
        if (!appDirectory.exists() && !appDirectory.mkdir())
            Log.d("MainActivity", "couldn't make dir");
    }

    private void loadInterstitialAd(){

        // Requests an ad only when it is enabled in preferences and the main count is not
        // finished. The load callback shows it at once.
        if(prefs.isMainInterEnabled() && !app.isFinishedMain()){
            // Each call makes one new request, and this method runs once per onCreate, so at most
            // one interstitial is shown per screen creation.
            adManager.loadAd(new AdRequest.Builder().build());
            adManager.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }

    }
}
