package amazon.speech.simclient.endpointstate.v3;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that forwards received intents as work to the service extending
 * {@link EndpointStateClientHandlerService} that processes the data.
 */
public abstract class EndpointStateClientReceiver extends BroadcastReceiver {

    /**
     * @param context Pass in the Context that received state identifiers.
     * @param intent  Pass in the Intent being received. Like {@link BroadcastReceiver#onReceive}
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The target service is resolved within this application's own package.
        final ComponentName component =
                getJobIntentServiceComponentName(context.getApplicationContext().getPackageName());
        Integer jobId = getJobID();
        // A null job ID selects the default ID inside EndpointStateClientHandlerService.
        if (jobId != null) {
            EndpointStateClientHandlerService.enqueueWork(context, intent, component, jobId);
        } else {
            EndpointStateClientHandlerService.enqueueWork(context, intent, component);
        }
    }

    /**
     * This method should define the name of the service extending
     * {@link EndpointStateClientHandlerService} that will process the data. You must provide package
     * name and fully qualified path
     * <p>e.g
     * # return new ComponentName(BuildConfig.APPLICATION_ID, "com.example.app.ExampleService");
     * # {@link ComponentName#ComponentName(String, String)}
     *
     * @param packageName The fully qualified app's package name. e.g. com.example.app
     * @return the component name of the service
     */
    public abstract ComponentName getJobIntentServiceComponentName(final String packageName);

    /**
     * @return The job ID to enqueue the work with, or null to use the default job ID.
     */
    public Integer getJobID() {
        // Override this to use a different job ID. The value must stay the same for every enqueue
        // to the same service class.
        return null;
    }

}
