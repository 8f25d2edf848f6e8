/*
 * Maps an integer code to an Icon for the given activity. Code 0 gives a plain Icon, codes 1 to 7
 * give Icon types built from the activity, and codes 8 to 20 give a DefaultBitmapIcon filled with
 * a bitmap decoded from a drawable or mipmap resource. Any other code returns null. A new
 * DefaultBitmapIcon is created on every call, even when the code does not use it.
 */
package app.resources;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.evtavia.djeletronicspads.R;

import icons.BitmapIcon;
import icons.DefaultBitmapIcon;
import icons.Icon;

public abstract class IconFactory {

    public static Icon createIcon(Activity activity, int code){

        // Stays null for codes outside 0 to 20, so callers must check the result.
        Icon icon = null;

        // Created before the switch so that cases 8 to 20 share one object; codes 0 to 7 discard
        // it.
        BitmapIcon bitmapIcon = new DefaultBitmapIcon();

        switch (code){

            case 0:
                icon = new Icon();
                break;

            case 1:
                // Cases 1 to 7 pass the activity to the icon's constructor; what each one draws is
                // defined in its own class.
                icon = new LandscapeIcon(activity);
                break;

            case 2:
                icon = new PeopleIcon(activity);
                break;

            case 3:
                icon = new CityIcon(activity);
                break;

            case 4:
                icon = new NatureIcon(activity);
                break;

            case 5:
                icon = new StarsIcon(activity);
                break;

            case 6:
                icon = new PatternsIcon(activity);
                break;

            case 7:
                icon = new ArtIcon(activity);
                break;

            case 8:
                icon = bitmapIcon;
                // decodeResource decodes the resource again on every call and returns null if it
                // cannot be decoded; that null is then passed to setBitmap.
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.com_photoselector_ic_gif_w));
                break;

            case 9:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.instagram));
                break;

            case 10:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_instagram_black_24dp));
                break;

            case 11:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_twitter_black_24dp));
                break;

            case 12:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_whatsapp_color));
                break;

            case 13:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_brush_black_24dp));
                break;

            case 14:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_twitter_facebook));
                break;

            case 15:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_sonex_sticker));
                break;

            case 16:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_youtube_red));
                break;

            case 17:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_sonex_social));
                break;

            case 18:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.snapchat_stickers));
                break;

            case 19:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.snapchat_icon));
                break;

            case 20:
                icon = bitmapIcon;
                bitmapIcon.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.filter_overlay));
                break;

        }

        // Example: code 8 returns the bitmap icon holding the com_photoselector_ic_gif_w drawable,
        // while code 21 or -1 matches no case and returns null.
        return icon;

    }

}
