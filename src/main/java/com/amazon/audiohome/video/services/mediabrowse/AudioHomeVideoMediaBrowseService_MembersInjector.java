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

import p7.b;

/**
 * Values are written straight into the service's fields. Those fields must stay visible to this
 * package and keep their names and types.
 */
public final class AudioHomeVideoMediaBrowseService_MembersInjector implements f7.a_2<AudioHomeVideoMediaBrowseService> {
    private final b<PlaybackSessionMetricsAccumulator> accumulatorProvider;
    private final b<AppForegroundState> appForegroundStateProvider;
    private final b<AlexaDialogStateObserver> dialogStateObserverProvider;
    private final b<PlaybackEventBus> eventBusProvider;
    private final b<MetricsService> metricsServiceProvider;
    private final b<PlayerEnqueue> playerEnqueueProvider;
    private final b<j2.a_2> pqmClientProvider;
    private final b<PlaybackContextToTrackItemSupplier> tokenConverterProvider;
    private final b<TimeSequenceMetricsListener> tsbListenerProvider;
    private final b<UserPerceivedFatalsListener> upfListenerProvider;
    private final b<VisualUplRecorder> visualUplRecorderProvider;

    /**
     * The eleven parameters all have different types, so swapping two of them is a compile error
     * rather than a silent mix-up. create() passes them on in this same order.
     */
    private AudioHomeVideoMediaBrowseService_MembersInjector(b<PlaybackEventBus> eventBusProvider, b<PlayerEnqueue> playerEnqueueProvider, b<j2.a_2> pqmClientProvider, b<PlaybackContextToTrackItemSupplier> tokenConverterProvider, b<UserPerceivedFatalsListener> upfListenerProvider, b<TimeSequenceMetricsListener> tsbListenerProvider, b<VisualUplRecorder> visualUplRecorderProvider, b<PlaybackSessionMetricsAccumulator> accumulatorProvider, b<MetricsService> metricsServiceProvider, b<AlexaDialogStateObserver> dialogStateObserverProvider, b<AppForegroundState> appForegroundStateProvider) {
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
     * Every call returns a new injector that wraps the providers it was given. The same providers
     * can back several injectors.
     */
    public static f7.a_2<AudioHomeVideoMediaBrowseService> create(b<PlaybackEventBus> eventBusProvider, b<PlayerEnqueue> playerEnqueueProvider, b<j2.a_2> pqmClientProvider, b<PlaybackContextToTrackItemSupplier> tokenConverterProvider, b<UserPerceivedFatalsListener> upfListenerProvider, b<TimeSequenceMetricsListener> tsbListenerProvider, b<VisualUplRecorder> visualUplRecorderProvider, b<PlaybackSessionMetricsAccumulator> accumulatorProvider, b<MetricsService> metricsServiceProvider, b<AlexaDialogStateObserver> dialogStateObserverProvider, b<AppForegroundState> appForegroundStateProvider) {
        return new AudioHomeVideoMediaBrowseService_MembersInjector(eventBusProvider, playerEnqueueProvider, pqmClientProvider, tokenConverterProvider, upfListenerProvider, tsbListenerProvider, visualUplRecorderProvider, accumulatorProvider, metricsServiceProvider, dialogStateObserverProvider, appForegroundStateProvider);
    }

    /**
     * Fields are set one at a time in a fixed order, and each value is fetched right before it is
     * assigned. If a provider throws, the fields already set keep their values and the remaining
     * fields are left as they were. A second call fetches fresh values and overwrites all eleven
     * fields.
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
     * Each static setter assigns one field without any check. A null argument leaves that field
     * null and replaces whatever was there before.
     */
    public static void injectEventBus(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackEventBus playbackEventBus) {
        audioHomeVideoMediaBrowseService.eventBus = playbackEventBus;
    }

    public static void injectPlayerEnqueue(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlayerEnqueue playerEnqueue) {
        audioHomeVideoMediaBrowseService.playerEnqueue = playerEnqueue;
    }

    /**
     * This field gets the same j2.a_2 type that VideoServiceModule_ProvidePqmClientFactory
     * returns.
     */
    public static void injectPqmClient(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, j2.a_2 pqmClient) {
        audioHomeVideoMediaBrowseService.pqmClient = pqmClient;
    }

    public static void injectTokenConverter(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackContextToTrackItemSupplier playbackContextToTrackItemSupplier) {
        audioHomeVideoMediaBrowseService.tokenConverter = playbackContextToTrackItemSupplier;
    }

    public static void injectUpfListener(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, UserPerceivedFatalsListener userPerceivedFatalsListener) {
        audioHomeVideoMediaBrowseService.upfListener = userPerceivedFatalsListener;
    }

    public static void injectTsbListener(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, TimeSequenceMetricsListener timeSequenceMetricsListener) {
        audioHomeVideoMediaBrowseService.tsbListener = timeSequenceMetricsListener;
    }

    public static void injectVisualUplRecorder(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, VisualUplRecorder visualUplRecorder) {
        audioHomeVideoMediaBrowseService.visualUplRecorder = visualUplRecorder;
    }

    public static void injectAccumulator(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, PlaybackSessionMetricsAccumulator playbackSessionMetricsAccumulator) {
        audioHomeVideoMediaBrowseService.accumulator = playbackSessionMetricsAccumulator;
    }

    public static void injectMetricsService(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, MetricsService metricsService) {
        audioHomeVideoMediaBrowseService.metricsService = metricsService;
    }

    /**
     * The service gets its observer from dialogStateObserverProvider. The injector does not check
     * whether this is the same instance handed to PlayerEnqueue; that depends on how the providers
     * are bound.
     */
    public static void injectDialogStateObserver(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, AlexaDialogStateObserver alexaDialogStateObserver) {
        audioHomeVideoMediaBrowseService.dialogStateObserver = alexaDialogStateObserver;
    }

    public static void injectAppForegroundState(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService, AppForegroundState appForegroundState) {
        audioHomeVideoMediaBrowseService.appForegroundState = appForegroundState;
    }
}
