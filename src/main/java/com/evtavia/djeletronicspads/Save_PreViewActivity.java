/*
 * Shows the saved image found at AppConstants.imagePath and lets the user send it elsewhere.
 * onCreate decodes the file into the preview and wires five buttons. Four of them target one app
 * package each, first checking that the package has a launch entry. The fifth opens the system
 * chooser. Every button turns the file into a content URI through the app's FileProvider
 * authority. The toolbar menu handles up navigation, plain-text sharing and opening
 * PlaybackState.shareUrl. An adaptive banner sized to the screen width is created and loaded at
 * the end of onCreate and released in onDestroy.
 */
package com.evtavia.djeletronicspads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.resources.AppOpenAdManager;
import app.resources.PlaybackState;

import java.io.File;

public class Save_PreViewActivity extends androidx.appcompat.app.AppCompatActivity {
    ImageView facebookButton;
    ImageView instagramButton;
    ImageView previewImage;
    TextView pathText;
    ImageView shareButton;
    ImageView skypeButton;
    ImageView whatsappButton;


    /**
     * Receives the AdView built in code in onCreate; the layout's container stays empty until
     * then.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate rather than inflated. onDestroy calls destroy() on it, so it must exist
     * by then.
     */
    private AdView adView;

    // ads load
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = 0;
        // If reading the display metrics throws, adWidth stays 0 and that value is still passed to
        // the ads SDK.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Width in dp is pixels divided by density. For example, 1080 px at density 3.0 gives
            // 360 dp, and the int cast drops any fraction.
            float densityPixels = outMetrics.widthPixels / outMetrics.density;
            adWidth = (int) densityPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get the ad size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request and loads the banner. It depends on adView existing, so onCreate
     * calls it only after the view is created, given its unit ID and added to the container. Any
     * exception is printed and the banner simply stays empty.
     */
    private void loadAd() {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            // The size is set before loadAd(adRequest) is called on the view.
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only delegates to the default behaviour, which finishes the activity; the toolbar up arrow
     * also ends up here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_preview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // The title set on the toolbar above is cleared once the toolbar becomes the action bar,
        // so no title text shows.
        getSupportActionBar().setTitle(null);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setElevation(25.0f);
        this.previewImage = (ImageView) findViewById(R.id.previewImage);
        this.pathText = (TextView) findViewById(R.id.path);
        try {
            // decodeFile returns null for a missing or undecodable file rather than throwing,
            // which leaves the preview blank. An OutOfMemoryError from a large bitmap is caught so
            // the screen still opens.
            Bitmap b = BitmapFactory.decodeFile(AppConstants.imagePath);
            this.previewImage.setImageBitmap(b);
            // Shows the raw file path under the preview.
            this.pathText.setText(AppConstants.imagePath);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        this.whatsappButton = (ImageView) findViewById(R.id.WhatsApp);
        this.instagramButton = (ImageView) findViewById(R.id.Instagram);
        this.facebookButton = (ImageView) findViewById(R.id.Facebook);
        this.shareButton = (ImageView) findViewById(R.id.Share);
        this.skypeButton = (ImageView) findViewById(R.id.Skype);
        // App-specific share: it targets the app only if the package manager has a launch intent
        // for it, and otherwise shows a toast instead of starting the activity.
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                        try {
                            Intent share = new Intent("android.intent.action.SEND");
                            share.setType("image/*");
                            share.setPackage("com.whatsapp");
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the paths the named provider exposes; the catch below prints
                            // it.
                            share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.djeletronicspads.provider", new File(AppConstants.imagePath)));
                            // The extra text is shareText and shareUrl joined by a single space.
                            share.putExtra("android.intent.extra.TEXT", PlaybackState.shareText + " " + PlaybackState.shareUrl);
                            share.setType("image/jpeg");
                            Save_PreViewActivity.this.startActivity(share);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                        } catch (StackOverflowError e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        try {
                            Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                        } catch (Exception | OutOfMemoryError | StackOverflowError e4) {
                            e4.printStackTrace();
                        }
                    }
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e5) {
                    e5.printStackTrace();
                }
            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    try {
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("image/*");
                        share.setPackage("com.instagram.android");
                        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.djeletronicspads.provider", new File(AppConstants.imagePath)));
                        share.putExtra("android.intent.extra.TEXT", PlaybackState.shareText + " " + PlaybackState.shareUrl);
                        share.setType("image/jpeg");
                        Save_PreViewActivity.this.startActivity(share);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                    } catch (StackOverflowError e3) {
                        e3.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
                    } catch (Exception | OutOfMemoryError | StackOverflowError e4) {
                        e4.printStackTrace();
                    }
                }
            }
        });
        // Same installed check, FileProvider URI and text extra as the other app-specific buttons,
        // for a third package.
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("image/*");
                        share.setPackage("com.facebook.katana");
                        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.djeletronicspads.provider", new File(AppConstants.imagePath)));
                        share.putExtra("android.intent.extra.TEXT", PlaybackState.shareText + " " + PlaybackState.shareUrl);
                        share.setType("image/jpeg");
                        Save_PreViewActivity.this.startActivity(share);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                    } catch (StackOverflowError e3) {
                        e3.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(getApplicationContext(), "Facebook not installed", Toast.LENGTH_SHORT).show();
                    } catch (Exception | OutOfMemoryError | StackOverflowError e4) {
                        e4.printStackTrace();
                    }
                }
            }
        });
        // Unlike the app-specific buttons, this one sets no package and wraps the intent in a
        // chooser so the user picks the target. Its text is shareText alone, without shareUrl.
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // The share text goes with the image's file URI.
                    intent.putExtra("android.intent.extra.TEXT", PlaybackState.shareText);
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.djeletronicspads.provider", new File(AppConstants.imagePath)));
                    Save_PreViewActivity.this.startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.skypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPackageManager().getLaunchIntentForPackage("com.skype.raider") != null) {
                    try {
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("image/*");
                        share.setPackage("com.skype.raider");
                        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.djeletronicspads.provider", new File(AppConstants.imagePath)));
                        share.putExtra("android.intent.extra.TEXT", PlaybackState.shareText + " " + PlaybackState.shareUrl);
                        share.setType("image/jpeg");
                        Save_PreViewActivity.this.startActivity(share);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                    } catch (StackOverflowError e3) {
                        e3.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(getApplicationContext(), "Skype App  not installed", Toast.LENGTH_SHORT).show();
                    } catch (Exception | OutOfMemoryError | StackOverflowError e4) {
                        e4.printStackTrace();
                    }
                }
            }
        });

        // banner

        adContainer = (FrameLayout) findViewById(R.id.banner_ad_container);

        // Create the banner view and set its ad unit ID.
        adView = new AdView(this);
        // The unit ID has to be set before loadAd runs, and loadAd is called only after this step.
        adView.setAdUnitId(getString(R.string.banner_ad));
        // The ad view joins the layout's container before loading, so whatever the SDK loads
        // appears in place.
        adContainer.addView(adView);
        loadAd(); // banner show


    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        return true;
    }


    /**
     * The home branch returns true itself. The share and more branches start their intents and
     * then fall through to super.
     */
    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow, enabled by setDisplayHomeAsUpEnabled(true) in onCreate, behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // Resetting these static fields drops any cached app-open ad reference and marks none
            // as showing before another app opens.
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            // No separator is put between text and URL here, unlike the image share buttons, which
            // insert a space.
            String shareBody = PlaybackState.shareText + PlaybackState.shareUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.action_more) {
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            // Opens shareUrl with ACTION_VIEW. If no app can handle it, the
            // ActivityNotFoundException becomes a long toast instead of a crash.
            Uri uri = Uri.parse(PlaybackState.shareUrl);
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
