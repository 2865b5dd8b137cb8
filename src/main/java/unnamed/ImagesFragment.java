/*
 * Shows the .jpg files of one status folder in a two-column grid, newest first, and lets the user
 * delete them all. The "saved" argument picks the folder. LoadImagesTask lists and sorts the files
 * off the UI thread into the list shared with the adapter, and DeleteImagesTask removes them. Each
 * task switches the view through showState before and after its work. The empty flag that both
 * tasks write decides whether the delete menu item opens a dialog or only a toast. A banner ad is
 * loaded when the view is created and is paused, resumed and destroyed with the fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import renlevex.statusdownload.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class ImagesFragment extends Fragment {

    /**
     * The same list instance is given to the adapter and refilled in place by loadFiles, so it
     * must not be reassigned; the adapter sees changes only after notifyDataSetChanged.
     */
    private ArrayList<File> files;
    private ImagesAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView infoView;
    private String category = "IMAGES";
    /**
     * False when no arguments are set; true reads statusesPath and false reads hiddenStatusesPath,
     * for both loading and deleting.
     */
    private boolean saved;
    /**
     * Set to true when a load finds no files or no folder or a delete-all returns "success", and
     * back to false when a load finds files. While true the delete dialog is not offered.
     */
    private boolean empty = false;
    private AdView adView;

    public ImagesFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives no onOptionsItemSelected calls for the delete-all
        // item.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if(args != null) {
            saved = args.getBoolean("saved");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_images, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.grid);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        infoView = (TextView)view.findViewById(R.id.tv_info);

        adView = (AdView) view.findViewById(R.id.adView);
        loadAd();

        // The list and adapter exist before the task starts, so loadFiles has a target to fill.
        files = new ArrayList<>();
        adapter = new ImagesAdapter(getActivity(), files, category, saved);
        recyclerView.setAdapter(adapter);

        // An empty String array is passed because doInBackground casts its params to String[]; a
        // bare execute() on this raw AsyncTask would pass an Object[] and the cast would throw.
        new LoadImagesTask().execute(new String[0]);

        return view;
    }

    // 0: empty message, 1: loading, 2: show data
    private void showState(int type) {
        // Each case sets all three views, so exactly one of grid, spinner and message is visible;
        // any other value leaves them unchanged.
        switch (type) {
            case 0:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                infoView.setVisibility(View.VISIBLE);
                break;
            case 1:
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.GONE);
                break;
            case 2:
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                infoView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than delete-all return false so the activity or other fragments can handle
        // them.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_delete_all:
                if(empty) {
                    Toast.makeText(getActivity(), "No Photos to delete", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Delete?")
                            .setMessage("Are you sure about deleting all the photos?")
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteAll();
                                }
                            })
                            .setNegativeButton("CANCEL", null)
                            .show();
                }
                handled = true;
                break;
        }
        return handled;
    }

    private void deleteAll() {
        // The dialog's positive button reaches here on the UI thread; the deletion itself runs in
        // the background task.
        new DeleteImagesTask().execute(new String[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment pauses and destroyed before super.onDestroy, while
        // it resumes only after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadAd () {
        AppPreferences prefs = new AppPreferences(getActivity());
        // Uses the main-activity banner flag, which defaults to true; when it is off the AdView
        // stays in the layout with no request.
        if(prefs.isMainBannerEnabled()) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Raw AsyncTask: parameters and result travel as Object and are cast back to String[] and
     * String.
     */
    class LoadImagesTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            return loadFiles((String[]) params);
        }

        @Override
        protected void onPostExecute(Object s) {
            showResult((String) s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the spinner shows while the folder
            // is read.
            showState(1);
        }

        protected void showResult(String result) {
            // "empty" and "not found" show the message. Every other result string shows the grid.
            if (result.equalsIgnoreCase("empty") || result.equalsIgnoreCase("not found")) {
                showState(0);
                empty = true;
                if(saved) {
                    infoView.setText("No saved Photos found");
                } else {
                    infoView.setText("No recent Photos found");
                }
            } else {
                showState(2);
                empty = false;
                adapter.notifyDataSetChanged();
                super.onPostExecute(result);
            }
        }

        /**
         * Returns "not found" when the folder is missing and "empty" when it holds no .jpg files;
         * otherwise it fills files and returns a third string.
         */
        protected String loadFiles(String... params) {

            File file;
            if(saved) {
                file = new File(MediaFileUtils.StatusPaths.statusesPath);
            } else {
                file = new File(MediaFileUtils.StatusPaths.hiddenStatusesPath);
            }

            if (!file.exists()) {
                return "not found";
            }
            File[] subFiles;

            subFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Lower-casing the name makes the match case-insensitive, so "IMG.JPG" is
                    // included.
                    return name.toLowerCase().endsWith(".jpg");
                }
            });

            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case is handled like an empty folder.
            if (subFiles == null || subFiles.length == 0) {
                return "empty";
            } else {
                // Sorted oldest first by modification time and then reversed below: for times 100,
                // 300 and 200 the sort gives 100, 200, 300 and the reverse gives 300, 200, 100.
                Arrays.sort(subFiles, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        return compareByModified((File) o1, (File) o2);
                    }

                    public int compareByModified(File a, File b) {
                        // Long.compare is used only from KitKat on; the Long.compareTo fallback
                        // gives the same order.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            return Long.compare(a.lastModified(), b.lastModified());
                        }
                        return Long.valueOf(a.lastModified()).compareTo(b.lastModified());
                    }
                });
                // The list is cleared first so a reload replaces the previous listing instead of
                // appending to it.
                files.clear();
                files.addAll(Arrays.asList(subFiles));
                Log.d("Images", files.size() + "");
                Collections.reverse(files);

                // The list holds at least one file here, so this yields "Error", which showResult
                // sends to the grid branch like any string other than "empty" or "not found".
                return files.size() == 0 ? "empty" : "Error";
            }
        }
    }


    class DeleteImagesTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            return deleteFiles((String[]) params);
        }

        @Override
        protected void onPostExecute(Object s) {
            showResult((String) s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showState(1);
        }

        protected void showResult(String result) {
            // Only "success" shows the message; "not found" and "empty" show the grid again and
            // leave the empty flag unchanged.
            if (result.equalsIgnoreCase("success")) {
                showState(0);
                empty = true;
                infoView.setText(saved ? "No saved Photos found" : "No recent Photos found");
            } else {
                showState(2);
                adapter.notifyDataSetChanged();
                super.onPostExecute(result);
            }
        }

        /**
         * Uses the same folder choice and .jpg filter as loadFiles, so it removes what a fresh
         * load would list at that moment.
         */
        protected String deleteFiles(String... params) {

            File file;
            if(saved) {
                file = new File(MediaFileUtils.StatusPaths.statusesPath);
            } else {
                file = new File(MediaFileUtils.StatusPaths.hiddenStatusesPath);
            }

            if (!file.exists()) {
                return "not found";
            }
            File[] subFiles;
            subFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".jpg");
                }
            });

            if (subFiles == null || subFiles.length == 0) {
                return "empty";
            } else {
                for(File subFile : subFiles) {
                    // A failed delete is only logged; the method still returns "success" once
                    // every file has been tried.
                    boolean deleted = subFile.delete();
                    if(!deleted) {
                        Log.e("Images", "err videos delete");
                    }
                }
                return "success";
            }
        }
    }
}
