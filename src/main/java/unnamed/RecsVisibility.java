package unnamed;

/**
 * Whether Now Playing shows its recommendations (NpUiState.recsState): NONE, WAITING while the core's
 * recs_shown check holds them back, SHOWN.
 */
public enum RecsVisibility {
    NONE, WAITING, SHOWN;
}
