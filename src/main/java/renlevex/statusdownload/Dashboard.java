/*
 * Shows the home screen of a status saver. It counts and sizes the files in the saved and recent
 * status folders, and previews the newest recent file with buttons to share, save or delete it. It
 * also hosts a navigation drawer for sharing, rating, chatting by number, update checks and night
 * mode. onCreate wires the views, ads and storage permission, and may start MoveFilesTask, which
 * moves leftover files into the saved folder. updateStats rescans the folders on each onResume and
 * after a move. Through newestFile it sets latestFile and previousFile, the shared state the
 * quick-panel buttons act on. AppPreferences carries the state that must outlast the activity:
 * night mode, weekday, update-dialog flag, rating counter and user name.
 */
package renlevex.statusdownload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import renlevex.statusdownload.apppackage.ExitActivity;
import unnamed.ImageSliderFragment;
import unnamed.AppPreferences;
import unnamed.MediaFileUtils;

public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    static final String TAG = Dashboard.class.getSimpleName() + "TAG";
    /**
     * True only between onResume and onPause; MoveFilesTask reads it so the "moved" dialog appears
     * only while this screen is in the foreground.
     */
    private boolean isResumed = false;
    private NavigationView navigationView;
    private ImageView videoIndicator;
    private TextView recentImageCount;
    private TextView recentVideoCount;
    private TextView savedImageCount;
    private TextView savedVideoCount;
    private TextView recentSpace;
    private TextView savedSpace;
    private TextView userNameText;
    private CircleImageView recentThumbnail;
    private CircleImageView savedThumbnail;
    private ImageView quickImage;
    private ImageButton shareButton;
    private ImageButton saveButton;
    private ImageButton deleteButton;
    private LinearLayout quickLayout;
    /**
     * Newest entry of the recent folder, chosen by newestFile inside updateStats. The quick image
     * and the share, save and delete handlers all read it. It stays null until a scan finds at
     * least one recent file, and it is not cleared when the folder later empties.
     */
    private File latestFile;
    /**
     * Written by newestFile as a side effect of each call that replaces its candidate at an index
     * above zero. The delete handler loads it into the recent thumbnail and falls back to a
     * placeholder drawable when it is null.
     */
    private File previousFile;
    /**
     * Persistent settings read and written throughout: theme choice, stored weekday, update-dialog
     * flag, rating counter, user name, ad toggles and the latest known version code.
     */
    private AppPreferences prefs;
    private AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Shared singleton for the dashboard interstitial: isFinishedDash decides whether one is
     * requested, and decrementDash runs after each one is actually shown.
     */
    private Controller controller;
    /**
     * Built in setupFbInterstitial and shown by showFbInterstitial whenever the user leaves this
     * screen through the drawer, the recent or saved buttons, or a theme switch.
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        controller = Controller.getInstance();
        prefs = new AppPreferences(this);
        // Preferences are read and setTheme is applied before super.onCreate and setContentView,
        // because a theme only affects views inflated after it is set; moving this below
        // setContentView would leave night mode unapplied.
        if(prefs.isNightMode())
        {
            setTheme(R.style.NightMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state after the listener is attached.
        toggle.syncState();
        // The ad is set up and requested here, and again after each dismissal, so
        // showFbInterstitial has a loaded ad available when the user navigates away.
        setupFbInterstitial(this);
        loadFbInterstitial();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        quickLayout = (LinearLayout) findViewById(R.id.ll_quick);
        quickImage = (ImageView) findViewById(R.id.im_quick);
        videoIndicator = (ImageView) findViewById(R.id.iv_video);
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        saveButton = (ImageButton) findViewById(R.id.ib_save);
        deleteButton = (ImageButton) findViewById(R.id.ib_delete);
        navigationView.setNavigationItemSelectedListener(this);
        // The update prompt may show again once the day of the week changes
        if(prefs.getDay() == Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        {
            prefs.setDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        }
        else
        {
            prefs.setUpdateDialogShown(false);
            prefs.setDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        }
        // The drawer item at index 2 is relabelled here and in toggleNightMode; both depend on
        // that position rather than an item id. In night mode the item offers the way back,
        // "Normal mode".
        if(prefs.isNightMode())
        {
            navigationView.getMenu().getItem(2).setTitle("Normal mode");
            navigationView.getMenu().getItem(2).setIcon(R.drawable.ic_wb_sunny_black_24dp);
        }
        // The name shown in the drawer header comes from preferences and is refreshed in place by
        // showProfileDialog.
        View header = navigationView.getHeaderView(0);
        userNameText = (TextView) header.findViewById(R.id.txt_user_name);
        userNameText.setText(prefs.getName());
        LinearLayout setProfileButton = (LinearLayout) header.findViewById(R.id.set_profile);
        setProfileButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showProfileDialog();
            }
        });
        adView = (AdView) findViewById(R.id.adView);
        // The interstitial object is created and given its unit id on every launch, but loadAds
        // only requests an ad when the preference allows it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        loadAds();
        recentImageCount = (TextView) findViewById(R.id.txt_recent_image_count);
        savedImageCount = (TextView) findViewById(R.id.txt_saved_image_count);
        recentVideoCount = (TextView) findViewById(R.id.txt_recent_video_count);
        savedVideoCount = (TextView) findViewById(R.id.txt_saved_video_count);
        recentSpace = (TextView) findViewById(R.id.txt_recent_space);
        savedSpace = (TextView) findViewById(R.id.txt_saved_space);
        recentThumbnail = (CircleImageView) findViewById(R.id.iv_recent_thumbnail);
        savedThumbnail = (CircleImageView) findViewById(R.id.iv_saved_thumbnail);
        // From API 23 on, storage access must be granted at run time, so without it the permission
        // dialog runs first and onRequestPermissionsResult later performs the move. On older
        // devices the grant comes at install, so only the stored directory flag decides whether a
        // move happens now.
        if(needsRuntimePermission())
        {
            if(!hasStoragePermission())
            {
                showPermissionDialog();
            }
            else
            {
                if(prefs.hasStatusDirectory())
                {
                    moveTempStatuses();
                }
            }
        }
        else
        {
            if(prefs.hasStatusDirectory())
            {
                moveTempStatuses();
            }
        }
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The file is exposed through the app's FileProvider authority as a content URI.
                // The chooser title takes the MIME type's part before the slash: a type of
                // video/mp4 gives "Share video using".
                Uri uri = FileProvider.getUriForFile(Dashboard.this, "renlevex.statusdownload.provider",
                        latestFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(getMimeType(latestFile.getAbsolutePath()));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share " +
                        getMimeType(latestFile.getAbsolutePath()).split("/")[0] + " using"));
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The file may have been removed since the last scan, so existence is checked
                // before deleting to give a distinct message.
                if(!latestFile.exists())
                {
                    Toast.makeText(Dashboard.this, "File not found", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if(latestFile.delete())
                    {
                        Toast.makeText(Dashboard.this, "Deleted successfully", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(Dashboard.this, "Error deleting", Toast.LENGTH_SHORT).show();
                    }
                }
                // The panel is hidden whatever the outcome, and the counts are not recomputed
                // here; they change on the next updateStats, at the latest on the next onResume.
                quickLayout.setVisibility(View.GONE);
                Glide.with(Dashboard.this)
                        .load(previousFile != null ? Uri.fromFile(previousFile) : R.drawable.ic_im_ph_light)
                        .thumbnail(.5f)
                        .into(recentThumbnail);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The copy goes into statusesPath under the source's own file name, so saving the
                // same status twice targets the same destination path.
                String destFile = MediaFileUtils.StatusPaths.statusesPath + File.separator +
                        MediaFileUtils.getFileName(latestFile.getAbsolutePath());
                try
                {
                    MediaFileUtils.copyFile(latestFile, new File(destFile));
                    // The saved thumbnail shows the source file rather than the new copy; both
                    // hold the same content once the copy succeeds.
                    Glide.with(Dashboard.this)
                            .load(Uri.fromFile(latestFile))
                            .thumbnail(.5f)
                            .into(savedThumbnail);
                    // The success toast depends on the destination existing after the copy. The
                    // panel is hidden on any copy that throws no IOException, while a thrown
                    // IOException leaves the panel visible for another try.
                    if(new File(destFile).exists())
                    {
                        Toast.makeText(Dashboard.this, "Status saved", Toast.LENGTH_SHORT).show();
                    }
                    quickLayout.setVisibility(View.GONE);
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Dashboard.this, "Error saving", Toast.LENGTH_SHORT).show();
                }
            }
        });
        quickImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String mediaPath = latestFile.getAbsolutePath();
                // The extension is matched case-insensitively against ".jpg", so "X.JPG" opens the
                // in-app slider. Any other extension, including images of other types, goes to the
                // external viewer branch as video.
                if(MediaFileUtils.getExtension(mediaPath).equalsIgnoreCase(".jpg"))
                {
                    // The slider receives a one-element list at position 0 with saved set to
                    // false, so it treats the file as a recent, unsaved status.
                    ArrayList<File> list = new ArrayList<>();
                    list.add(latestFile);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("saved", false);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    ImageSliderFragment fragment = ImageSliderFragment.newInstance();
                    fragment.setArguments(bundle);
                    fragment.show(transaction, "slideshow");
                }
                else
                {
                    Uri uri = FileProvider.getUriForFile(Dashboard.this, "renlevex.statusdownload.provider", latestFile);
                    try
                    {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        // The read grant lets the receiving player open the FileProvider URI;
                        // without it the other app would have no access to the file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch(ActivityNotFoundException e)
                    {
                        Toast.makeText(Dashboard.this, "No video player found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Passing false makes the launch count toward the rating-prompt schedule kept in
        // showRatingDialog.
        showRatingDialog(false);
        // The update prompt shows at most once a day while a newer version code is stored.
        if(!hasLatestVersion())
        {
            showUpdateDialog(false);
        }
    }

    /**
     * Does nothing when the leftover folder is absent. An empty folder is simply deleted; a
     * non-empty one is handed to MoveFilesTask, which deletes the folder itself once its files are
     * gone. If the folder cannot be listed, listFiles returns null.
     */
    private void moveTempStatuses()
    {
        File file = new File(MediaFileUtils.StatusPaths.picturesStatusesPath);
        if(file.exists())
        {
            if(file.listFiles().length == 0)
            {
                file.delete();
            }
            else
            {
                new MoveFilesTask().execute();
            }
        }
    }

    /**
     * With override false, a flag set by an earlier dismissal suppresses the dialog until onCreate
     * sees a new weekday and clears it. With override true the flag is ignored, which
     * checkForUpdate relies on.
     */
    private void showUpdateDialog(boolean override)
    {
        if(!override)
        {
            if(prefs.isUpdateDialogShown())
            {
                return;
            }
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        Button get = (Button) dialogView.findViewById(R.id.btn_get);
        Button later = (Button) dialogView.findViewById(R.id.btn_later);
        get.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // Opens the app's store page through an ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/details?id=renlevex.statusdownload")));
            }
        });
        later.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        // The dismiss listener fires for the "get" button, the "later" button and back or
        // outside-touch cancels alike, so any way of closing the dialog counts as shown.
        dialog.setOnDismissListener(new
                                            DialogInterface.OnDismissListener()
                                            {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface)
                                                {
                                                    prefs.setUpdateDialogShown(true);
                                                }
                                            });
        dialog.show();
    }

    private void loadAds()
    {
        // The banner and the interstitial are gated by separate preferences, so either can be off
        // while the other loads.
        if(prefs.isDashboardBannerEnabled())
        {
            adView.loadAd(new AdRequest.Builder().build());
        }
        if(prefs.isDashboardInterEnabled())
        {
            // The interstitial is requested only while the controller's cap is not reached. The
            // listener's onAdLoaded callback shows it.
            if(!controller.isFinishedDash())
            {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        showInterstitial();
                    }
                });
            }
        }
    }

    private void showInterstitial()
    {
        // It is shown, and counted toward the cap, only when interstitialAd.isLoaded() reports true.
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
            controller.decrementDash();
        }
    }

    @Override
    protected void onResume()
    {
        // isResumed is set before the rescan so a move finishing during or after this call can
        // show its dialog.
        super.onResume();
        isResumed = true;
        if(adView != null)
        {
            adView.resume();
        }
        // Rescanning on every resume picks up files added or removed while another screen was in
        // front.
        updateStats();
    }

    @SuppressLint("WrongConstant")
    private void updateStats()
    {
        Log.d(TAG, "Initializing Dashboard");
        // If statusesPath neither exists nor can be created, nothing is scanned and the counters
        // and labels keep their previous text.
        if(ensureAppDirExists())
        {
            File savedDir = new File(MediaFileUtils.StatusPaths.statusesPath);
            File recentDir = new File(MediaFileUtils.StatusPaths.hiddenStatusesPath);
            File profileDir = new File(MediaFileUtils.StatusPaths.profilePhotosPath);
            // Counters start at zero on every call, so a missing or unreadable folder shows 0
            // rather than stale numbers.
            int savedImages = 0;
            int savedVideos = 0;
            int recentImages = 0;
            int recentVideos = 0;
            long savedSpaceUsed = 0;
            long recentSpaceUsed = 0;
            if(savedDir.exists())
            {
                File[] savedFiles = savedDir.listFiles();
                if(savedFiles != null)
                {
                    // An empty saved folder resets the thumbnail to the placeholder, so a file
                    // deleted elsewhere no longer shows here.
                    if(savedFiles.length != 0)
                    {
                        Glide.with(this)
                                .load(Uri.fromFile(newestFile(savedFiles)))
                                .thumbnail(.5f)
                                .into(savedThumbnail);
                    }
                    else
                    {
                        Glide.with(this)
                                .load(R.drawable.ic_im_ph_light)
                                .thumbnail(.5f)
                                .into(savedThumbnail);
                    }
                    // Every entry's length is added to the space total, but only .mp4 and .jpg
                    // names, in any letter case, are counted. A .png file therefore adds bytes to
                    // the total without raising either count.
                    for(File savedFile : savedFiles)
                    {
                        savedSpaceUsed += savedFile.length();
                        if(MediaFileUtils.getExtension(savedFile.getAbsolutePath()).equalsIgnoreCase(".mp4"))
                        {
                            savedVideos++;
                        }
                        else if(MediaFileUtils.getExtension(savedFile.getAbsolutePath()).equalsIgnoreCase(".jpg"))
                        {
                            savedImages++;
                        }
                    }
                }
                else
                {
                    Log.e(TAG, "null 1");
                }
            }
            else
            {
                Log.e(TAG, "cannot find app dir");
            }
            if(recentDir.exists())
            {
                File[] recentFiles = recentDir.listFiles();
                if(recentFiles != null)
                {
                    // latestFile is reassigned only when the recent folder has entries. The quick
                    // preview and the video badge both follow that file.
                    if(recentFiles.length != 0)
                    {
                        latestFile = newestFile(recentFiles);
                        Glide.with(this)
                                .load(Uri.fromFile(latestFile))
                                .thumbnail(.5f)
                                .into(recentThumbnail);
                        Glide.with(this)
                                .load(Uri.fromFile(latestFile))
                                .thumbnail(.5f)
                                .into(quickImage);
                        // The video badge is shown only for an .mp4 extension; every other
                        // extension hides it.
                        videoIndicator.setVisibility
                                (MediaFileUtils.getExtension(latestFile.getAbsolutePath())
                                        .equalsIgnoreCase(".mp4") ? View.VISIBLE : View.GONE);
                        Log.d(TAG, MediaFileUtils.getExtension(latestFile.getAbsolutePath()));
                    }
                    else
                    {
                        // With no recent files, the quick panel is hidden and the recent thumbnail
                        // falls back to the placeholder.
                        quickLayout.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(R.drawable.ic_im_ph_light)
                                .thumbnail(.5f)
                                .into(recentThumbnail);
                    }
                    for(File recentFile : recentFiles)
                    {
                        recentSpaceUsed += recentFile.length();
                        if(MediaFileUtils.getExtension(recentFile.getAbsolutePath()).equalsIgnoreCase(".mp4"))
                        {
                            recentVideos++;
                        }
                        else if(MediaFileUtils.getExtension(recentFile.getAbsolutePath()).equalsIgnoreCase(".jpg"))
                        {
                            recentImages++;
                        }
                    }
                }
                else
                {
                    // listFiles returns null when the path cannot be listed as a folder, and that
                    // case hides the panel as well.
                    quickLayout.setVisibility(View.GONE);
                    Log.e(TAG, "null 2");
                }
            }
            else
            {
                quickLayout.setVisibility(View.GONE);
                Log.e(TAG, "cannot find wtsapp dir");
            }
            if(profileDir.exists())
            {
                File[] profileFiles = profileDir.listFiles();
                if(profileFiles != null)
                {
                    if(profileFiles.length != 0)
                    {
                        File latestProfile = newestFile(profileFiles);
                        Log.e("profile pics",
                                MediaFileUtils.getExtension(latestProfile.getAbsolutePath()));
                    }
                    long totalSpace = 0;
                    int pics = 0;
                    int vids = 0;
                    for(File profileFile : profileFiles)
                    {
                        totalSpace += profileFile.length();
                        if(MediaFileUtils.getExtension(profileFile.getAbsolutePath()).equalsIgnoreCase(".mp4"))
                        {
                            vids++;
                        }
                        else if(MediaFileUtils.getExtension(profileFile.getAbsolutePath()).equalsIgnoreCase(".jpg"))
                        {
                            pics++;
                        }
                    }
                }
                else
                {
                    Log.e(TAG, "null 2 3");
                }
            }
            else
            {
                Log.e(TAG, "cannot find wtsapp profilepics dir");
            }
            recentImageCount.setText(String.valueOf(recentImages));
            recentVideoCount.setText(String.valueOf(recentVideos));
            savedImageCount.setText(String.valueOf(savedImages));
            savedVideoCount.setText(String.valueOf(savedVideos));
            // Zero bytes prints "0 KB". Below 1048576 bytes, the size in whole kilobytes by
            // integer division: 1500 bytes gives 1 KB and 500 bytes gives 0 KB. From 1048576 bytes
            // up, the size in whole megabytes: 3,500,000 bytes gives 3 MB.
            if(savedSpaceUsed == 0)
            {
                savedSpace.setText("Saved statuses : 0 KB");
            }
            else
            {
                int megabytes = (int) (savedSpaceUsed / 1048576L);
                if(megabytes < 1)
                {
                    savedSpace.setText("Saved statuses : " + savedSpaceUsed / 1024 + " KB");
                }
                else
                {
                    savedSpace.setText("Saved statuses : " + megabytes + " MB");
                }
            }
            if(recentSpaceUsed == 0)
            {
                recentSpace.setText("Recent updates : 0 KB");
            }
            else
            {
                // The recent total uses the same thresholds as the saved total above.
                int megabytes = (int) (recentSpaceUsed / 1048576L);
                if(megabytes < 1)
                {
                    recentSpace.setText("Recent updates : " + recentSpaceUsed / 1024 + " KB");
                }
                else
                {
                    recentSpace.setText("Recent updates : " + megabytes + " MB");
                }
            }
        }
        else
        {
            Log.d(TAG, "Could not initialize");
        }
    }

    // Returns the most recently modified file and remembers the entry before it as previousFile
    private File newestFile(File[] files)
    {
        File file = files[0];
        // The candidate starts at files[0], and the pass at i = 0 compares it with itself. With
        // modified times [5, 9, 7], i = 1 replaces the candidate with files[1] and sets
        // previousFile to files[0], and i = 2 keeps it, so files[1] is returned. The strict <
        // keeps the earliest of equal times. An empty array would throw on files[0], so every
        // caller here checks the length first.
        for(int i = 0; i < files.length; i++)
        {
            if(file.lastModified() < files[i].lastModified())
            {
                file = files[i];
                if(i > 0)
                {
                    previousFile = files[i - 1];
                }
            }
        }
        return file;
    }

    /**
     * mkdir creates only the last folder of the path, so this returns false when a parent folder
     * is missing. It is true when the folder already exists or was just made.
     */
    private boolean ensureAppDirExists()
    {
        File file = new File(MediaFileUtils.StatusPaths.statusesPath);
        return file.exists() || file.mkdir();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the one used in showPermissionDialog; any other request code is ignored.
        switch(requestCode)
        {
            case 101:
                // Both the result array and a fresh permission check must agree. An empty result,
                // which happens when the request is interrupted, counts as a denial and closes the
                // activity.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && hasStoragePermission())
                {
                    // The stats are refreshed first because the onResume scan that ran before the
                    // grant found nothing readable. MoveFilesTask refreshes them again after a
                    // move.
                    updateStats();
                    if(prefs.hasStatusDirectory())
                    {
                        moveTempStatuses();
                    }
                }
                else
                {
                    Toast.makeText(this, "App cannot run unless read/write permission is granted!", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Each branch performs its action, then the drawer is closed. Returning true tells
        // NavigationView to show the item as selected.
        int id = item.getItemId();
        if(id == R.id.nav_share)
        {
            shareApp();
        }
        else if(id == R.id.nav_rate)
        {
            rateApp();
        }
        else if(id == R.id.nav_about)
        {
            showAboutDialog();
        }
        else if(id == R.id.nav_how_to_use)
        {
            startActivity(new Intent(this, HowToUse.class));
            // The interstitial is shown after the other activity is started, so the ad appears on
            // top of that screen's launch.
            showFbInterstitial();
        }
        else if(id == R.id.nav_chat)
        {
            showChatDialog();
        }
        else if(id == R.id.nav_check_for_update)
        {
            checkForUpdate();
        }
        else if(id == R.id.nav_night_mode)
        {
            toggleNightMode();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showChatDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lets_chat, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        final EditText countryCode = (EditText) view.findViewById(R.id.et_code);
        final EditText phoneNumber = (EditText) view.findViewById(R.id.et_num);
        final Button letsChat = (Button) view.findViewById(R.id.lets_chat);
        letsChat.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view)
            {
                // Checks run in order: empty country code, then empty number, then a number under
                // 4 characters. Only input that passes all three closes the dialog and is joined
                // as code followed by number.
                String number = phoneNumber.getText().toString().trim();
                String code = countryCode.getText().toString().trim();
                if(TextUtils.isEmpty(code))
                {
                    Toast.makeText(Dashboard.this, "Please enter country code",
                            Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(number))
                {
                    Toast.makeText(Dashboard.this, "Please enter number", Toast.LENGTH_SHORT).show();
                }
                else if(number.length() < 4)
                {
                    Toast.makeText(Dashboard.this, "Number is too short", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    dialog.dismiss();
                    openChat(code + number);
                }
            }
        });
    }

    private void openChat(String number)
    {
        String myNumber = number.replace("+", "").replace(" ", "");
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        // An explicit component targets the conversation screen of the com.whatsapp package, with
        // the chat chosen by the "jid" extra.
        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(myNumber) + "@s.whatsapp.net");
        startActivity(sendIntent);
    }

    @SuppressLint("WrongConstant")
    private void toggleNightMode()
    {
        // The preference is flipped and the drawer item at index 2 relabelled. The activity then
        // restarts itself so the new onCreate applies the matching theme before inflating views,
        // and finish removes the instance still using the old theme.
        if(prefs.isNightMode())
        {
            prefs.setNightMode(false);
            navigationView.getMenu().getItem(2).setTitle("Night mode");
            navigationView.getMenu().getItem(2).setIcon(R.drawable.ic_night_mode);
            Toast.makeText(Dashboard.this, "Night mode off\uD83C\uDF1E", Toast.LENGTH_SHORT).show();
        }
        else
        {
            prefs.setNightMode(true);
            navigationView.getMenu().getItem(2).setTitle("Normal mode");
            navigationView.getMenu().getItem(2).setIcon(R.drawable.ic_wb_sunny_black_24dp);
            Toast.makeText(Dashboard.this, "Night mode on\uD83C\uDF19", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
        showFbInterstitial();
        finish();
    }

    @SuppressLint("WrongConstant")
    private void checkForUpdate()
    {
        // Any version code other than 15 opens the update dialog regardless of the once-shown
        // flag.
        if(hasLatestVersion())
        {
            Toast.makeText(Dashboard.this, "Great! You have the latest version.",
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            showUpdateDialog(true);
        }
    }

    // The stored latest version code is compared as text with this app's own, 15.
    private boolean hasLatestVersion()
    {
        return prefs.getLatestVersionCode().equalsIgnoreCase(String.valueOf(15));
    }

    private void rateApp()
    {
        // Opens the store page, then posts a toast 1200 ms later on this thread's looper, so the
        // hint appears over the store screen rather than before it opens.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                ("https://play.google.com/store/apps/details?id=renlevex.statusdownload")));
        new Handler().postDelayed(new Runnable()
        {
            @SuppressLint("WrongConstant")
            @Override
            public void run()
            {
                Toast.makeText(Dashboard.this, "Scroll down to rate  \u2b50\u2b50\u2b50\u2b50\u2b50",
                        Toast.LENGTH_LONG).show();
            }
        }, 1200);
    }

    private void shareApp()
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text comes from the share_message string resource, so changing the message
        // needs no code change.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message));
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private boolean needsRuntimePermission()
    {
        // VERSION_CODES.M is API 23, the first level with run-time permission requests.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean hasStoragePermission()
    {
        // Only the write permission is checked; the read paths in updateStats and MoveFilesTask
        // depend on this same grant.
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void showPermissionDialog()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by back or an outside touch, so the only way out is the
        // grant button, which always leads to the system request and then
        // onRequestPermissionsResult.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Button grantAccess = (Button) dialogView.findViewById(R.id.grant_access);
        grantAccess.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.setCancelable(true);
                dialog.dismiss();
                // Request code 101 must match the case in onRequestPermissionsResult, or the
                // result would be ignored.
                ActivityCompat.requestPermissions(Dashboard.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            }
        });
    }

    private void showProfileDialog()
    {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_make_profile, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Would like to set profile?");
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Button set = (Button) dialogView.findViewById(R.id.btn_set);
        Button nope = (Button) dialogView.findViewById(R.id.btn_nope);
        final EditText inputName = (EditText) dialogView.findViewById(R.id.my_name);
        // The field is prefilled with the stored name; a blank or all-space entry leaves the
        // stored and shown name unchanged.
        inputName.setText(prefs.getName());
        set.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String name = inputName.getText().toString().trim();
                if(!TextUtils.isEmpty(name))
                {
                    prefs.setName(name);
                    userNameText.setText(name);
                }
                dialog.dismiss();
            }
        });
        nope.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    public void openRecent(View view)
    {
        Intent intent = new Intent(Dashboard.this, MainActivity.class);
        // The saved extra is false for recent statuses here and true in openSaved; otherwise the
        // two methods are identical.
        intent.putExtra("saved", false);
        startActivity(intent);
        showFbInterstitial();
    }

    public void openSaved(View view)
    {
        Intent intent = new Intent(Dashboard.this, MainActivity.class);
        intent.putExtra("saved", true);
        startActivity(intent);
        showFbInterstitial();
    }

    @SuppressLint("WrongConstant")
    public void openWhatsApp(View view)
    {
        try
        {
            PackageManager pm = getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage("com.whatsapp");
            // A missing launch intent is turned into the same exception a failed start throws, so
            // one catch covers both cases with a single message.
            if(intent == null)
            {
                // WhatsApp is not installed
                throw new ActivityNotFoundException();
            }
            startActivity(intent);
        }
        catch(ActivityNotFoundException e)
        {
            Toast.makeText(Dashboard.this, "Please download WhatsApp",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showAboutDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.about_screen, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        ImageView dismiss = (ImageView) view.findViewById(R.id.dismiss);
        TextView versionName = (TextView) view.findViewById(R.id.txt_version_name);
        // The version label is fixed text and is not read from the package info.
        versionName.setText("v1.0");
        dismiss.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showRatingDialog(boolean override)
    {
        // Without override, the counter sets the schedule. A count of 0 becomes 1 and returns. A
        // count of 5 becomes 6 and the dialog shows, and likewise 10 becomes 11 and it shows. Any
        // other count is raised by one and returns. A fresh install therefore sees the prompt on
        // its sixth launch. Counts above 10 never reach 5 or 10 again.
        if(!override)
        {
            if(prefs.getCount() == 0)
            {
                prefs.setCount(1);
                return;
            }
            else if(prefs.getCount() == 5)
            {
                incrementRatingPrompts();
            }
            else if(prefs.getCount() == 10)
            {
                incrementRatingPrompts();
            }
            else
            {
                incrementRatingPrompts();
                return;
            }
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        Button awesome = (Button) dialogView.findViewById(R.id.btn_awesome);
        Button later = (Button) dialogView.findViewById(R.id.btn_later);
        Button share = (Button) dialogView.findViewById(R.id.btn_share);
        awesome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                rateApp();
                // Writing 31 puts the counter past 10, so automatic prompts stop for good; only an
                // override call can show the dialog again.
                prefs.setCount(31);
                dialog.dismiss();
            }
        });
        later.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // "Later" adds one extra step: from 6 it becomes 7, so three more launches reach
                // 10 and the second prompt.
                incrementRatingPrompts();
                dialog.dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                shareApp();
                // Sharing also ends automatic prompts; this button does not dismiss the dialog, so
                // it stays open when the user returns.
                prefs.setCount(31);
            }
        });
        dialog.show();
    }

    private void incrementRatingPrompts()
    {
        prefs.setCount(prefs.getCount() + 1);
    }

    @Override
    public void onPause()
    {
        // Cleared before super.onPause so a MoveFilesTask finishing after this point skips its
        // dialog.
        isResumed = false;
        if(adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if(adView != null)
        {
            // The banner is destroyed before super.onDestroy to release its resources along with
            // the activity.
            adView.destroy();
        }
        super.onDestroy();
    }

    private String getMimeType(String file)
    {
        return MediaFileUtils.getMimeType(file);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar menu offers share and rate, the same actions as the drawer; all other items
        // go to the superclass.
        if(id == R.id.share)
        {
            shareApp();
            return true;
        }
        else
        {
            if(id == R.id.rate)
            {
                rateApp();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back never finishes this activity directly; it opens
        // ExitActivity instead.
        startActivity(new Intent(this, ExitActivity.class));
    }

    /**
     * Moves files from picturesStatusesPath into statusesPath, one at a time, behind a
     * non-cancelable progress dialog. Each file is copied, then its source is deleted. A failed
     * copy keeps its source, is logged, and the loop continues with the next file.
     */
    public class MoveFilesTask extends AsyncTask<String, Integer, Boolean>
    {
        /**
         * The dialog, its view and both paths are fixed in the constructor, which inflates views;
         * the object must therefore be built on the main thread, as moveTempStatuses does.
         */
        final AlertDialog progressDialog;
        final AlertDialog.Builder builder = new AlertDialog.Builder(Dashboard.this);
        View dialogView;
        TextView countView;
        String sourceDir;
        String destDir;
        ProgressBar progressBar;

        protected MoveFilesTask()
        {
            dialogView = LayoutInflater.from(Dashboard.this).inflate(R.layout.dialog_moving, null);
            countView = (TextView) dialogView.findViewById(R.id.txt_count);
            destDir = MediaFileUtils.StatusPaths.statusesPath;
            progressDialog = builder.create();
            progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);
            sourceDir = MediaFileUtils.StatusPaths.picturesStatusesPath;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            Log.d(TAG, "Moving...");
            // Runs on the main thread before doInBackground. The dialog cannot be cancelled, so
            // the user waits until onPostExecute dismisses it.
            progressDialog.setView(dialogView);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            countView.setText("");
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Boolean result)
        {
            // The dialog is closed on both outcomes. A false result, meaning no destination folder
            // or nothing to move, only logs.
            progressDialog.dismiss();
            if(result)
            {
                Log.d(TAG, "Saved to gallery");
            }
            else
            {
                Log.d(TAG, "Error saving");
            }
            if(result)
            {
                // The rescan shows the moved files in the saved counts. The source folder is then
                // deleted, and File.delete removes only an empty folder. Any file whose copy or
                // delete failed therefore keeps the folder and produces the "Error deleting"
                // toast, and the moved dialog is skipped.
                updateStats();
                File file = new File(sourceDir);
                if(file.exists())
                {
                    if(!file.delete())
                    {
                        Toast.makeText(Dashboard.this, "Error deleting", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if(isResumed)
                        {
                            showMovedDialog();
                        }
                    }
                }
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);
            // values[0] is the number of files handled so far and values[1] the total; after the
            // third of 8 files the label reads "3/8".
            progressBar.setProgress(values[0]);
            countView.setText(values[0] + "/" + values[1]);
        }

        @Override
        protected Boolean doInBackground(String... params)
        {
            // A missing destination that cannot be created, or a source that is unlistable or
            // empty, returns false before any file is touched.
            if(!ensureAppDirExists())
            {
                return false;
            }

            File src = new File(sourceDir);
            File[] files = src.listFiles();
            if(files == null || files.length == 0)
                return false;

            // The bar's maximum equals the file count, so the per-file progress values fill it
            // exactly.
            progressBar.setMax(files.length);

            for(int i = 0; i < files.length; i++)
            {
                try
                {
                    MediaFileUtils.copyFile(files[i], new File(destDir + MediaFileUtils.getFileName(files[i].getAbsolutePath())));
                    // The source is deleted only after copyFile returns without throwing. A failed
                    // delete after a good copy leaves the file in both folders and is only logged.
                    if(!files[i].delete())
                    {
                        Log.e(TAG, "Error moving " + files[i].getAbsolutePath());
                    }
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                Log.d(TAG, "Moving " + files[i].getAbsolutePath() + " to " + destDir +
                        MediaFileUtils.getFileName(files[i].getAbsolutePath()));
                // Progress is published for every file, failed ones included, so the count always
                // reaches the total. The task returns true whatever happened to individual files.
                publishProgress(i + 1, files.length);
            }
            return true;
        }
    }

    private void showMovedDialog()
    {
        // Confirms a finished move; it is shown only from MoveFilesTask, after the source folder
        // was removed and while the activity is resumed.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_moved, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        Button okay = (Button) dialogView.findViewById(R.id.okay);
        okay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setupFbInterstitial(Context context)
    {
        // The placement id comes from the fb_inter string resource. The listener reacts to only
        // two events: a dismissal, which loads the next ad, and an error, which is logged. A
        // failed load is not retried.
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.fb_inter));
        // Each dismissed ad requests the next one.
        fbInterstitialAd.setAdListener(
                new InterstitialAdListener()
                {
                    @Override
                    public void onAdLoaded(Ad ad)
                    {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad)
                    {
                        loadFbInterstitial();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError)
                    {
                        Log.e("adserror", " " + adError.getErrorMessage());
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad)
                    {

                    }

                    @Override
                    public void onAdClicked(Ad ad)
                    {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad)
                    {

                    }
                });
    }

    private void loadFbInterstitial()
    {
        // The null check covers any call made before setupFbInterstitial has created the ad
        // object.
        if(fbInterstitialAd != null)
        {
            fbInterstitialAd.loadAd();
        }
    }

    public void showFbInterstitial()
    {

        if(fbInterstitialAd != null)
        {
            // The ad is shown only when one is loaded. Otherwise navigation proceeds without it.
            if(fbInterstitialAd.isAdLoaded())
            {
                fbInterstitialAd.show();
            }
        }
    }


}
