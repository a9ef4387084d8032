package com.amazon.aria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice service's local renderer (com.amazon.aria's AriaBroadcastReceiver): it
 * takes the local-render requests (a view of the document's uri, with the requesting app in
 * local_rendering_source_app), keeps them, and answers each with the APL local-render result
 * broadcast for that app, carrying the result code it is set to.
 */
public class AriaBroadcastReceiver extends BroadcastReceiver {
    public static final String RESULT_ACTION = "com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult";
    public static final String PERMISSION = "amazon.speech.permission.SEND_ALEXA_DIRECTIVE";

    public final List<Intent> requests = new ArrayList<>();
    public String resultCode = "success";

    @Override
    public void onReceive(Context context, Intent intent) {
        requests.add(intent);
        Intent result = new Intent(RESULT_ACTION);
        result.putExtra("local_rendering_source_app", intent.getStringExtra("local_rendering_source_app"));
        result.putExtra("local_rendering_result_code", resultCode);
        context.sendBroadcast(result, PERMISSION);
    }
}
