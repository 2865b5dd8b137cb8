/*
 * Lists the .mp4 files of one status folder in a two-column grid, newest first, and offers a
 * delete-all action. The "saved" argument picks the folder. LoadVideosTask fills the list the
 * adapter shares, and DeleteVideosTask removes the files; each one shows the spinner through
 * showState before its background work and a grid or message afterwards. The empty flag that both
 * tasks set decides whether delete-all asks for confirmation or only shows a toast. The banner ad
 * follows the fragment's resume, pause and destroy callbacks.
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

public class VideosFragment extends Fragment {

    /**
     * Shared by reference with the adapter and refilled in place by loadFiles; assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<File> files;
    private ImagesAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView infoView;
    private String category = "Videos";
    /**
     * Left false when the fragment has no arguments; it selects statusesPath when true and
     * hiddenStatusesPath when false.
     */
    private boolean saved;
    /**
     * Becomes true after a load returns "empty" or "not found" or a delete returns "success", and
     * false after a load returns "success". While true delete-all only shows a toast.
     */
    private boolean empty = false;
    private AdView adView;

    public VideosFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the delete-all menu item is delivered to onOptionsItemSelected here.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if(args != null) {
            saved = args.getBoolean("saved");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the images layout; the grid, progress, info and ad views are looked up from it.
        View view = inflater.inflate(R.layout.fragment_images, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.grid);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        infoView = (TextView)view.findViewById(R.id.tv_info);

        adView = (AdView) view.findViewById(R.id.adView);
        loadAd();

        files = new ArrayList<>();
        // The same adapter class as the images screen, with the category set to "Videos".
        adapter = new ImagesAdapter(getActivity(), files, category, saved);
        recyclerView.setAdapter(adapter);

        // Passing String[0] keeps the cast to String[] in doInBackground valid; an empty execute()
        // on the raw task would hand over an Object[] and fail that cast.
        new LoadVideosTask().execute(new String[0]);

        return view;
    }

    // 0: empty message, 1: loading, 2: show data
    private void showState(int type) {
        // Every case sets all three views, so only one of them is visible at a time; unknown
        // values change nothing.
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
        // Returning false for other items lets the hosting activity handle them.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_delete_all:
                if(empty) {
                    Toast.makeText(getActivity(), "No Videos to delete", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Delete?")
                            .setMessage("Are you sure about deleting all the videos?")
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
        // Starts deletion in the background after the user confirms in the dialog.
        new DeleteVideosTask().execute(new String[0]);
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
        // Requests an ad only when the main-activity banner flag, which defaults to true, is on.
        if(prefs.isMainBannerEnabled()) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Raw AsyncTask, so the String[] params and String result are cast from Object.
     */
    class LoadVideosTask extends AsyncTask{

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
            // Shows the spinner on the UI thread before the folder is read in the background.
            showState(1);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((Integer[]) values);
        }

        protected void showResult(String result) {
            // "empty" and "not found" show the message. "success" shows the grid.
            if (result.equalsIgnoreCase("empty") || result.equalsIgnoreCase("not found")) {
                showState(0);
                empty = true;
                infoView.setText(saved ? "No saved Videos found" : "No recent Videos found");
            } else {
                showState(2);
                // Clearing the flag lets the next delete-all open the confirmation dialog.
                empty = false;
                adapter.notifyDataSetChanged();
                super.onPostExecute(result);
            }
        }

        protected void updateProgress(Integer... progress) {
            progressBar.setProgress(progress[0]);
        }

        /**
         * Returns "not found" for a missing folder, "empty" when it holds no .mp4 files, and
         * "success" after filling files.
         */
        protected String loadFiles(String... params) {

            File file = new File(saved ? MediaFileUtils.StatusPaths.statusesPath :
                    MediaFileUtils.StatusPaths.hiddenStatusesPath);
            if (!file.exists()) {
                return "not found";
            }
            File[] subFiles;
            subFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Lower-casing the name first means "CLIP.MP4" matches as well as "clip.mp4".
                    return name.toLowerCase().endsWith(".mp4");
                }
            });

            // A null listing, which listFiles returns for a path that is not a readable directory,
            // counts as empty.
            if (subFiles == null || subFiles.length == 0) {
                return "empty";
            } else {
                // Sorted by modification time ascending and then reversed below, so times 50, 10
                // and 30 end up as 50, 30, 10, newest first.
                Arrays.sort(subFiles, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        return compareByModified((File) o1, (File) o2);
                    }

                    public int compareByModified(File a, File b) {
                        // Long.compare is used only on KitKat and later; older versions use
                        // Long.compareTo, which gives the same ordering.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            return Long.compare(a.lastModified(), b.lastModified());
                        }
                        return Long.valueOf(a.lastModified()).compareTo(b.lastModified());
                    }
                });
                // Clearing first keeps a repeated load from duplicating entries.
                files.clear();
                files.addAll(Arrays.asList(subFiles));
                Collections.reverse(files);
                return "success";
            }
        }
    }

    class DeleteVideosTask extends AsyncTask{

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
            // Only "success" switches to the message and marks the screen empty; "not found" and
            // "empty" redisplay the grid without touching the flag.
            if (result.equalsIgnoreCase("success")) {
                showState(0);
                empty = true;
                infoView.setText(saved ? "No saved Videos found" : "No recent Videos found");
            } else {
                showState(2);
                adapter.notifyDataSetChanged();
                super.onPostExecute(result);
            }
        }

        /**
         * Chooses the folder and applies the .mp4 filter the same way loadFiles does, so the files
         * it deletes are the ones a load would list.
         */
        protected String deleteFiles(String... params) {

            File file = new File(saved ? MediaFileUtils.StatusPaths.statusesPath :
                    MediaFileUtils.StatusPaths.hiddenStatusesPath);
            if (!file.exists()) {
                return "not found";
            }
            File[] subFiles;
            subFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".mp4");
                }
            });

            if (subFiles == null || subFiles.length == 0) {
                return "empty";
            } else {
                for(File subFile : subFiles) {
                    // Files that fail to delete are only logged; the result is "success" once the
                    // loop has tried every file.
                    boolean deleted = subFile.delete();
                    if(!deleted) {
                        Log.e("Videos", "err videos delete");
                    }
                }
                return "success";
            }
        }
    }
}
