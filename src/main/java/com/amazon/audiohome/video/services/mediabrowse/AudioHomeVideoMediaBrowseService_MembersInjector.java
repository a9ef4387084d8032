/*
 * Fills the eleven dependency fields of AudioHomeVideoMediaBrowseService from providers captured
 * at construction. injectMembers asks each provider for a value in a fixed order and stores it
 * through a matching static setter, which writes the service's field directly. The setters are
 * public and static, so they can be called with values already in hand and without an injector
 * instance. Nothing is cached here, so whether two injections share an object depends on what each
 * provider returns.
 */
package com.amazon.audiohome.video.services.mediabrowse;

import com.amazon.audiohome.metrics.MetricsService;
import com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator;
import com.amazon.audiohome.metrics.TimeSequenceMetricsListener;
import com.amazon.audiohome.metrics.UserPerceivedFatalsListener;
import com.amazon.audiohome.metrics.VisualUplRecorder;
import com.amazon.audiohome.video.services.events.PlaybackEventBus;
import com.amazon.audiohome.video.services.foreground.AppForegroundState;
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver;
import com.amazon.audiohome.video.services.player.PlayerEnqueue;
import com.amazon.audiohome.video.services.pqm.PlaybackContextToTrackItemSupplier;

import javax.inject.Provider;

public final class AudioHomeVideoMediaBrowseService_MembersInjector implements dagger.MembersInjector<AudioHomeVideoMediaBrowseService> {
    /**
     * The class keeps providers rather than resolved values, so every injectMembers call asks them
     * afresh.
     */
    private final Provider<PlaybackSessionMetricsAccumulator> accumulatorProvider;
    private final Provider<AppForegroundState> appForegroundStateProvider;
    private final Provider<AlexaDialogStateObserver> dialogStateObserverProvider;
    private final Provider<PlaybackEventBus> eventBusProvider;
    private final Provider<MetricsService> metricsServiceProvider;
    private final Provider<PlayerEnqueue> playerEnqueueProvider;
    private final Provider<com.amazon.audiohome.pqm.client.PqmClient> pqmClientProvider;
    private final Provider<PlaybackContextToTrackItemSupplier> tokenConverterProvider;
    private final Provider<TimeSequenceMetricsListener> tsbListenerProvider;
    private final Provider<UserPerceivedFatalsListener> upfListenerProvider;
    private final Provider<VisualUplRecorder> visualUplRecorderProvider;

    /**
     * The parameter order differs from the order in which the fields are declared. create() uses
     * the same order, starting with eventBus, playerEnqueue and pqmClient and ending with
     * dialogStateObserver and appForegroundState.
     */
    private AudioHomeVideoMediaBrowseService_MembersInjector(Provider<PlaybackEventBus> eventBusProvider, Provider<PlayerEnqueue> playerEnqueueProvider, Provider<com.amazon.audiohome.pqm.client.PqmClient> pqmClientProvider, Provider<PlaybackContextToTrackItemSupplier> tokenConverterProvider, Provider<UserPerceivedFatalsListener> upfListenerProvider, Provider<TimeSequenceMetricsListener> tsbListenerProvider, Provider<VisualUplRecorder> visualUplRecorderProvider, Provider<PlaybackSessionMetricsAccumulator> accumulatorProvider, Provider<MetricsService> metricsServiceProvider, Provider<AlexaDialogStateObserver> dialogStateObserverProvider, Provider<AppForegroundState> appForegroundStateProvider) {
        this.eventBusProvider = eventBusProvider;
        this.playerEnqueueProvider = playerEnqueueProvider;
        this.pqmClientProvider = pqmClientProvider;
        this.tokenConverterProvider = tokenConverterProvider;
        this.upfListenerProvider = upfListenerProvider;
        this.tsbListenerProvider = tsbListenerProvider;
        this.visualUplRecorderProvider = visualUplRecorderProvider;
        this.accumulatorProvider = accumulatorProvider;
        this.metricsServiceProvider = metricsServiceProvider;
        this.dialogStateObserverProvider = dialogStateObserverProvider;
        this.appForegroundStateProvider = appForegroundStateProvider;
    }

    /**
     * Passes the eleven providers through in the constructor's order. Every provider has a
     * different type argument, so a swapped argument is a compile error rather than a silent
     * miswiring.
     */
    public static dagger.MembersInjector<AudioHomeVideoMediaBrowseService> create(Provider<PlaybackEventBus> eventBusProvider, Provider<PlayerEnqueue> playerEnqueueProvider, Provider<com.amazon.audiohome.pqm.client.PqmClient> pqmClientProvider, Provider<PlaybackContextToTrackItemSupplier> tokenConverterProvider, Provider<UserPerceivedFatalsListener> upfListenerProvider, Provider<TimeSequenceMetricsListener> tsbListenerProvider, Provider<VisualUplRecorder> visualUplRecorderProvider, Provider<PlaybackSessionMetricsAccumulator> accumulatorProvider, Provider<MetricsService> metricsServiceProvider, Provider<AlexaDialogStateObserver> dialogStateObserverProvider, Provider<AppForegroundState> appForegroundStateProvider) {
        return new AudioHomeVideoMediaBrowseService_MembersInjector(eventBusProvider, playerEnqueueProvider, pqmClientProvider, tokenConverterProvider, upfListenerProvider, tsbListenerProvider, visualUplRecorderProvider, accumulatorProvider, metricsServiceProvider, dialogStateObserverProvider, appForegroundStateProvider);
    }

    /**
     * Fields are set one at a time, so if a provider throws partway through, the earlier fields
     * are already written and the later ones keep their old values. For example, a failure in
     * upfListenerProvider leaves eventBus, playerEnqueue, pqmClient and tokenConverter set and the
     * other seven untouched. A null service throws NullPointerException inside the first setter.
     */
    public void injectMembers(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService) {
        injectEventBus(audioHomeVideoMediaBrowseService, this.eventBusProvider.get());
        injectPlayerEnqueue(audioHomeVideoMediaBrowseService, this.playerEnqueueProvider.get());
        injectPqmClient(audioHomeVideoMediaBrowseService, this.pqmClientProvider.get());
        injectTokenConverter(audioHomeVideoMediaBrowseService, this.tokenConverterProvider.get());
        injectUpfListener(audioHomeVideoMediaBrowseService, this.upfListenerProvider.get());
        injectTsbListener(audioHomeVideoMediaBrowseService, this.tsbListenerProvider.get());
        injectVisualUplRecorder(audioHomeVideoMediaBrowseService, this.visualUplRecorderProvider.get());
        injectAccumulator(audioHomeVideoMediaBrowseService, this.accumulatorProvider.get());
        injectMetricsService(audioHomeVideoMediaBrowseService, this.metricsServiceProvider.get());
        injectDialogStateObserver(audioHomeVideoMediaBrowseService, this.dialogStateObserverProvider.get());
        injectAppForegroundState(audioHomeVideoMediaBrowseService, this.appForegroundStateProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package. No null check is
     * made on the value.
     */
    public static void injectEventBus(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackEventBus playbackEventBus) {
        audioHomeVideoMediaBrowseService.eventBus = playbackEventBus;
    }

    /**
     * A plain field assignment like the other setters, so a later call overwrites the earlier
     * value.
     */
    public static void injectPlayerEnqueue(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlayerEnqueue playerEnqueue) {
        audioHomeVideoMediaBrowseService.playerEnqueue = playerEnqueue;
    }

    /**
     * This field gets the same com.amazon.audiohome.pqm.client.PqmClient type that VideoServiceModule_ProvidePqmClientFactory
     * returns.
     */
    public static void injectPqmClient(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, com.amazon.audiohome.pqm.client.PqmClient pqmClient) {
        audioHomeVideoMediaBrowseService.pqmClient = pqmClient;
    }

    /**
     * The field named tokenConverter holds a PlaybackContextToTrackItemSupplier, which comes from
     * tokenConverterProvider.
     */
    public static void injectTokenConverter(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackContextToTrackItemSupplier playbackContextToTrackItemSupplier) {
        audioHomeVideoMediaBrowseService.tokenConverter = playbackContextToTrackItemSupplier;
    }

    /**
     * upfListener receives the UserPerceivedFatalsListener. Like every setter here, it does no
     * check, so a null from the provider is stored as is.
     */
    public static void injectUpfListener(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, UserPerceivedFatalsListener userPerceivedFatalsListener) {
        audioHomeVideoMediaBrowseService.upfListener = userPerceivedFatalsListener;
    }

    /**
     * tsbListener holds the TimeSequenceMetricsListener and is written sixth in injectMembers.
     */
    public static void injectTsbListener(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, TimeSequenceMetricsListener timeSequenceMetricsListener) {
        audioHomeVideoMediaBrowseService.tsbListener = timeSequenceMetricsListener;
    }

    /**
     * visualUplRecorder is written seventh, after both listeners.
     */
    public static void injectVisualUplRecorder(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, VisualUplRecorder visualUplRecorder) {
        audioHomeVideoMediaBrowseService.visualUplRecorder = visualUplRecorder;
    }

    /**
     * accumulator receives the PlaybackSessionMetricsAccumulator and is written eighth.
     */
    public static void injectAccumulator(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackSessionMetricsAccumulator playbackSessionMetricsAccumulator) {
        audioHomeVideoMediaBrowseService.accumulator = playbackSessionMetricsAccumulator;
    }

    /**
     * metricsService is written ninth, just before the dialog observer.
     */
    public static void injectMetricsService(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, MetricsService metricsService) {
        audioHomeVideoMediaBrowseService.metricsService = metricsService;
    }

    /**
     * This field is set tenth of eleven in injectMembers, so a failure here leaves only
     * appForegroundState unwritten.
     */
    public static void injectDialogStateObserver(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, AlexaDialogStateObserver alexaDialogStateObserver) {
        audioHomeVideoMediaBrowseService.dialogStateObserver = alexaDialogStateObserver;
    }

    /**
     * This is the last setter that injectMembers calls; once it returns, all eleven fields have
     * been written.
     */
    public static void injectAppForegroundState(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, AppForegroundState appForegroundState) {
        audioHomeVideoMediaBrowseService.appForegroundState = appForegroundState;
    }
}
