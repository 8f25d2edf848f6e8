/*
 * Splash screen that gates entry to Activity_Start on runtime permissions. onCreate checks
 * RECORD_AUDIO and READ_MEDIA_AUDIO on API 33 and later, or the two storage permissions plus
 * RECORD_AUDIO on older releases. If all are held it schedules a launch 3 seconds later; otherwise
 * it asks through Dexter. A denial shows a dialog that either opens the app's settings page, which
 * re-asks on return, or finishes the splash. When the delay ends, LaunchRunnable opens
 * Activity_Start, deferring to an app-open ad's callbacks when AppOpenAdManager reports one
 * showing, and many steps reset that manager's shared static fields.
 */
package com.evtavia.djeletronicspads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.resources.AppOpenAdManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class Splash_Activity extends Activity {
    /**
     * Cleared by onTouchEvent on the first ACTION_DOWN.
     */
    protected boolean splashActive = true;
    /**
     * Created with the activity on the UI thread, so it posts to the main looper; onDestroy
     * removes everything still queued on it.
     */
    private final Handler launchHandler = new Handler();

    private void scheduleLaunch() {
        // The 3000 ms delay runs on the main looper; Activity_Start is opened only after it ends,
        // and not at all once the splash is destroyed.
        launchHandler.postDelayed(new LaunchRunnable(), 3000);
    }

    /**
     * The Dexter listener checks the same report twice, so exactly one branch runs: any denial
     * shows the dialog, and a full grant schedules the launch.
     */
    private void requestAudioPermissions() {
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.adShowing = false;
        Dexter.withActivity(this)
                .withPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")
                .withListener(new MultiplePermissionsListener() {
                    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
                        AppOpenAdManager.adShowing = false;
                        AppOpenAdManager.appOpenAd = null;
                        // Continues to the system prompt without showing a rationale of its own.
                        permissionToken.continuePermissionRequest();
                    }

                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            AppOpenAdManager.adShowing = false;
                            AppOpenAdManager.appOpenAd = null;
                            Splash_Activity.this.showPermissionDenied();
                        }
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Splash_Activity.this.scheduleLaunch();
                        }
                    }
                }).check();
    }

    /**
     * Same flow as requestAudioPermissions, for the three permissions used below API 33.
     */
    private void requestStoragePermissions() {
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.adShowing = false;
        Dexter.withActivity(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
                AppOpenAdManager.adShowing = false;
                AppOpenAdManager.appOpenAd = null;
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    AppOpenAdManager.adShowing = false;
                    AppOpenAdManager.appOpenAd = null;
                    Splash_Activity.this.showPermissionDenied();
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Splash_Activity.this.scheduleLaunch();
                }
            }
        }).check();
    }

    /**
     * Opens this app's details page. Request code 123 is the value onActivityResult matches in
     * order to ask again.
     */
    public void openAppSettings() {
        AppOpenAdManager.adShowing = false;
        AppOpenAdManager.appOpenAd = null;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI scheme points the settings screen at this app's own entry.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 123);
    }

    /**
     * Yes leads to the settings page; No finishes the splash, so the app closes without reaching
     * Activity_Start.
     */
    public void showPermissionDenied() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_denied));
        builder.setMessage(getString(R.string.permission_denied_message));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                Splash_Activity.this.openAppSettings();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                AppOpenAdManager.adShowing = false;
                AppOpenAdManager.appOpenAd = null;
                Splash_Activity.this.finish();
            }
        });
        builder.show();
    }

    class LaunchRunnable implements Runnable {
        LaunchRunnable() {
        }

        public void run() {
            // Both conditions must hold for the start to be deferred to the ad's callbacks;
            // otherwise Activity_Start opens at once.
            if (AppOpenAdManager.adShowing && AppOpenAdManager.isAdAvailable()) {
                // Only registers callbacks on the ad; nothing here shows it, so the start waits
                // until the ad is dismissed or fails to show.
                AppOpenAdManager.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenAdManager.appOpenAd = null;
                        AppOpenAdManager.adShowing = false;
                        // After dismissal the old reference is cleared and a new ad requested
                        // before the next screen opens.
                        AppOpenAdManager.loadAd();
                        Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Activity_Start.class));
                        Splash_Activity.this.finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed ad still leads on to Activity_Start, so the splash does not
                        // stay stuck.
                        Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Activity_Start.class));
                        Splash_Activity.this.finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenAdManager.adShowing = true;
                    }
                });
            } else {
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Activity_Start.class));
                Splash_Activity.this.finish();
            }


        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings the permissions are asked for again, as in onCreate.
        if (requestCode == 123) {
            // Picks the same permission set that onCreate uses for this API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestAudioPermissions();
            } else {
                requestStoragePermissions();
            }
        }
    }

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar on the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_start);
        // API 33 and later ask for READ_MEDIA_AUDIO in place of the two storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both permissions must be granted to skip the request.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                scheduleLaunch();
            } else {
                requestAudioPermissions();
            }
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // Below API 33 all three must be granted; if any one is missing, all three go to the
            // request.
            scheduleLaunch();
        } else {
            requestStoragePermissions();
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this handler, not just a single runnable.
        launchHandler.removeCallbacksAndMessages(null);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only request code 101 schedules the launch; any other code is passed to super and
            // otherwise ignored.
            scheduleLaunch();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true consumes every touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Touching the splash does not skip the delay; it only clears the flag.
            this.splashActive = false;
        }
        return true;
    }
}
