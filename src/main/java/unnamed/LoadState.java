/*
 * Three states of a content load: loading, shown or failed.
 */
package unnamed;

public enum LoadState {
   LOADING,
   SHOWN,
   FAILED;
}
