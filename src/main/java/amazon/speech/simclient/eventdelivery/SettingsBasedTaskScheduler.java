/*
 * TaskScheduler subclass that adds no fields or methods and keeps the inherited scheduling.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.common.queue.TaskScheduler;

public class SettingsBasedTaskScheduler extends TaskScheduler {
}
