/*
 * Gallery of files already saved into the status folder. onCreate scans that folder into the
 * static imagePaths list, sorts it, and shows it through CreationAdapter, or shows a no-image text
 * when the list is empty. The adapter reports user actions back through ItemListener with a list
 * position. The handlers open images and GIFs in a full-screen dialog, hand MP4 files to an
 * external player, share the file through a chooser, or delete it after confirmation. When a
 * network is available, one native ad is requested and added to the ad container once it loads.
 */
package renlevex.statusdownload.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import renlevex.statusdownload.R;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.CreationAdapter;
import unnamed.AppConfig;

public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.ItemListener {

    /**
     * Set to the path of the GIF being opened, just before Glide loads it into the zoom dialog.
     */
    public static String gifPath;
    /**
     * The list is static, so it outlives each activity instance; onCreate clears it before every
     * scan. onDeleteClick removes entries from it by index and then notifies the adapter.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static ArrayList<String> videoPaths = new ArrayList<>();
    RecyclerView recyclerView;
    TextView noImageText;
    CreationAdapter adapter;
    ImageView backButton;
    private NativeAdsManager nativeAd;
    private NativeAdScrollView nativeAdView;
    /**
     * Set by copyAssetToFile and attached as the stream of the GIF share intent, so it must be set
     * before that intent is built.
     */
    private File gifFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        backButton=(ImageView)findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });




        // Clearing first stops a recreated activity from listing the same files twice, because the
        // list is static.
        imagePaths.clear();
        scanFolder(new File(AppConfig.storageRoot + "/" + AppConfig.statusFolderName + "/"));
        // The sort compares full path strings, so order is lexicographic: for example, .../a10.jpg
        // comes before .../a2.jpg.
        Collections.sort(imagePaths);
        recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        noImageText = (TextView) findViewById(R.id.noimage);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        adapter = new CreationAdapter(this, this,imagePaths);
        // With no qualifying files, the list view is hidden and the adapter is never attached.
        if (imagePaths == null || imagePaths.size() <= 0)
        {
            noImageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
            {
                recyclerView.setVisibility(View.VISIBLE);
                noImageText.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            }
        // Ads are requested only while a network is available. On an ad error nothing is added,
        // and the container stays empty.
        if(AppConfig.isNetworkAvailable(MyCreationActivity.this)){
            nativeAd = new NativeAdsManager(this, getString(R.string.fb_native), 1);
            nativeAd.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    // The scroll view is built only after loading has finished, because it takes
                    // its ads from the manager.
                    nativeAdView = new NativeAdScrollView(MyCreationActivity.this, nativeAd, NativeAdView.Type.HEIGHT_120);
                    LinearLayout adContainer = (LinearLayout) findViewById(R.id.llAdView);
                    adContainer.addView(nativeAdView);
                }

                @Override
                public void onAdError(AdError error) {

                }

            });
            nativeAd.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Looks only at the direct entries of the folder, from last to first. listFiles returns null
     * when the path is missing or is not a directory; in that case "Empty Folder" is printed and
     * both lists stay as they were.
     */
    private void scanFolder(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File entry = files[i];
                Log.d(entry.length() + "", entry.length() + "");
                // Entries of 1024 bytes or less are skipped and only logged; nothing is removed
                // from disk.
                if (entry.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (entry.toString().contains(".jpg") || entry.toString().contains(".png") || entry.toString().contains(".jpeg") || entry.toString().contains(".mp4") || entry.toString().contains(".gif")) {
                    imagePaths.add(path);
                    Collections.sort(imagePaths);
                } else if (entry.toString().contains(".mp4") || entry.toString().contains(".flv") || entry.toString().contains(".mkv") || entry.toString().contains(".gif")) {
                    videoPaths.add(path);
                    Collections.sort(videoPaths);
                }
                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }




    @Override
    public void onItemClick(int position) {
        // The file type is chosen by the same substring tests as scanFolder, checked in the order
        // image, .mp4, .gif. A path that matches none of them does nothing.
        if (imagePaths.get(position).contains(".jpg") || imagePaths.get(position).contains(".png") || imagePaths.get(position).contains(".jpeg")) {
            Dialog dialog = new Dialog(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.cancel();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.creationzoom);
            // The dialog takes the full display, for example 1080×1920 on a 1080×1920 screen.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
            ((ImageView) dialog.findViewById(R.id.iv_creationzoom)).setImageURI(Uri.parse(imagePaths.get(position)));
            dialog.show();
        } else if (imagePaths.get(position).contains(".mp4")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null, new Object[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent viewIntent = new Intent();
            viewIntent.setAction(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(Uri.fromFile(new File(imagePaths.get(position))), "video/*");
            startActivity(viewIntent);
        } else if (imagePaths.get(position).contains(".gif")) {
            gifPath = imagePaths.get(position);
            Dialog gifDialog = new Dialog(this);
            DisplayMetrics gifMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(gifMetrics);
            int height = gifMetrics.heightPixels;
            int width = gifMetrics.widthPixels;
            gifDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gifDialog.cancel();
            gifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            gifDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            gifDialog.setContentView(R.layout.creationzoom);
            gifDialog.getWindow().setLayout(width, height);
            ImageView imageView = (ImageView) gifDialog.findViewById(R.id.iv_creationzoom);
            // Glide loads the path as an animated GIF, caches the source data on disk, and
            // cross-fades it into the view.
            Glide.with(this).load(gifPath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
            gifDialog.show();
        }
    }

    @Override
    public void onShareClick(int position) {
        // Each file type gets its own ACTION_SEND intent carrying the file as a stream and the app
        // name plus store link as text, and the intent is wrapped in a chooser.
        if (imagePaths.get(position).contains(".jpg") || imagePaths.get(position).contains(".png") || imagePaths.get(position).contains(".jpeg")) {
            Intent imageIntent = new Intent(Intent.ACTION_SEND);
            imageIntent.setType("image/*");
            imageIntent.putExtra(Intent.EXTRA_TEXT,  AppConfig.appName + " Create By : " + AppConfig.playStoreUrl);
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
            startActivity(Intent.createChooser(imageIntent, "Share Image using"));
        } else if (imagePaths.get(position).contains(".mp4")) {
            Intent videoIntent = new Intent(Intent.ACTION_SEND);
            videoIntent.setType("video/*");
            videoIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Create By : " + AppConfig.playStoreUrl);
            videoIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
            startActivity(Intent.createChooser(videoIntent, "Share Video using"));
        } else if (imagePaths.get(position).contains(".gif")) {
            // This call must come first, because it sets gifFile, which the intent below attaches.
            copyAssetToFile(imagePaths.get(position));
            Intent gifIntent = new Intent(Intent.ACTION_SEND);
            gifIntent.setType("image/gif");
            gifIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + AppConfig.playStoreUrl);
            // Any exception from building the URI or starting the chooser is caught and printed,
            // and in that case no chooser appears.
            try {
                gifIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gifFile));
                startActivity(Intent.createChooser(gifIntent, "Share Image using"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the last path segment with its leading slash (for /a/b/x.gif that is /x.gif) and opens
     * that name from the app's assets. It then writes the asset's bytes over the file at the full
     * path, replacing its contents. An IOException, for example when no asset has that name, is
     * caught and ignored, and gifFile still points at the given path.
     */
    private void copyAssetToFile(String path) {
        String fileName = path.substring(path.lastIndexOf('/'), path.length());
        Log.e("log3", "" + fileName);
        gifFile = new File(path);
        Log.e("log4", "" + gifFile);
        try {
            // 500 * 1024 gives a 512000-byte buffer, so at most that many bytes are copied per
            // read.
            byte[] buf = new byte[500 * 1024];
            InputStream is = getResources().getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(gifFile);
            int len = is.read(buf);
            while (len != -1) {
                fos.write(buf, 0, len);
                len = is.read(buf);
            }
            fos.close();
            is.close();
        } catch (IOException e) {
        }
    }


    @Override
    public void onDeleteClick(final int position) {
        // The builder creates a framework AlertDialog; the list changes only if the user answers
        // YES.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Confirm Delete...");
        alertDialog.setMessage("Are you sure to delete this?");
        alertDialog.setIcon(R.drawable.ic_deleted);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The result of delete is not checked, so the entry is removed from the list
                // whether or not the file was actually deleted.
                File file = new File(imagePaths.get(position));
                if (file.exists()) {
                    file.delete();
                }
                // Removal is by the index captured when the dialog opened, and all later entries
                // shift down by one before the adapter is told to redraw.
                imagePaths.remove(position);
                adapter.notifyDataSetChanged();
                // When the last item is removed, only a toast appears; the no-image text set up in
                // onCreate is not shown again.
                if(imagePaths.size() == 0)
                    Toast.makeText(MyCreationActivity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

}
