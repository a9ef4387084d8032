package unnamed;

/**
 * The icon the core names for a home tab, in the core's wire order (index from 1).
 */
public enum TabIcon {
   FOR_YOU,
   MUSIC,
   PODCASTS,
   AUDIOBOOKS,
   RADIO,
   LIBRARY,
   SETTINGS;
}
