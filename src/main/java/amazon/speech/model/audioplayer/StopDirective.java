package amazon.speech.model.audioplayer;

/**
 * Adds no members; all behaviour comes from AudioPlayerDirective.
 */
public class StopDirective extends AudioPlayerDirective {}
