/*
 * Finishes the given activity. A dialog button click, a dialog cancel and a direct run as a
 * Runnable all go through run(), so all three end the activity the same way.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Simple listener used to finish an activity.
 */
public final class FinishListener
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

  private final Activity activityToFinish;

  public FinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    run();
  }

  public void run() {
      activityToFinish.finish();
  }

}
