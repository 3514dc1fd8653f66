package com.belvitra.fklddazhan.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives IAPListener's messages on the main thread. Only the init result (10000, with the
 * result text as obj) is sent; it is shown to the player as a toast.
 */
public class IAPHandler extends Handler {
    private Activity context;

    public IAPHandler(Activity context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10000) {
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
        }
    }
}
