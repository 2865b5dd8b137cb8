/*
 * Help screen that applies the night theme when that preference is set and shows a toolbar with an
 * up arrow. It also holds two click handlers that the layout must reference by name: one opens a
 * mail app addressed to the developer, and the other only shows a placeholder toast.
 */
package renlevex.statusdownload;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;
import unnamed.AppPreferences;

public class HowToUse extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AppPreferences preferences=new AppPreferences(this);

        // The theme is set before super.onCreate and setContentView, because the layout would
        // otherwise be inflated with the default theme.
        if(preferences.isNightMode()){
            setTheme(R.style.NightMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @SuppressLint("WrongConstant")
    public void openGmail(View view) {

        try {
            // This is a mailto: ACTION_VIEW intent. If no installed app can handle it,
            // startActivity throws ActivityNotFoundException, which is caught and shown as a short
            // toast.
            Intent gmailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + getString(R.string.dev_email_id)));
            startActivity(gmailIntent);
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
        }


    }

    @SuppressLint("WrongConstant")
    public void openYoutube(View view) {

        Toast.makeText(this, "Comimg soon... this video", Toast.LENGTH_SHORT).show();
    }
}
