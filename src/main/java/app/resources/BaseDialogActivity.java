/*
 * Base activity that dismisses its subclass's dialog, if one is set and showing, whenever the
 * activity stops.
 */
package app.resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialogActivity extends AppCompatActivity {

    protected AlertDialog dialog;

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

}
