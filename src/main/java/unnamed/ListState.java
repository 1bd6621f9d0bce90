/*
 * Names five states a book list can be in, from loading to an empty search.
 */
package unnamed;

public enum ListState {
  LOADING, SHOW_LIST, HIDE_LIST, SEARCHING_FILES, EMPTY_SEARCH;
  private ListState() {
  }
}
