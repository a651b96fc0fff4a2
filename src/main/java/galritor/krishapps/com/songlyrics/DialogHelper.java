/*
 * Builds and shows an alert dialog with the given title and message, adding an OK button only when
 * the caller asks for one.
 */
package galritor.krishapps.com.songlyrics;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    public void showDialog(Context context,String title,String content,Boolean showOkButton){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(content);
        // Boolean.TRUE.equals treats a null flag as false, so a null argument gives a dialog with
        // no button.
        if(Boolean.TRUE.equals(showOkButton)) {
            dialog.setButton("OK", new OkButtonListener(this) );
        }
        dialog.show();
    }
}
