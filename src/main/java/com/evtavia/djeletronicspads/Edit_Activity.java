/*
 * Runs the photo editing screen. It shows the bitmap held in PlaybackState.shareBitmap and lets
 * the user replace it with a picked image, recolour it with a filter from a horizontal list, lay a
 * frame from a gallery over it, and add movable stickers on a StickerLayout. Three panels (the
 * options layout, the filter gallery and the sticker gallery) are toggled by buttons, and each
 * toggle hides the other two, so at most one panel is open at a time. Filters always start from
 * PlaybackState.shareBitmap rather than from what is on screen, so picking a new image resets the
 * base for later filters. Saving captures the canvas layout into AppConstants.shareBitmap and
 * opens Save_Add_Text_Activity, and going back returns to GridView_Activity_Photo_Activity.
 */
package com.evtavia.djeletronicspads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppOpenAdManager;
import app.resources.FrameItem;
import app.resources.IconFactory;
import app.resources.PlaybackState;
import app.resources.StyleableIds;

import touch.ImageTouchListener;
import editor.ImageEditor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import sticker.StickerLayout;

/**
 * Passes itself to each ThumbnailAdapter it builds; onItemClick below is the
 * ThumbnailAdapter.OnItemClickListener callback that applies a filter.
 */
public class Edit_Activity extends Activity implements ThumbnailAdapter.OnItemClickListener {

    Gallery stickerGallery;
    /**
     * Static and assigned in onCreate, so it refers to the image view of the most recently created
     * instance of this screen.
     */
    public static ImageView mainImage;
    ImageView pickButton,optionsToggle,saveButton,filterPreview,filterToggle;
    LinearLayout optionsLayout;
    Animation showAnim,hideAnim;
    private StickerLayout stickerLayout;

    RecyclerView toolList;
    /**
     * Handed only to the first ThumbnailAdapter in onCreate, which initFilters then replaces with
     * an adapter over its own list.
     */
    ArrayList<FrameItem> items = new ArrayList<>();
    private ThumbnailAdapter toolAdapter;
    int selectedIndex = 0;
    ImageEditor imageEditor;

    Gallery filterGallery;
    RelativeLayout canvasLayout;
    /**
     * Request code for the gallery chooser; onActivityResult sends results with this code (1) to
     * handlePickResult. The codes 100 and 200 are used for camera and sticker results, so all
     * three must stay distinct.
     */
    private int pickRequestCode = 1;
    private static final int CAMERA_REQUEST = 100 ;

    Animation inAnim, outAnim;
    /**
     * Each flag is true only while its panel is shown, and every toggle clears the other two
     * flags.
     */
    private boolean stickerGalleryOpen = false, optionsOpen = false, filterOpen = false;

    /**
     * Set at the end of onCreate to temp_photo.jpg, on external storage when it is mounted and
     * otherwise in the app's private files directory.
     */
    File tempFile;
    private Uri photoUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_edit_start);

        pickButton = (ImageView) findViewById(R.id.btn_pick);
        filterToggle = (ImageView) findViewById(R.id.btn_filters);
        filterPreview = (ImageView) findViewById(R.id.previewFrame);
        saveButton = (ImageView) findViewById(R.id.btn_save);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvas_layout);
        inAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in_edit);
        outAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out_edit);
        try {
            // AppConstants.counter holds the grid position chosen in
            // GridView_Activity_Photo_Activity, so the frame preview starts on the frame at that
            // index; for example, tapping the third photo (position 2) shows frameResIds[2].
            filterPreview.setImageResource(AppConstants.frameResIds[AppConstants.counter]);


            imageEditor = new ImageEditor(this);
            mainImage = (ImageView) findViewById(R.id.main_image);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolList = (RecyclerView) findViewById(R.id.tool_list);
        optionsLayout = (LinearLayout) findViewById(R.id.optionsLayout);
        // Temporary adapter over the empty items field; initFilters on the next line replaces it
        // with a horizontal list of filters.
        toolList.setAdapter(new ThumbnailAdapter(this, items));
        initFilters();
        showAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        hideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        try {
            // Shows the bitmap left by the grid screen or by an earlier pick; a null bitmap just
            // leaves the view empty.
            mainImage.setImageBitmap(PlaybackState.shareBitmap);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainImage.setOnTouchListener(new ImageTouchListener());


        stickerLayout = (StickerLayout) findViewById(R.id.sticker_canvas);
        // Handle drawables for zooming, removing and rotating stickers, set before any sticker can
        // be added from the gallery listener.
        stickerLayout.setZoomRes(R.drawable.ic_zoom);
        stickerLayout.setRemoveRes(R.drawable.ic_remove);
        stickerLayout.setRotateRes(R.drawable.ic_rotate);


        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from launching the chooser are dropped here without logging;
                    // pickImage also catches its own.
                    pickImage();
                } catch (Exception e) {
                }
            }
        });

        optionsToggle = (ImageView) findViewById(R.id.btn_sticker_options);
        // stickerGallery and filterGallery are assigned further down in onCreate. This works
        // because the listener runs only on a click, after onCreate has finished.
        optionsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening or closing this panel also hides both galleries, so their flags
                    // are cleared too.
                    stickerGalleryOpen = filterOpen = false;
                    if (optionsOpen) {
                        optionsLayout.startAnimation(hideAnim);
                        optionsOpen = false;
                        optionsLayout.setVisibility(View.GONE);
                        stickerGallery.setVisibility(View.GONE);
                        filterGallery.setVisibility(View.GONE);
                    } else {
                        optionsLayout.startAnimation(showAnim);
                        optionsOpen = true;
                        optionsLayout.setVisibility(View.VISIBLE);
                        stickerGallery.setVisibility(View.GONE);
                        filterGallery.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Same pattern as the options toggle: the filter gallery shows alone, and the
                    // flags of the panels it hides are cleared.
                    optionsOpen = stickerGalleryOpen = false;
                    if (filterOpen) {
                        filterGallery.startAnimation(hideAnim);
                        filterOpen = false;
                        optionsLayout.setVisibility(View.GONE);
                        stickerGallery.setVisibility(View.GONE);
                        filterGallery.setVisibility(View.GONE);
                    } else {
                        filterGallery.startAnimation(showAnim);
                        filterOpen = true;
                        filterGallery.setVisibility(View.VISIBLE);
                        stickerGallery.setVisibility(View.GONE);
                        optionsLayout.setVisibility(View.GONE);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Runs before the canvas is captured, so any change it makes to the sticker
                    // layer appears in the saved image.
                    stickerLayout.getPreview();
                    // The canvas drawing cache holds the composed image for the save screen
                    canvasLayout.setDrawingCacheEnabled(true);
                    // The bitmap is the view's own drawing cache, not a separate copy, and covers
                    // everything drawn inside canvasLayout.
                    AppConstants.shareBitmap = canvasLayout.getDrawingCache();

                    Intent intent = new Intent(getApplicationContext(),
                            Save_Add_Text_Activity.class);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping a frame only swaps the overlay image in filterPreview; the photo bitmap itself
        // is not changed.
        filterGallery = (Gallery) findViewById(R.id.filter_gallery);
        filterGallery.setAdapter(new FilterGalleryAdapter(this));
        filterGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                try {

                    // The position indexes frameResIds directly, matching FilterGalleryAdapter,
                    // which shows frameResIds[position] at each position.
                    filterPreview.setImageResource(AppConstants.frameResIds[position]);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        stickerGallery = (Gallery) findViewById(R.id.sticker_gallery);
        stickerGallery.setAdapter(new StickerGalleryAdapter(this));
        stickerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                try {
                    // Positions line up with StickerGalleryAdapter, which shows
                    // thumbResIds[position], so the tapped thumbnail's drawable becomes the new
                    // sticker.
                    stickerLayout.addSticker(AppConstants.thumbResIds[position]);
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String SDState = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means readable and writable external storage; any other state, such as
        // read-only, falls back to the app files directory.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            File ExternalStorageDirectory = Environment.getExternalStorageDirectory();
            tempFile = new File(ExternalStorageDirectory, "temp_photo.jpg");
        } else
            tempFile = new File(getFilesDir(), "temp_photo.jpg");

    }

    public void onclickhandler(View view) {
        // Toggles the sticker gallery and hides the other panels
        if (view.getId() == R.id.btn_sticker) {
            try {
                optionsOpen = filterOpen = false;
                if (stickerGalleryOpen) {
                    stickerGallery.startAnimation(hideAnim);
                    stickerGalleryOpen = false;
                    stickerGallery.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.GONE);
                    filterGallery.setVisibility(View.GONE);
                } else {
                    stickerGallery.startAnimation(showAnim);
                    stickerGalleryOpen = true;
                    stickerGallery.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                    filterGallery.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is not called. Instead the grid screen is started with
            // FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above it if an instance is
            // already in the task, and finish closes this screen.
            Intent intent = new Intent(getApplicationContext(),
                    GridView_Activity_Photo_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Three request codes are handled: 200 adds the sticker whose drawable id arrives in the "res"
     * extra (0 if absent), pickRequestCode (1) loads a picked image, and CAMERA_REQUEST (100)
     * loads the camera photo.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (data != null && resultCode == Activity.RESULT_OK && requestCode == 200) {
                int res = data.getIntExtra("res", 0);
                stickerLayout.addSticker(res);
            }

            if (resultCode == RESULT_OK) {

                if (requestCode == pickRequestCode) {
                    handlePickResult(data);
                }
                if (requestCode == CAMERA_REQUEST) {
                    if (resultCode == RESULT_OK) {

                        loadCameraImage();
                    } else if (resultCode == RESULT_CANCELED) {

                        Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT)
                                .show();
                    } else {

                        Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                                .show();
                    }
                }



            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If data is null or decoding fails, result stays null: the user is told, and the image shown
     * and stored stays as it was.
     */
    private void handlePickResult(Intent data) {
        Bitmap result = null;
        if (data != null) {
            try {
                result = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        if (result == null) {
            Toast.makeText(getApplicationContext(), "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Storing the picked bitmap here makes it the base image for every later filter in
            // onItemClick, replacing the one from the previous screen.
            PlaybackState.shareBitmap = result;
            mainImage.setImageBitmap(result);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pickImage() {
        try {
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(i, "Select File"), pickRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCameraImage() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes every eighth pixel in each direction, so the bitmap has 1/64 of the pixels;
            // a 4000x3000 photo becomes 500x375, which keeps memory low at the cost of detail.
            options.inSampleSize = 8;
            // If photoUri is null, the NullPointerException is caught below and neither the shown
            // nor the stored image changes; if decodeFile returns null, both are set to null.
            Bitmap result = BitmapFactory.decodeFile(photoUri.getPath(), options);
            PlaybackState.shareBitmap = result;
            mainImage.setImageBitmap(result);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery adapter over AppConstants.frameResIds, where position, item and id are all the same
     * index. getView builds a fresh ImageView on every call rather than reusing convertView.
     */
    public class FilterGalleryAdapter extends BaseAdapter {
        private Context context;
        private int itemBackground;


        public FilterGalleryAdapter(Context c) {
            context = c;

            // obtainStyledAttributes is called on the enclosing activity's theme, not on c, and
            // the first attribute defaults to 0 when missing. The TypedArray is recycled right
            // after, as the API requires.
            TypedArray a = obtainStyledAttributes(StyleableIds.galleryAttrs);

            itemBackground = a.getResourceId(0, 0);


            a.recycle();
        }


        public int getCount() {
            return AppConstants.frameResIds.length;
        }


        public Object getItem(int position) {
            return position;
        }


        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);

            imageView.setImageResource(AppConstants.frameResIds[position]);

            // Gallery.LayoutParams are in pixels, so each cell is 200x90 px at any density; with
            // 30 px padding on each side, FIT_XY stretches the frame into 140x90 px.
            imageView.setLayoutParams(new Gallery.LayoutParams(200, 90));

            imageView.setPadding(30, 0, 30, 0);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

    }

    public class StickerGalleryAdapter extends BaseAdapter {
        private Context context;
        private int itemBackground;

        public StickerGalleryAdapter(Context c) {
            context = c;

            TypedArray a = obtainStyledAttributes(StyleableIds.galleryAttrs);

            itemBackground = a.getResourceId(0, 0);

            a.recycle();
        }


        public int getCount() {
            return AppConstants.thumbResIds.length;
        }


        public Object getItem(int position) {
            return position;
        }


        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(context);

            imageView.setImageResource(AppConstants.thumbResIds[position]);

            // 180x140 px cells; after 30 px side padding, FIT_XY stretches the sticker thumbnail
            // to 120x140 px.
            imageView.setLayoutParams(new Gallery.LayoutParams(180, 140));

            imageView.setPadding(30, 0, 30, 0);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

    }

    /**
     * Installs 21 filter thumbnails in a horizontal RecyclerView. The order here sets where each
     * one sits in the list, for example "Original" at position 0 and "B&W" at position 4.
     */
    private void initFilters() {

        // This local list shadows the items field, so the field is left as it was.
        ArrayList<FrameItem> items = new ArrayList<>();
        items.add(new FrameItem(R.drawable.original, "Original"));
        items.add(new FrameItem(R.drawable.tropic, "Tropic"));
        items.add(new FrameItem(R.drawable.valencia, "Valencia"));
        items.add(new FrameItem(R.drawable.nashville, "Nashville"));
        items.add(new FrameItem(R.drawable.bw, "B&W"));
        items.add(new FrameItem(R.drawable.lomo, "Lomo"));
        items.add(new FrameItem(R.drawable.autumn, "Autumn"));
        items.add(new FrameItem(R.drawable.fresh, "Fresh"));
        items.add(new FrameItem(R.drawable.elegance, "Elegance"));
        items.add(new FrameItem(R.drawable.cool, "Mellow"));
        items.add(new FrameItem(R.drawable.emerald, "Time"));
        items.add(new FrameItem(R.drawable.evergreen, "Earlybird"));
        items.add(new FrameItem(R.drawable.dark, "Dark"));
        items.add(new FrameItem(R.drawable.retro, "Retro"));
        items.add(new FrameItem(R.drawable.twilight, "Twilight"));
        items.add(new FrameItem(R.drawable.ink, "Inkwell"));
        items.add(new FrameItem(R.drawable.rise, "Rise"));
        items.add(new FrameItem(R.drawable.myth, "Myth"));
        items.add(new FrameItem(R.drawable.soft, "Soft"));
        items.add(new FrameItem(R.drawable.sweet, "Sweet"));
        items.add(new FrameItem(R.drawable.forest, "Forest"));

        toolAdapter = new ThumbnailAdapter(this, items);
        toolList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        toolList.setAdapter(toolAdapter);

    }

    @Override
    public void onItemClick(int pos) {
        // Applies the chosen filter to the shared bitmap and shows the result
        imageEditor.setFilter(IconFactory.createIcon(this, pos));
        // Each call starts again from PlaybackState.shareBitmap, where the picked or camera image
        // is stored, so filters do not stack.
        Bitmap backImage = imageEditor.applyFilter(PlaybackState.shareBitmap);
        mainImage.setImageBitmap(backImage);
    }

}
