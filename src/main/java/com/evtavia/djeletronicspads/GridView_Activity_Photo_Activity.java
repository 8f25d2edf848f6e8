/*
 * Shows a horizontal strip of twelve bundled photos through PhotoAdapter. Each PhotoHolder handles
 * its own taps by writing its position to AppConstants.counter and opening Edit_Activity, which
 * uses that index to pick its starting frame. The toolbar offers up navigation, sharing a text
 * built from PlaybackState, and opening PlaybackState.shareUrl. An adaptive banner ad sized to the
 * screen width is loaded at creation and destroyed with the activity, and leaving this screen
 * starts Activity_Start.
 */
package com.evtavia.djeletronicspads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppOpenAdManager;
import app.resources.PlaybackState;
import app.resources.SlotIndex;

import java.util.ArrayList;
import java.util.List;

public class GridView_Activity_Photo_Activity extends AppCompatActivity {
    private FrameLayout adContainer;
    private LinearLayoutManager layoutManager;
    private AdView adView;

    @Override
    protected void onCreate(Bundle layout_greed_photo) {
        super.onCreate(layout_greed_photo);
        setContentView(R.layout.layout_grid_view_photo);
        try {
            // List order equals position order, and so sets the value written to
            // AppConstants.counter: face_swap1 to face_swap8 are 0 to 7, and bg1 to bg4 are 8 to
            // 11.
            List<SlotIndex> photoList = buildPhotoList();
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // Lets RecyclerView skip re-measuring itself on adapter changes; this list is never
            // changed after creation.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PhotoAdapter(this, photoList));

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.video_card);
        final TextView actionBar_text = (TextView) toolbar.findViewById(R.id.header_text);
        setSupportActionBar(toolbar);

        // Clears the toolbar title again once the toolbar is installed as the action bar.
        getSupportActionBar().setTitle(null);
        ActionBar actionbar = getSupportActionBar();

        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setElevation(25);

        adContainer = findViewById(R.id.adView);
        // Both the ad unit id and the size must be set before loading, and loadAd sets the size
        // just before its request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_unit_id_banner1));
        adContainer.addView(adView);
        loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }

    private void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = buildAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Banner size from the screen width in density-independent pixels
    private AdSize buildAdSize() {

        int adWidthPixels = 0;
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to dp; for example, 1080 px at density 2.625
            // gives 411.43, truncated to 411. If reading the metrics throws, 0 is passed on.
            adWidthPixels = (int) (widthPixels / density);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthPixels);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            try {
                // The up arrow behaves like the back button, so it also leads to Activity_Start.
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        if (id == R.id.action_share) {
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            // Both share and rate clear the AppOpenAdManager fields before leaving for another
            // app. The shared text is shareText followed directly by shareUrl, with no separator
            // added.
            String msg1 = PlaybackState.shareText + PlaybackState.shareUrl;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg1);
            startActivity(sendIntent);
        } else if (id == R.id.action_rate) {
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            Uri uri = Uri.parse(PlaybackState.shareUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_home, menu);

        return true;
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this screen first, then Activity_Start is started; any
        // failure is swallowed without logging.
        super.onBackPressed();
        try {
            Intent intent = new Intent(getApplicationContext(),
                    Activity_Start.class);
            startActivity(intent);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    private List<SlotIndex> buildPhotoList() {
        List<SlotIndex> slotArrayList = new ArrayList<>();
        slotArrayList.add(new SlotIndex(R.drawable.face_swap1));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap2));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap3));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap4));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap5));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap6));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap7));
        slotArrayList.add(new SlotIndex(R.drawable.face_swap8));
        slotArrayList.add(new SlotIndex(R.drawable.bg1));
        slotArrayList.add(new SlotIndex(R.drawable.bg2));
        slotArrayList.add(new SlotIndex(R.drawable.bg3));
        slotArrayList.add(new SlotIndex(R.drawable.bg4));

        return slotArrayList;
    }

    public class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {

        private List<SlotIndex> photos;
        private Context context;


        @Override
        public void onBindViewHolder(PhotoHolder photoHolder, int position) {
            bindItem(photoHolder, position);
        }

        public void bindItem(PhotoHolder photoHolder, int position) {
            SlotIndex slotIndex = photos.get(position);
            photoHolder.thumb.setImageResource(slotIndex.getIndex());
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View customView = inflater.inflate(R.layout.activity_view_1, null);
            PhotoHolder photoHolder = new PhotoHolder(customView);
            return photoHolder;
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }


        public PhotoAdapter(Context context, List<SlotIndex> photos) {
            this.photos = photos;
            this.context = context;
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumb;
        public Context context;

        public PhotoHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            context = view.getContext();
            thumb = (ImageView) view.findViewById(R.id.thumb_image_view);
        }

        @Override
        public void onClick(View v) {
            // The holder's index in the adapter, equal to its index in buildPhotoList's list;
            // RecyclerView returns NO_POSITION (-1) for a holder no longer bound to an item.
            int position = getAdapterPosition();
            AppConstants.counter = position;
            Intent intent = new Intent(context, Edit_Activity.class);
            // The context comes from the item view, inflated from the RecyclerView's context;
            // CLEAR_TOP removes the activities above an Edit_Activity already in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
