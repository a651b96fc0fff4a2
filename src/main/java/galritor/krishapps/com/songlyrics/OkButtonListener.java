package galritor.krishapps.com.songlyrics;

import android.content.DialogInterface;

/**
 * Keeps the helper but does no work; a click just dismisses the dialog.
 */
class OkButtonListener implements DialogInterface.OnClickListener
{
    final DialogHelper dialogHelper;

    OkButtonListener(DialogHelper dialoghelper)
    {
        dialogHelper = dialoghelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog closes on its own; nothing else to do
    }
}
