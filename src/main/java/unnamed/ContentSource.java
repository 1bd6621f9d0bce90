/*
 * Abstraction for any object that hands out a co value through getContent.
 */
package unnamed;

public interface ContentSource {
	co getContent();
}
